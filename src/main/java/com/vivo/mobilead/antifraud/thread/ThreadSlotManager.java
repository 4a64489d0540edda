/*
 * Keeps one Handler per numbered slot: background HandlerThreads for slots 1, 2, 4, 6 and 7, plus
 * the main looper as slot 3, with a map from each looper thread id back to its slot. Callers post
 * work to a slot by number, and code on a slot thread can ask for its own slot. quitAll stops the
 * background loopers and drops the singleton, so the next getInstance builds fresh threads.
 */
package com.vivo.mobilead.antifraud.thread;

import app.security.crypto.codec.text.StringDecoder;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

public class ThreadSlotManager {
    /**
     * Thread id to slot; getCurrentSlot and quitAll both rely on it.
     */
    private Map<Long, Integer> threadSlots;
    private static ThreadSlotManager instance;
    private SparseArray<Handler> handlers;
    private static int[] slotIds = {1, 2, 4, 6, 7};
    private static int slotOne = 1;
    private static int slotTwo = 2;
    private static int slotThree = 3;
    private static int slotFour = 4;
    private static int slotSix = 6;
    private static int slotSeven = 7;
    private static String defaultTag = "";

    private ThreadSlotManager() {
        threadSlots = new HashMap<>();
        handlers = new SparseArray<>();

        for (int slotId : slotIds) {
            Handler handler;
            HandlerThread handlerThread = new HandlerThread(StringDecoder.decryptString(new byte[]{}, 61) + slotId);
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
            threadSlots.put(handlerThread.getLooper().getThread().getId(), slotId);

            handlers.put(slotId, handler);
        }

        // create the MainLooper slot
        Handler handler = new Handler(Looper.getMainLooper());
        // Slot 3 is left out of slotIds because it reuses the main thread rather than starting
        // one.
        threadSlots.put(handler.getLooper().getThread().getId(), slotThree);
        handlers.put(slotThree, handler);
    }

    public static synchronized void quitAll() {
        if (instance == null) {
            return;
        }
        Handler mainHandler = new Handler(Looper.getMainLooper());
        for (Map.Entry<Long, Integer> entry : instance.threadSlots.entrySet()) {
            // The main looper is not allowed to quit, so its entry is skipped.
            if (entry.getKey() == mainHandler.getLooper().getThread().getId()) {
                continue;
            } else {
                Handler handler = instance.getHandler(entry.getValue());
                handler.removeCallbacksAndMessages(null);

                // quitSafely exists from API 18 and lets already-due messages finish; older
                // versions use quit.
                if (Build.VERSION.SDK_INT >= 18) {
                    handler.getLooper().quitSafely();
                } else {
                    handler.getLooper().quit();
                }

            }
        }

        instance.threadSlots.clear();
        instance.handlers.clear();
        // A later getInstance then creates five new threads instead of reusing stopped loopers.
        instance = null;
    }

    public static ThreadSlotManager getInstance() {
        synchronized (ThreadSlotManager.class) {
            if (instance == null) {
                synchronized (ThreadSlotManager.class) {
                    if (instance == null) {
                        instance = new ThreadSlotManager();
                    }
                }
            }
            return instance;
        }
    }

    private int getSlotForThread(long threadId) {
        // Only registered looper threads have entries; from any other thread get returns null and
        // unboxing it throws NullPointerException.
        return threadSlots.get(threadId);
    }

    public final int getCurrentSlot() {
        Thread thread = Thread.currentThread();
        int slot = getSlotForThread(thread.getId());
        return slot;
    }

    public final Handler getHandler(int currentSlot) {
        return this.handlers.get(currentSlot);
    }

    public final void post(Runnable runnable, int slot) {
        postInternal(runnable, slot, false, 0, false);
    }

    public final void postDelayed(Runnable runnable, int slot, long delay, boolean removePrevious) {
        postInternal(runnable, slot, false, delay, removePrevious);
    }

    /**
     * An unknown slot such as 5 has no Handler, so the task is dropped silently.
     */
    public final void postInternal(Runnable runnable, int slot, boolean atFront, long delay, boolean removePrevious) {
        Handler handler = getHandler(slot);
        if (handler == null) {
            return;
        }
        if (removePrevious) {
            // Cancelling pending posts of the same Runnable instance makes a repeated postDelayed
            // restart its delay rather than queue twice.
            handler.removeCallbacks(runnable);
        }
        if (atFront) {
            // Delay is ignored here; post and postDelayed pass false, so only direct postInternal
            // callers reach this.
            handler.postAtFrontOfQueue(runnable);
        } else {
            handler.postDelayed(runnable, delay);
        }
    }
}
