/*
 * Holds the app context, app key and config info given to init, and decides whether a feature flag
 * is on from the device type, channel settings and a login switch. openLogin turns the switch on,
 * loads the SDK client with the stored values and reports an event. It reads appContext directly,
 * so init must run first. checkVivoAvailability computes a flag from the channel cache and passes
 * it through resolveFlag.
 */
package com.vivo.unionsdk.account2;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;

import com.vivo.unionsdk.ChannelCache;
import com.vivo.unionsdk.client.loader.SdkInitManager;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.params.ReportHelper;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;

public class ConfigManager {

    public static class InstanceHolder {
        public static ConfigManager instance = new ConfigManager();
    }
    
    private boolean enabled = false;
    private Context appContext;
    private String appKey;
    private VivoConfigInfo configInfo;
    
    public static ConfigManager getInstance() {
        return InstanceHolder.instance;
    }
    
    public void init(Context context, String appKey, VivoConfigInfo info) {
        appContext = context.getApplicationContext();
        this.appKey = appKey;
        configInfo = info;
    }

    public void openLogin() {
        enabled = true;
        LOG.d(StringDecoder2.decryptString(new byte[]{}, 245), StringDecoder.decryptString(new byte[]{}, 15));
        SdkInitManager.getInstance().loadSdkClient(appContext, appKey, configInfo);
        
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(StringDecoder.decryptString(new byte[]{}, 28), StringDecoder2.decryptString(new byte[]{}, 167));
        ReportHelper.reportWithParams(params, appContext, 1, appContext.getPackageName(), null);
    }

    private ConfigManager() {
    }

    /**
     * On a vivo device the local value is returned unchanged; elsewhere a true local value wins,
     * and a false one is replaced by the switch. For example, off a vivo device with local false,
     * the result is false before openLogin and true after it.
     */
    public boolean resolveFlag(boolean local) {
        if(Helpers.isVivoMobile() || local) {
            return local;
        }
        
        return enabled; 
    }

    /**
     * On a vivo device the flag is true when one channel is enabled; elsewhere it is true when a
     * different channel is not enabled. Error code 2 forces false, but off a vivo device
     * resolveFlag then returns the switch, so after openLogin the result is still true.
     */
    public boolean checkVivoAvailability(Context context, int errorCode) {
        boolean available;
        if (Helpers.isVivoMobile()) {
            available = ChannelCache.getInstance(context).isChannelEnabled(StringDecoder.decryptString(new byte[]{}, 50));
        } else {
            available = !ChannelCache.getInstance(context).isChannelEnabled(StringDecoder.decryptString(new byte[]{}, 48));
        }
        
        LOG.d(StringDecoder2.decryptString(new byte[]{}, 40), StringDecoder.decryptString(new byte[]{}, 99) + Helpers.isVivoMobile() + StringDecoder.decryptString(new byte[]{}, 142) + available);
        
        if (errorCode == 2) {
            available = false;
        }
        
        return ConfigManager.getInstance().resolveFlag(available);
    }
}
