/*
 * Concrete client that overrides each empty method of BaseSdkClient and several interface methods,
 * passing every call unchanged to the SdkCore singleton. Only two methods add logic of their own.
 * initSdk runs the base initialisation and then, unless the base marked this process as a
 * sub-process, initialises SdkCore with the app id, false and the configInfo the base filled.
 * registerOrderResultEventHandler is skipped in a sub-process in the same way. doCall,
 * jumpGameCenter, doAuthentication and getChannelInfo keep their base behaviour.
 */
package com.vivo.unionsdk.account;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.app.Activity;
import android.content.Context;

import com.vivo.sdkplugin.cache.PluginEntry;
import com.vivo.sdkplugin.cache.PluginCache;
import com.vivo.unionsdk.account2.SdkCore;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.InitCallback;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.SdkInitCallback;
import com.vivo.unionsdk.open.SecretaryHandler;
import com.vivo.unionsdk.open.SignPayInfo;
import com.vivo.unionsdk.open.SignPayResultCallback;
import com.vivo.unionsdk.open.VibrateStatusCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoCallback;
import com.vivo.unionsdk.open.VivoCommunityCallback;
import com.vivo.unionsdk.open.VivoConstants;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoRechargeInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.utils.LOG;

import java.util.List;
import java.util.Map;

public class VivoSdkClient extends BaseSdkClient
{
    @Override
    public void cancelVibrate()
    {
        SdkCore.getInstance().cancelGameVibrate();
    }
    
    @Override
    public void exit(Activity paramActivity, VivoExitCallback paramVivoExitCallback)
    {
        SdkCore.getInstance().exit(paramActivity, paramVivoExitCallback);
    }
    
    @Override
    public void gameVibrate(int paramInt)
    {
        SdkCore.getInstance().playGameVibrate(paramInt);
    }
    
    @Override
    public void getRealNameInfo(Activity paramActivity, VivoRealNameInfoCallback paramVivoRealNameInfoCallback)
    {
        SdkCore.getInstance().getRealNameInfo(paramActivity, paramVivoRealNameInfoCallback);
    }
    
    @Override
    public PluginEntry getUserInfo(String paramString)
    {
        // Reads the plugin cache entry for the given package name directly, without going through
        // SdkCore.
        return PluginCache.getInstance().getEntryForPackage(paramString);
    }
    
    @Override
    public void initSdk(final Context paramContext,String paramString, final Map<String, String> paramMap, final SdkInitCallback paramSdkInitCallback, InitCallback paramInitCallback)
    {
        // The base call runs first because it fills configInfo and sets isSubProcess, and both are
        // read below.
        super.initSdk(paramContext,paramString,paramMap,paramSdkInitCallback,paramInitCallback);
        
        // In a sub-process the base has already returned without calling the SDK callback, so
        // SdkCore is not initialised either.
        if (isSubProcess)
        {
            LOG.d(StringDecoder.decryptString(new byte[]{},16),StringDecoder2.decryptString(new byte[]{},156));
            return;
        }
        
        // This runs as soon as super.initSdk returns. That can be before the PluginHook task has
        // loaded modules and called onInitFinished, depending on when PluginHook runs it.
        SdkCore.getInstance().init(paramContext,paramString,false,configInfo);
    }
    
    @Override
    public void jumpTo(VivoConstants.JumpType paramJumpType)
    {
        SdkCore.getInstance().jump(paramJumpType);
    }

    /**
     * Left empty; the callback is never invoked.
     */
    @Override
    @Deprecated
    public void fillRealNameInfo(Activity paramActivity, FillRealNameCallback paramFillRealNameCallback)
    {
    }
    
    @Override
    public void login(Activity paramActivity)
    {
        SdkCore.getInstance().openUserCenter(paramActivity);
    }
    
    @Override
    public void payForGame(Activity paramActivity, VivoPayInfo paramVivoPayInfo, VivoPayCallback paramVivoPayCallback)
    {
        // The order-number payment path; payV2 and payNowV2 below both go through payWithPushBySdk
        // instead.
        SdkCore.getInstance().payWithOrderNo(paramActivity, paramVivoPayInfo, paramVivoPayCallback);
    }
    
    @Override
    public void payNowV2(Activity paramActivity, VivoPayInfo paramVivoPayInfo, VivoPayCallback paramVivoPayCallback,int paramInt)
    {
        // Same SdkCore entry point as payV2, but using the overload that also takes the extra int.
        SdkCore.getInstance().payWithPushBySdk(paramActivity, paramVivoPayInfo, paramVivoPayCallback,paramInt);
    }
    
    @Override
    public void paySign(Activity paramActivity, SignPayInfo paramVivoSignPayInfo, SignPayResultCallback paramSignPayResultCallback)
    {
        SdkCore.getInstance().signPay(paramActivity, paramVivoSignPayInfo, paramSignPayResultCallback);
    }
    
    @Override
    public void payV2(Activity paramActivity, VivoPayInfo paramVivoPayInfo, VivoPayCallback paramVivoPayCallback)
    {
        SdkCore.getInstance().payWithPushBySdk(paramActivity, paramVivoPayInfo, paramVivoPayCallback);
    }
    
    @Override
    public void payWithhold(Activity paramActivity, VivoPayInfo paramVivoPayInfo, VivoPayCallback paramVivoPayCallback)
    {
        SdkCore.getInstance().payWithHoldPay(paramActivity, paramVivoPayInfo, paramVivoPayCallback);
    }
    
    @Override
    public void queryOrderResult(String paramString)
    {
        // The string is passed to SdkCore.stopMissOrderMonitor and nothing comes back to the
        // caller.
        SdkCore.getInstance().stopMissOrderMonitor(paramString);
    }
    
    @Override
    public void queryVibrateStatus(VibrateStatusCallback paramVibrateStatusCallback)
    {
        SdkCore.getInstance().queryVibrateStatus(paramVibrateStatusCallback);
    }
    
    @Override
    public void recharge(Activity paramActivity, VivoRechargeInfo paramVivoRechargeInfo, VivoPayCallback paramVivoPayCallback)
    {
        SdkCore.getInstance().recharge(paramActivity, paramVivoRechargeInfo, paramVivoPayCallback);
    }
    
    @Override
    public void registerAccountCallback(Activity paramActivity, VivoAccountCallback paramVivoAccountCallback)
    {
        SdkCore.getInstance().registerAccountCallback(paramActivity,paramVivoAccountCallback);
    }
    
    @Override
    public void registerLoginInfo(Activity paramActivity, String paramString1, String paramString2, String paramString3, String paramString4)
    {
        // This replaces the base method entirely without calling super, so ActivityStateManager is
        // not advanced to states 3 and 4 on this path.
        SdkCore.getInstance().registerLogin(paramActivity, paramString1, paramString2, paramString3, paramString4);
    }
    
    @Override
    public void registerOrderResultEventHandler(Context paramContext,MissOrderEventHandler paramMissOrderEventHandler)
    {
        // Skipped in a sub-process, so the handler is only set in the process where initSdk also
        // initialised SdkCore.
        if(isSubProcess)
        {
            return;
        }
        
        SdkCore.getInstance().setMissOrderHandler(paramContext, paramMissOrderEventHandler);
    }
    
    @Override
    public void registerSecretaryHandler(Context paramContext, SecretaryHandler paramSecretaryHandler)
    {
        SdkCore.getInstance().setSecretaryHandler(paramContext, paramSecretaryHandler);
    }
    
    @Override
    public void reportOrderComplete(List<String> paramList,boolean paramBoolean)
    {
        SdkCore.getInstance().reportPaymentIds(paramList);
    }
    
    @Override
    public void reportRoleInfo(VivoRoleInfo paramVivoRoleInfo)
    {
        SdkCore.getInstance().reportRoleInfo(paramVivoRoleInfo);
    }
    
    @Override
    public void requestCommunityInfo(VivoCommunityCallback paramVivoCommunityCallback)
    {
        SdkCore.getInstance().requestCommunity(paramVivoCommunityCallback);
    }
    
    @Override
    public void reset()
    {
        // Resetting this client releases SdkCore; nothing in the base is cleared, so isSubProcess
        // and configInfo keep their values.
        SdkCore.getInstance().release();
    }
    
    @Override
    public void sendCommand(Context paramContext,String paramString1,String paramString2, VivoCallback paramVivoCallback)
    {
        // Both strings and the callback are passed through unchanged; SdkCore decides how the
        // command is handled.
        SdkCore.getInstance().invokeUnionCommand(paramContext,paramString1,paramString2,paramVivoCallback);
    }
    
    @Override
    public void showCoolLight(int paramInt)
    {
        SdkCore.getInstance().showCoolLight(paramInt);
    }
}
