/*
 * Gives a default client for the ISdkClient interface: many operations are empty here for
 * subclasses to override, and a few hand off to singleton managers. initSdk is the main path. It
 * loads the params map into configInfo and runs the process check. Only in the expected process
 * does it go on to start the bootstrap, channel and config caches, store the app id as the token,
 * and set ActivityStateManager to state 1. Module loading runs later, inside a SafetyTask given to
 * PluginHook.init; when PluginHook runs it, it sets state 2 and calls
 * SdkInitCallback.onInitFinished. isSubProcess and configInfo are public so subclasses can read
 * them after super.initSdk returns.
 */
package com.vivo.unionsdk.account;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.vivo.unionsdk.ChannelCache;
import com.vivo.unionsdk.SdkBootstrap;
import com.vivo.unionsdk.Wave;
import com.vivo.unionsdk.account2.AuthenticManager;
import com.vivo.unionsdk.account2.InitManager;
import com.vivo.unionsdk.lifecycle.ActivityStateManager;
import com.vivo.unionsdk.cache.ConfigCache;
import com.vivo.unionsdk.channel.ChannelInfoManager;
import com.vivo.unionsdk.cmd.JumpUtils;
import com.vivo.unionsdk.dynamic.client.hook.PluginHook;
import com.vivo.unionsdk.dynamic.client.internal.ClientInternals;
import com.vivo.unionsdk.dynamic.stability.StabilityMonitor;
import com.vivo.unionsdk.call.handler.CallHandlerFactory;
import com.vivo.unionsdk.module.init.ModuleLoader;
import com.vivo.unionsdk.open.AuthenticCallback;
import com.vivo.unionsdk.open.ChannelInfoCallback;
import com.vivo.unionsdk.open.InitCallback;
import com.vivo.unionsdk.open.SdkInitCallback;
import com.vivo.unionsdk.open.SignPayInfo;
import com.vivo.unionsdk.open.SignPayResultCallback;
import com.vivo.unionsdk.open.VivoCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.open.template.SdkCall;
import com.vivo.unionsdk.utils.Device;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseSdkClient  implements ISdkClient
{
    /**
     * checkProcess only ever sets this to true and nothing here resets it, so once set, every
     * later initSdk call on the same instance also returns early.
     */
    public boolean isSubProcess;
    
    /**
     * Filled from the params map on each initSdk call and kept for the life of this client;
     * VivoSdkClient hands this same object to SdkCore.init.
     */
    public VivoConfigInfo configInfo = new VivoConfigInfo();
    
    // Sets isSubProcess when the current process is not the configured (or default) process.
    private boolean checkProcess(Context paramContext,String paramString,VivoConfigInfo paramVivoConfigInfo)
    {
        String processName;
        String currentProcessName;
        
        // Must run on the main thread: from any other thread the looper check throws
        // IllegalArgumentException before the app id or config is looked at.
        if(Looper.myLooper() != paramContext.getMainLooper())
        {
            throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{},7));
        }
        
        // A null or empty app id is rejected here, so initSdk stops with an exception rather than
        // falling through.
        if (TextUtils.isEmpty(paramString))
        {
            throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{},70));
        }
        
        processName=paramVivoConfigInfo.getProcessName();
        
        // With no process name configured, the package name is the expected process, which is the
        // default name of an app's main process on Android.
        if (TextUtils.isEmpty(processName))
        {
            processName = paramContext.getPackageName();
        }
        
        // An app type of -1 is treated as unset and becomes 1; this changes the caller's config
        // object in place.
        if(paramVivoConfigInfo.getAppType()==-1)
        {
            paramVivoConfigInfo.setAppType(1);
        }
        
        currentProcessName=Helpers.getCurrentProcessNameNew(paramContext);
        LOG.d(StringDecoder2.decryptString(new byte[]{},251),StringDecoder.decryptString(new byte[]{},224)+processName+StringDecoder2.decryptString(new byte[]{},172) + currentProcessName);
        
        // Example: expected "com.example.game" and current "com.example.game:push" differ, so
        // isSubProcess becomes true and false is returned; initSdk reads the field rather than
        // this return value.
        if (!(processName.equals(currentProcessName)))
        {
            isSubProcess = true;
            return false;
        }
        
        return true;
    }
    
    @Override
    public void onCrash(Throwable paramThrowable)
    {
        StabilityMonitor.getInstance().handleCrash(paramThrowable, true);
    }
    
    @Override
    public void cancelVibrate()
    {
        // Empty in the base; VivoSdkClient overrides it to cancel vibration through SdkCore.
        return;
    }
    
    @Override
    public void reportRoleInfo(final VivoRoleInfo paramVivoRoleInfo)
    {
    }
    
    @Override
    public void doAuthentication(AuthenticCallback paramAuthenticCallback,Activity paramActivity,String paramString)
    {
        AuthenticManager.getInstance().startAuthentic(paramAuthenticCallback,paramActivity,paramString);
    }
    
    @Override
    public void doCall(SdkCall paramSdkCall)
    {
        // The factory chooses a handler from the call object, and this client is passed in so the
        // handler can call back into its methods.
        CallHandlerFactory.createHandler(paramSdkCall).handle(this, paramSdkCall);
    }
    
    @Override
    public void gameVibrate(int paramInt)
    {
    }
    
    @Override
    public String getVersion()
    {
        // Returns a constant string that is decoded on each call rather than stored in a field.
        return StringDecoder.decryptString(new byte[]{},166);
    }
    
    @Override
    public void jumpGameCenter(Activity paramActivity)
    {
        HashMap<String,String> compareMap;
        
        // The map gets five entries: two hold the activity's package name and three hold fixed
        // decoded values. It goes to JumpUtils together with a fixed decoded string and the
        // package name.
        compareMap = new HashMap<String,String>();
        compareMap.put(StringDecoder2.decryptString(new byte[]{},65),StringDecoder2.decryptString(new byte[]{},211));
        compareMap.put(StringDecoder.decryptString(new byte[]{},143),paramActivity.getPackageName());
        compareMap.put(StringDecoder2.decryptString(new byte[]{},114),paramActivity.getPackageName());
        compareMap.put(StringDecoder2.decryptString(new byte[]{},71), StringDecoder2.decryptString(new byte[]{},200));
        compareMap.put(StringDecoder2.decryptString(new byte[]{},103), StringDecoder2.decryptString(new byte[]{},26));
        
        JumpUtils.jumpToGameCenter(paramActivity,StringDecoder.decryptString(new byte[]{},60),paramActivity.getPackageName(),compareMap);
    }
    
    /**
     * This and the next two payment methods are empty here, so their callbacks are never invoked
     * unless a subclass such as VivoSdkClient overrides them.
     */
    @Override
    public void payForGame(Activity paramActivity, VivoPayInfo paramVivoPayInfo, VivoPayCallback paramVivoPayCallback)
    {
    }
    
    @Override
    public void paySign(Activity paramActivity, SignPayInfo paramVivoSignPayInfo, SignPayResultCallback paramSignPayResultCallback)
    {
    }
    
    @Override
    public void payWithhold(Activity paramActivity, VivoPayInfo paramVivoPayInfo, VivoPayCallback paramVivoPayCallback)
    {
    }
    
    @Override
    public void onPrivacyAgreed(Context paramContext)
    {
        // Full InitManager initialisation waits for privacy consent; initSdk only passes
        // InitManager the privacy flag and app type.
        InitManager.getInstance().init(paramContext);
    }
    
    @Override
    public void reset()
    {
    }
    
    @Override
    public void showCoolLight(int paramInt)
    {
    }
    
    @Override
    public void sendCommand(Context paramContext,String paramString1,String paramString2, VivoCallback paramVivoCallback)
    {
    }
    
    @Override
    public void registerLoginInfo(Activity paramActivity, final String paramOpenId, final String paramUserName, final String paramNick, final String paramUserName2)
    {
        // Advance the state past init when login info arrives before login has been recorded.
        if (ActivityStateManager.getInstance().getState() <= 2)
        {
            // The states are set in order, 3 then 4; a state already above 2 is left as it is.
            ActivityStateManager.getInstance().setState(3);
            ActivityStateManager.getInstance().setState(4);
        }
    }
    
    private void updateVivoMobileFlag(Context paramContext)
    {
        String str=null;
        
        if(Helpers.isVivoMobile())
        {
            str=StringDecoder2.decryptString(new byte[]{},205);
        }
        else
        {
            str=StringDecoder.decryptString(new byte[]{},7);
        }
        
        // str is assigned twice, so it is not effectively final; this single-assignment copy is
        // what lets the anonymous listener capture it.
        String vivoFlag = str;
                
        // The same string serves as both the config key read below and the ChannelCache key
        // written below.
        ConfigCache.getInstance().refresh(paramContext.getPackageName(), new ConfigCache.UpdateListener()
        {
            @Override
            public void onUpdated()
            {
                // A missing key gives the default "", which leads to false. Example: value
                // "A,PD1234" with product name "PD1234" gives true, because the value contains the
                // product name.
                String value = ConfigCache.getInstance().getValue(vivoFlag, "");
                boolean updateFlag = false;
                if (!TextUtils.isEmpty(value) && (value.contains(StringDecoder2.decryptString(new byte[]{},106)) || value.contains(Device.getProductName())))
                {
                    updateFlag = true;
                }
                
                ChannelCache.getInstance(paramContext).putBoolean(vivoFlag, updateFlag);
            }
        });
    }
    
    @Override
    public void getChannelInfo(final ChannelInfoCallback infoCallback)
    {
        // The callback is registered with ChannelInfoManager, not called here; that manager is set
        // up with a context in initSdk.
        ChannelInfoManager.getInstance().registerCallback(infoCallback);
    }
    
    @Override
    public void initSdk(final Context context,String appId, final Map<String, String> params,final SdkInitCallback sdkCallback, InitCallback initCallback)
    {
        // configInfo and the init callback are stored before the process check, so sub-process
        // calls still leave configInfo filled.
        configInfo.fromMap(params);
        configInfo.setInitCallback(initCallback);
        
        // This runs before checkProcess, so InitManager gets the app type before any -1 is
        // replaced by 1.
        InitManager.getInstance().setEnabledAndType(configInfo.isPassPrivacy(),configInfo.getAppType());
        
        checkProcess(context,appId,configInfo);
        
        // In a sub-process, initialisation stops here: no bootstrap, caches or state change, and
        // sdkCallback is never called.
        if(isSubProcess)
        {
            return;
        }
        
        Wave.init();
        SdkBootstrap.init(context);
        
        ChannelInfoManager.getInstance().init(context);
        
        // ConfigCache is initialised before updateVivoMobileFlag, which refreshes that cache.
        ConfigCache.getInstance().init(context);
        updateVivoMobileFlag(context);
        AuthenticManager.getInstance().setToken(appId);
        // State 1 follows basic setup; state 2 is set once modules load, and registerLoginInfo
        // sets 3 and 4.
        ActivityStateManager.getInstance().setState(1);
        
        // The value passed to PluginHook comes from params under a fixed key and is null when that
        // key is absent.
        PluginHook.init(context,params.get(StringDecoder.decryptString(new byte[]{},94)), new SafetyTask()
        {
            @Override
            public void doTask()
            {
                LOG.d(StringDecoder.decryptString(new byte[]{},201), StringDecoder.decryptString(new byte[]{},193));
                // Modules load before state 2 is set and onInitFinished is called, so the callback
                // only fires after loadModules returns.
                ModuleLoader.loadModules(ClientInternals.getInstance(), params);
                ActivityStateManager.getInstance().setState(2);
                sdkCallback.onInitFinished();
            }
        });
    }
}
