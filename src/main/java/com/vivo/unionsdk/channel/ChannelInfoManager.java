/*
 * Keeps one process-wide channel info string, loads it from the cache or a reader, forwards it as
 * a server command and answers registered callbacks. init must run first, since it sets the
 * application context. After that, onReadResult stores and caches the first result, and either it
 * or registerCallback triggers fetchChannelInfo, whose request sets channelStatus and hands its
 * result to dispatchResult. dispatchResult delivers one value to all queued callbacks on the main
 * thread and empties the queue, so each registration is answered at most once.
 */
package com.vivo.unionsdk.channel;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vivo.unionsdk.ChannelCache;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.cmd.SendChannelInfoCommand;
import com.vivo.unionsdk.dynamic.client.internal.DynamicClientInfo;
import com.vivo.unionsdk.open.ChannelInfoCallback;
import com.vivo.unionsdk.params.ReportHelper;
import com.vivo.unionsdk.utils.LOG;
import com.vivounion.ic.channelreader.NetChannelReader;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

public class ChannelInfoManager implements ChannelInfoCallback {
    private ChannelInfoManager() {
    }

    /**
     * The holder class creates the single instance the first time this is called.
     */
    public static ChannelInfoManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private String channelInfo;

    public String getChannelInfo(){
        return channelInfo;
    }

    public void loadChannelInfo(){
        // A new read starts only when no channel info is known, init has supplied a context and no
        // read is in flight; resultReceived is reset so that the coming onReadResult is accepted.
        if (!TextUtils.isEmpty(channelInfo)){
            return;
        }
        if (appContext == null){
            return;
        }
        if (requestPending.get()){
            return;
        }
        resultReceived.set(false);
        requestPending.set(true);
        NetChannelReader.getChannelInfo(appContext, appContext.getPackageName(), this);
    }

    private Context appContext;
    private AtomicBoolean resultReceived = new AtomicBoolean(false);
    private AtomicBoolean requestPending = new AtomicBoolean(false);
    /**
     * Holds 2 after a request status of 0, 1 after status 1 (the only value also persisted to the
     * cache), and 0 otherwise; a value of 1 makes dispatchResult deliver channelInfo instead of
     * the request result.
     */
    private int channelStatus = 0;
    private String pendingResult = null;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private List<ChannelInfoCallback> callbacks = new Vector<>();
    public void init(Context context) {
        appContext = context.getApplicationContext();
        channelInfo = ChannelCache.getInstance(appContext).getChannelInfo();
        if (TextUtils.isEmpty(channelInfo)){
            ChannelLoader.loadChannel(appContext, this);
        }else{
            LOG.d(StringDecoder.decode(new byte[]{}, 224), StringDecoder2.decode(new byte[]{}, 200));
            resultReceived.set(true);
            channelStatus = ChannelCache.getInstance(appContext).getChannelStatus();
        }
    }

    public void registerCallback(ChannelInfoCallback callback) {
        callbacks.add(callback);
        // Before a result arrives the callback only waits in the list; afterwards, a status of 1
        // answers at once with the stored info, while any other status issues a new config
        // request.
        if (resultReceived.get()) {
            if (channelStatus == 1){
                dispatchResult(pendingResult);
            }else {
                fetchChannelInfo();
            }
        } else {
            LOG.d(StringDecoder.decode(new byte[]{}, 123), StringDecoder.decode(new byte[]{}, 209));
        }
    }

    @Override
    public void onReadResult(String channelInfo) {
        requestPending.set(false);
        LOG.d(StringDecoder2.decode(new byte[]{}, 65), StringDecoder2.decode(new byte[]{}, 153) + callbacks.size());
        // Only the first result after a reset is kept; later ones, or any arriving after init
        // found a cached value, are just logged.
        if (resultReceived.get()) {
            LOG.d(StringDecoder.decode(new byte[]{}, 99), StringDecoder2.decode(new byte[]{}, 144));
            return;
        }
        resultReceived.set(true);
        this.channelInfo = channelInfo;
        ChannelCache.getInstance(appContext).saveChannelInfo(channelInfo);
        sendChannelInfo();
        if (callbacks.size() > 0) {
            fetchChannelInfo();
        }
    }

    private void fetchChannelInfo() {
        // Without channel info no request is made, and the callbacks get an empty string.
        if (TextUtils.isEmpty(channelInfo)){
            dispatchResult(null);
            return;
        }
        ConfigRequester.sendRequest(appContext.getPackageName(), channelInfo, new ResultListener() {
            @Override
            public void onResult(int status, String result) {
                if (status == 0) {
                    channelStatus = 2;
                } else if (status == 1) {
                    channelStatus = 1;
                    ChannelCache.getInstance(appContext).setChannelStatus(1);
                } else {
                    channelStatus = 0;
                    ReportHelper.reportEvent(appContext, StringDecoder2.decode(new byte[]{}, 40), new String[]{String.valueOf(status)});
                }
                dispatchResult(result);
            }
        });
    }

    private void sendChannelInfo() {
        if (TextUtils.isEmpty(channelInfo)) {
            return;
        }
        if (DynamicClientInfo.getInstance().isConnected()){
            return;
        }
        SendChannelInfoCommand sendChannelInfoCommand = new SendChannelInfoCommand();
        sendChannelInfoCommand.setParams(channelInfo);
        CommandClient.getInstance().sendCommandToServer(appContext.getPackageName(), sendChannelInfoCommand);
        LOG.d(StringDecoder.decode(new byte[]{}, 115), StringDecoder.decode(new byte[]{}, 87) + channelInfo);
    }

    private void dispatchResult(final String result) {
        if (callbacks.size() == 0){
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                String r = result;
                // A null result becomes an empty string, and channelStatus is read when the task
                // runs on the main thread, not when it was posted.
                if (r == null) {
                    r = "";
                }
                if (channelStatus == 1) {
                    r = channelInfo;
                }
                for (int i = 0; i < callbacks.size(); i++) {
                    callbacks.get(i).onReadResult(r);
                }
                callbacks.clear();
                LOG.d(StringDecoder2.decode(new byte[]{}, 163), StringDecoder2.decode(new byte[]{}, 206) + r);
            }
        });
    }

    public interface ResultListener {
        void onResult(int status, String result);
    }

    public static class InstanceHolder {
        private static final ChannelInfoManager INSTANCE = new ChannelInfoManager();
    }
}
