/*
 * Runs a one-at-a-time verification flow as a singleton and routes ability checks and commands to
 * a plugin service when one is available. startAuthentic stores the callback, activity and app
 * key, takes the account and user id from the plugin cache entry for the caller's package, fills
 * the shared params map, reports an event and then binds the remote service. When the service
 * cannot be bound, it starts the verify session directly. When it can, onStatusChanged starts the
 * session once the connection reports back. onVerifyFailed and onVerifySuccess notify the
 * callback, report the outcome and clear per-run state. setToken must be called before
 * startAuthentic for the token to reach the params and the session.
 */
package com.vivo.unionsdk.account2;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;

import com.vivo.plugin.aidl.ExecuteServiceAIDL;
import com.vivo.sdkplugin.VerifySession;
import com.vivo.sdkplugin.cache.PluginCache;
import com.vivo.sdkplugin.cache.PluginEntry;
import com.vivo.unionsdk.auth.ClientBase;
import com.vivo.unionsdk.auth.RemoteServiceClient;
import com.vivo.unionsdk.cmd.BaseCommand;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.dynamic.client.internal.DynamicClientInfo;
import com.vivo.unionsdk.open.AuthenticCallback;
import com.vivo.unionsdk.params.ReportHelper;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;
import java.util.Map;

public class AuthenticManager implements ClientBase.Callback2 {
    private Activity activity;

    /**
     * The instance is built when the holder class is first initialized, which happens on the first
     * getInstance call.
     */
    public static class InstanceHolder {
        public static AuthenticManager instance = new AuthenticManager();
    }

    private RemoteServiceClient serviceConnection;
    private AuthenticCallback callback;
    private String appKey;
    private String token;

    private String account;

    private String userId;

    private Handler handler;

    /**
     * Set true by startAuthentic and cleared by a delayed runnable 1000 ms later; calls made in
     * that window return without doing anything.
     */
    private boolean pending = false;

    /**
     * The same map is returned by getParams, so callers see each later fillParams overwrite;
     * entries are replaced, never removed.
     */
    private HashMap<String, String> params = new HashMap<String, String>();
    
    /**
     * Returns null both when no client exists and when the client has not yet got its AIDL binder,
     * so every caller must null-check.
     */
    private ExecuteServiceAIDL getService() {
        if(serviceConnection != null && serviceConnection.getAidl() != null) {
            return serviceConnection.getAidl();
        } else {
            return null;
        }
    }
    
    public Map<String, String> getParams() { return params;}

    /**
     * Null field values are stored as-is, since HashMap accepts them; account and userId are not
     * cleared by resetState, so if loadAccount finds no entry they keep the values from an earlier
     * call.
     */
    private void fillParams() {
        params.put(StringDecoder2.decryptString(new byte[]{}, 80), token);
        params.put(StringDecoder2.decryptString(new byte[]{}, 63), account);
        params.put(StringDecoder2.decryptString(new byte[]{}, 164), userId);
    }

    /**
     * Drops only the per-run references and the SdkCore listeners; appKey, token, account, userId
     * and params survive into the next run.
     */
    private void resetState() {
        activity = null;
        serviceConnection = null;
        callback = null;
        SdkCore.getInstance().clearCallbackListener();
        SdkCore.getInstance().clearPayCommandListener();
    }

    /**
     * A nonzero code discards the client, after which checkPluginAbility returns false and
     * sendCommandToPlugin does nothing even though the plugin is still reported available; the
     * session is started for any code, so verification goes ahead without the service.
     */
    @Override
    public void onStatusChanged(int code) {
        if(code != 0) {
            serviceConnection = null;
        }
        VerifySession.create(callback, activity, appKey, token, account, userId).start();
    }

    private void loadAccount(String pkg) {
        PluginCache c = PluginCache.getInstance();
        PluginEntry entry = c.getEntryForPackage(pkg);
        if(entry != null) {
            account = entry.getKey();
            userId = entry.getUserId();
        }
    }

    /**
     * Passing this as the callback makes the client report to onStatusChanged; a null client here
     * is what tells startAuthentic to start the session itself.
     */
    private void initService(Context ctx) {
        if(isPluginAvailable()) {
            int vc = Helpers.getAppVersionCode(ctx, StringDecoder2.decryptString(new byte[]{}, 197));
            serviceConnection = new RemoteServiceClient(ctx, StringDecoder2.decryptString(new byte[]{}, 206), 1, vc, this);
            serviceConnection.startService();
            CommandClient.getInstance().init(ctx);
        } else {
            serviceConnection = null;
        }
    }

    private AuthenticManager() {
        this.handler = new Handler();
    }

    public static AuthenticManager getInstance() {
        return InstanceHolder.instance;
    }

    public void startAuthentic(AuthenticCallback callback, Activity activity, String appKey) {
        if (pending) {
            return;
        }
        LOG.d(StringDecoder2.decryptString(new byte[]{}, 62), StringDecoder2.decryptString(new byte[]{}, 212) + activity.getPackageName());
        // Ignore repeated calls for one second
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pending = false;
            }
        }, 1000L);
        pending = true;
        this.callback = callback;
        this.activity = activity;
        this.appKey = appKey;

        // Must run before fillParams so the params carry this package's account rather than a
        // previous one.
        loadAccount(activity.getPackageName());
        fillParams();

        ReportHelper.reportEvent(this.activity, StringDecoder.decryptString(new byte[]{}, 192), new String[0]);

        initService(activity);

        // With a live client the session is instead started from onStatusChanged, so both paths
        // start it after the state above is set.
        if(serviceConnection == null) {
            VerifySession.create(callback, activity, appKey, token, account, userId).start();
        }
        return;
    }

    /**
     * Callback first, then the report, then resetState, because the report still needs the
     * activity that resetState nulls.
     */
    public void onVerifyFailed(int code) {
        LOG.d(StringDecoder2.decryptString(new byte[]{}, 92), StringDecoder.decryptString(new byte[]{}, 188) + code);
        if(callback != null) {
            callback.verifyFailed(code);
        }
        ReportHelper.reportEvent(activity, StringDecoder2.decryptString(new byte[]{}, 67), new String[]{String.valueOf(code)});
        resetState();
    }

    public void onVerifySuccess() {
        LOG.d(StringDecoder2.decryptString(new byte[]{}, 176), StringDecoder.decryptString(new byte[]{}, 128));
        if(callback != null) {
            callback.verifyOk();
        }
        ReportHelper.reportEvent(activity, StringDecoder.decryptString(new byte[]{}, 188), new String[]{StringDecoder.decryptString(new byte[]{}, 87)});
        resetState();
    }

    /**
     * Chooses the route by plugin availability, not by whether the client is bound, so an
     * available but unbound plugin yields false.
     */
    public boolean checkApkAbility2(String key) {
        if(isPluginAvailable()) {
            return checkPluginAbility(key);
        } else {
            return CommandClient.getInstance().checkApkAbility(key);
        }
    }
    
    /**
     * A RemoteException is printed and treated the same as having no service: the result is false.
     */
    private boolean checkPluginAbility(String key) {
        if(getService() != null) {
            try {
                return getService().checkApkAbility(key,null, null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }
    
    public boolean isPluginAvailable() {
        return DynamicClientInfo.getInstance().isAvailable();
    }
    
    public void sendCommand(String key, BaseCommand command) {
        if(isPluginAvailable()) {
            sendCommandToPlugin(key, command);
        } else {
            CommandClient.getInstance().sendCommandToServer(key, command);
        }
    }
    
    /**
     * With no bound service the command is dropped silently; a RemoteException is logged and the
     * command is also lost, with nothing returned to the caller.
     */
    private void sendCommandToPlugin(String duid, BaseCommand command) {
        try {
            if(getService() != null) {
                getService().doCommand(command.getCommandKey(), command.getJsonArg(), duid, 4771);
            }
        } catch (RemoteException e) {
            LOG.i(StringDecoder2.decryptString(new byte[]{}, 7), StringDecoder2.decryptString(new byte[]{}, 63),e);
        }
    }

    public void setToken(String token) {
        this.token = token;
    }

}
