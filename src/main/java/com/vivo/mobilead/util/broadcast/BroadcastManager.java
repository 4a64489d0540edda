/*
 * Routes broadcasts to listeners grouped by label, matching each message's data string against the
 * label keys. Callers add listeners and then call activate for a label that has listeners.
 * activate registers one IntentReceiver with the SDK context and a foreground listener on
 * ActivityTracker. While the tracker reports paused, matching messages are cached per label and
 * replayed on foreground. Removing the last listener, or calling unregisterAll, runs reset, which
 * unregisters the receiver, clears both maps and drops the singleton.
 */
package com.vivo.mobilead.util.broadcast;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.vivo.mobilead.lifecycle.ActivityTracker;
import com.vivo.mobilead.manager.AdSdkManager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * broadcast管理：按label分发广播消息，暂停期间先缓存，回到前台后再回调
 */
public class BroadcastManager {

    /**
     * Volatile together with the double-checked locking in getInstance, so other threads never see
     * a partly built manager.
     */
    private static volatile BroadcastManager instance = null;  //单例实体

    /**
     * A concurrent map of CopyOnWriteArrayLists, so the receiver callback can iterate while
     * listeners are added or removed on other threads.
     */
    private Map<String, List<ClickListener>> listeners;  //回调通知集合，每个label可以被多次添加
    /**
     * Created lazily on the first paused message and keyed by message data, which equals the
     * label, so only the newest message per label is kept.
     */
    private Map<String, BroadcastMessage> pendingMessages;  //暂停期间收到、等待回调的消息
    /**
     * Used as a 0/1 flag: registerReceiver raises it once, and reset lowers it back. Both return
     * early otherwise, so registration and unregistration stay paired.
     */
    private final AtomicInteger refCount = new AtomicInteger(0);  //记录广播是否已注册
    /**
     * Built on the first registration and reused afterwards; a single receiver serves every label.
     */
    private IntentReceiver receiver;  //注册的广播

    private BroadcastManager() {
        listeners = new ConcurrentHashMap<>();
    }

    public static BroadcastManager getInstance() {
        if (instance == null) {
            synchronized (BroadcastManager.class) {
                if (instance == null) {
                    instance = new BroadcastManager();
                }
            }
        }
        return instance;
    }

    /**
     * The same listener may be added twice under one label and is then called twice per message.
     * Adding does not register the receiver; activate does.
     */
    public void addListener(String label, ClickListener listener) {
        if (TextUtils.isEmpty(label) || listener == null) {
            return;
        }

        if (listeners != null) {
            if (!listeners.containsKey(label)) {
                List<ClickListener> list = new CopyOnWriteArrayList<>();
                list.add(listener);
                listeners.put(label, list);
            } else {
                List<ClickListener> list = listeners.get(label);
                if (list != null) {
                    list.add(listener);
                }
            }
        }

    }

    /**
     * Matches by identity (==), not equals, unlike removeListener, which uses the list's
     * equals-based contains and remove.
     */
    public boolean hasListener(String label, ClickListener listener) {
        if (TextUtils.isEmpty(label) || listener == null) {
            return false;
        }

        if (listeners == null) {
            return false;
        }

        List<ClickListener> list = listeners.get(label);
        if (list == null || list.size() <= 0) {
            return false;
        }
        for (ClickListener item : list) {
            if (item == listener) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes the listener from every label that holds it and drops any label whose list becomes
     * empty. Once no labels remain, reset unregisters the receiver.
     */
    public void removeListener(ClickListener listener) {

        if (listener != null && listeners != null && listeners.size() > 0) {

            for (Map.Entry<String, List<ClickListener>> entry : listeners.entrySet()) {
                if (entry == null) {
                    continue;
                }
                List<ClickListener> list = entry.getValue();
                if (list == null || list.size() <= 0) {
                    continue;
                }

                if (list.contains(listener)) {
                    list.remove(listener);

                    //该label下已无回调
                    if (list.size() == 0) {
                        listeners.remove(entry.getKey());

                        //已无任何label
                        if (listeners.size() == 0) {
                            reset();
                        }
                    }
                }
            }
        }
    }

    /**
     * Drops all listeners of the label at once and follows the same rule: reset runs when no
     * labels remain.
     */
    public void removeListenersFor(String label) {
        if (TextUtils.isEmpty(label)) {
            return;
        }

        if (listeners != null && listeners.containsKey(label)) {
            listeners.remove(label);
            if (listeners.size() == 0) {
                reset();
            }
        }


    }

    /**
     * The receiver is registered only if the label already has listeners, so addListener must be
     * called before activate.
     */
    public void activate(String label) {
        if (TextUtils.isEmpty(label)) {
            return;
        }
        if (listeners != null && listeners.containsKey(label)) {
            registerReceiver();
        }
    }

    private void registerReceiver() {
        // Already registered: further activate calls for any label do nothing.
        if (refCount.get() == 1) {
            return;
        }
        refCount.incrementAndGet();
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder2.decode(new byte[]{}, 194));

        if (null == receiver) {
            receiver = new IntentReceiver(new ClickListener() {
                @Override
                public void onMessage(BroadcastMessage messsage) {

                    if (listeners == null) {
                        return;
                    }

                    if (messsage == null || TextUtils.isEmpty(messsage.getData())) {
                        return;
                    }

                    for (Map.Entry<String, List<ClickListener>> entry : listeners.entrySet()) {
                        if (entry == null) {
                            continue;
                        }
                        // Delivery requires the message data to equal the label exactly.
                        if (messsage.getData().equals(entry.getKey())) {

                            if (!ActivityTracker.getInstance().isPaused()) {
                                if (entry.getValue() != null && entry.getValue().size() > 0) {
                                    for (ClickListener listener : entry.getValue()) {
                                        if (listener != null) {
                                            listener.onMessage(messsage);
                                        }
                                    }

                                }
                            } else {
                                //暂停期间先缓存，回到前台后再回调
                                if (pendingMessages == null) {
                                    pendingMessages = new ConcurrentHashMap<>();
                                }

                                // A later paused message for the same label replaces the earlier
                                // one, so only the latest is replayed.
                                pendingMessages.put(messsage.getData(), messsage);

                            }
                        }
                    }
                }
            });
        }

        Context c = AdSdkManager.getInstance().getContext();
        if (c != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // RECEIVER_EXPORTED lets the receiver get broadcasts sent by other apps; below O,
                // the flagless overload is used.
                c.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                c.registerReceiver(receiver, filter);
            }
        }

        // Set on each registration; onForeground drains the messages cached while paused.
        ActivityTracker.getInstance().setListener(new ActivityTracker.ForegroundListener() {
            @Override
            public void onForeground() {

                //回调暂停期间缓存的消息
                if (pendingMessages != null) {
                    for (Map.Entry<String, BroadcastMessage> entry : pendingMessages.entrySet()) {
                        if (entry == null) {
                            continue;
                        }

                        if (TextUtils.isEmpty(entry.getKey())) {
                            continue;
                        }

                        // Cached messages whose label currently has no listeners stay in
                        // pendingMessages for a later foreground.
                        if (listeners != null && listeners.get(entry.getKey()) != null
                                && listeners.get(entry.getKey()).size() > 0) {
                            for (ClickListener listener : listeners.get(entry.getKey())) {
                                BroadcastMessage message = entry.getValue();
                                String label = entry.getKey();
                                if (listener != null && message != null && !TextUtils.isEmpty(label)) {
                                    int type = message.getType();
                                    //先补发此前类型的消息，再回调当前消息
                                    switch (type) {
                                        case 1:
                                            listener.onMessage(message);
                                            break;
                                        case 2:
                                            listener.onMessage(new BroadcastMessage(1, message.getData()));
                                            listener.onMessage(message);
                                            break;
                                        case 3:
                                            listener.onMessage(new BroadcastMessage(1, message.getData()));
                                            listener.onMessage(new BroadcastMessage(2, message.getData()));
                                            listener.onMessage(message);
                                            break;
                                    }

                                    if (pendingMessages != null) {
                                        // Clears this label's cached message, so the next
                                        // foreground does not replay it.
                                        pendingMessages.remove(label);
                                    }
                                }
                            }
                        }

                    }
                }


            }

            @Override
            public void onBackground() {
            }
        });
    }

    // Drops every listener and the registered receiver
    public void unregisterAll() {
        // reset returns early when nothing was registered, so in that case the listeners are not
        // cleared.
        reset();
    }

    //注销广播并清空全部状态
    private void reset() {

        // Never registered, or already reset: returns without touching the receiver, the cache or
        // the listeners.
        if (refCount.get() == 0) {
            return;
        }

        refCount.decrementAndGet();

        if (receiver != null && AdSdkManager.getInstance().getContext() != null) {
            AdSdkManager.getInstance().getContext().unregisterReceiver(receiver);
        }
        if (pendingMessages != null) {
            pendingMessages.clear();
        }
        // The next getInstance builds a new manager with empty maps, while references to this one
        // keep a cleared instance.
        instance = null;

        if (listeners != null) listeners.clear();

    }

    /**
     * Bridges the platform receiver to a ClickListener: it accepts only one action and wraps each
     * matching Intent in a BroadcastMessage.
     */
    public static class IntentReceiver extends BroadcastReceiver {

        private ClickListener listener;

        public IntentReceiver(ClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                // Compares the action against a string from StringDecoder; intents with any other
                // action are ignored.
                if (StringDecoder.decode(new byte[]{}, 138).equals(action)) {
                    if (listener != null) {
                        BroadcastMessage message = new BroadcastMessage(intent);
                        listener.onMessage(message);
                    }
                }

            }
        }
    }
}
