/*
 * Hosts a Unity player and declares a large number of native methods, which carry every behaviour
 * of the activity apart from lifecycle forwarding. Class initialization builds one anonymous
 * LifecycleOwner and wraps it in a single LifecycleBridge that all instances share. Each instance
 * is a subscriber on EventBus's default bus from the end of onCreate until the start of onDestroy.
 * While it is registered, three main-thread handlers are chosen by the class of the posted event.
 * Per-instance state (the click values, the decoded tag and the inherited Unity player) is exposed
 * to other classes through static access$ methods that take the activity as their argument.
 */
package com.quavatia;

import app.security.crypto.codec.text.StringDecoder;
import app.activity.plugin.box.event.callback.BoxCallback;
import app.activity.bridge.AccountInfo;
import app.activity.bridge.ArgsHolder;
import app.activity.bridge.GameManager;
import app.activity.bridge.LifecycleBridge;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.util.TB6U4N8Xq;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.android.hgj.zza.IStart;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Unity host activity. Its lifecycle hands on to UnityPlayerActivity, and onCreate/onDestroy
 * register it on EventBus's default bus; the rest of its behaviour is in native methods. The Java
 * side declares their signatures and holds state that the helper classes below reach through the
 * access$ methods.
 */
public class GameBridgeActivity extends UnityPlayerActivity implements IStart {
    /**
     * Created once, in the static block, as an anonymous class whose getLifecycle() is native.
     * Being static, it is one object for the whole class rather than one per activity instance.
     */
    private static final LifecycleOwner LIFECYCLE_OWNER;
    /**
     * Built from LIFECYCLE_OWNER in the static block after that owner exists. Because it is static
     * final, one bridge serves every activity instance and outlives any single one of them.
     */
    private static final LifecycleBridge GAME_LIFECYCLE;
    /**
     * Defaults to 0 until written through access$302. It is read back through access$300.
     */
    private long clickStartTime;
    /**
     * The int counterpart of clickStartTime. It defaults to 0, is written by access$402 and is
     * read by access$400.
     */
    private int clickTime;
    /**
     * Public and assigned nowhere in this class, so it holds null until code elsewhere sets it.
     */
    public GameManager gameManager;
    /**
     * Decoded when the activity object is constructed, before onCreate runs, and again for each
     * new instance. Within the class it is read only by access$100.
     */
    private String TAG = StringDecoder.decode(new byte[]{-41, -71, -48, -121, -27, -92, -57, -77, -38, -84, -59, -79, -56}, 130);

    /**
     * These three lists start empty for each instance. They are public and not final, so other
     * code can both mutate them and replace them. ArrayList does no locking of its own, so access
     * from more than one thread needs outside coordination.
     */
    public ArrayList<Integer> payList = new ArrayList<>();
    public ArrayList<String> tradeList = new ArrayList<>();
    public ArrayList<String> tradeInfoList = new ArrayList<>();

    static {
        // Static initializers run top to bottom, so this call completes before LIFECYCLE_OWNER and
        // GAME_LIFECYCLE are created.
        TB6U4N8Xq.classes2Init0(595);
        // The anonymous class is initialized by this first `new`, so its own static block runs
        // here, before the LifecycleBridge constructor below.
        LIFECYCLE_OWNER = new LifecycleOwner() {
            static {
                TB6U4N8Xq.classes2Init0(1008);
            }

            // @NonNull documents a non-null Lifecycle for callers, but nothing checks it at run
            // time.
            @NonNull
            @Override
            public native Lifecycle getLifecycle();
        };
        // This statement must stay after the owner's assignment. A blank static final cannot be
        // read before it is definitely assigned, so swapping the two statements would not compile.
        GAME_LIFECYCLE = new LifecycleBridge(LIFECYCLE_OWNER);
    }

    // Accessors used by the helper classes of this activity.
    public static LifecycleBridge access$000() {
        // Takes no activity, so every caller gets the same shared bridge no matter which activity
        // instance is current.
        return GAME_LIFECYCLE;
    }

    public static String access$100(GameBridgeActivity activity) {
        // Like all the instance accessors here, it dereferences the argument directly, so a null
        // activity throws NullPointerException.
        return activity.TAG;
    }

    public static UnityPlayer access$200(GameBridgeActivity activity) {
        // mUnityPlayer is inherited from UnityPlayerActivity and set by that class, not by any
        // code in this one.
        return activity.mUnityPlayer;
    }

    public static long access$300(GameBridgeActivity activity) {
        // A plain read of a field that is neither volatile nor locked. A value written on another
        // thread is visible here only if the callers order those accesses themselves.
        return activity.clickStartTime;
    }

    public static long access$302(GameBridgeActivity activity, long clickStartTime) {
        // Stores the value and returns it, so a caller can assign and use it in one expression.
        // For example, access$302(a, 1500L) stores 1500 and yields 1500.
        activity.clickStartTime = clickStartTime;
        return clickStartTime;
    }

    public static int access$400(GameBridgeActivity activity) {
        // Reader for the int counter, following the same pattern as the clickStartTime pair above.
        return activity.clickTime;
    }

    public static int access$402(GameBridgeActivity activity, int clickTime) {
        // Returns the argument instead of re-reading the field. With a count of 0, access$402(a,
        // access$400(a) + 1) stores 1 and returns 1.
        activity.clickTime = clickTime;
        return clickTime;
    }

    /**
     * Static, so it can be called without an activity instance. Like every native method here, it
     * throws UnsatisfiedLinkError if no implementation is bound when it is first called.
     */
    public static native void contentLayoutMoveUp();

    /**
     * Private, so it can be called only from inside this class. Its two String and int arrays sit
     * between two int arguments, unlike the platform callback's (int, String[], int[]) order.
     */
    private native void requestPermissionsCallUnity(int request1, String[] permissions, int[] grantResults, int request2);

    public native void AdClickedCall(String adName);

    /**
     * Takes the same AccountInfo type that adevent receives from the bus, alongside a boolean.
     */
    public native void AdResultCall(boolean isClick, AccountInfo info);

    public native boolean CDKeyIsSupport();

    /**
     * The Clear methods take an int for pay ids but a String for trade ids and trade info. This
     * matches the element types of payList, tradeList and tradeInfoList.
     */
    public native void ClearPayList(int payId);

    public native void ClearTradeIdList(String tradeId);

    public native void ClearTradeInfoList(String tradeInfo);

    /**
     * The Get counterparts return String[] and int[], with the same split of element types.
     */
    public native String[] GetLostTradeIdList();

    public native String[] GetLostTradeInfoList();

    public native int[] GetPayList();

    public native void OpenWebGLGame(String url);

    /**
     * All four values arrive as strings, payId included, although orderPay also accepts int pay
     * ids.
     */
    public native void PayResultCallUnity(String code, String payId, String tradeId, String info);

    /**
     * This two-argument form takes one double amount. The four-argument form takes an item with
     * count and price, and both end with the int source.
     */
    public native void TJBonus(double iMoney, int source);

    public native void TJBonus(String itemName, int count, double price, int source);

    /**
     * TJBuy and TJUse share the (String, int, double) shape. An int price such as 5 widens to 5.0
     * in either.
     */
    public native void TJBuy(String itemName, int count, double price);

    public native void TJChargeResult(String result);

    /**
     * With these three overloads, TJCustomEvent("id", null) does not compile. A null fits both the
     * String and the HashMap form and neither is more specific, so cast the null to choose one.
     */
    public native void TJCustomEvent(String event_id);

    public native void TJCustomEvent(String event_id, String param);

    public native void TJCustomEvent(String event_id, HashMap<String, String> params);

    /**
     * The same null ambiguity applies here, between the String label form and the HashMap params
     * form.
     */
    public native void TJEventValue(String event_id, String label, int iValue);

    public native void TJEventValue(String event_id, HashMap<String, String> params, int iValue);

    /**
     * Int arguments select the double overload by widening: TJPay(6, 1, 2) passes 6.0 and 1.0. The
     * String overload is chosen only when money and count are both strings.
     */
    public native void TJPay(double iMoney, double count, int source);

    public native void TJPay(String money, String count, int source);

    /**
     * money and price must both be numbers or both be strings. A double money with a String price
     * matches neither overload and fails to compile.
     */
    public native void TJPayAndBuy(double iMoney, String itemName, int count, double price, int source);

    public native void TJPayAndBuy(String money, String itemName, int count, String price, int source);

    public native void TJPayCharge(String orderId, int amount, int payType);

    public native void TJProfileSignIn(String userId, String channel);

    public native void TJProfileSignOff();

    public native void TJUse(String itemName, int count, double price);

    public native void abConfigCallUnity(String info);

    public native void accountLevelUnity(String info);

    /**
     * EventBus routes by parameter type. Each AccountInfo posted to the default bus while this
     * instance is registered arrives here on the main thread, under EventBus's default event
     * inheritance including subclasses of AccountInfo. It is delivered directly when posted from
     * the main thread and queued to it otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public native void adevent(AccountInfo event);

    public native void applicationExit();

    public native void authCertifyCallUnity(String result);

    /**
     * Returns an int state rather than a boolean.
     */
    public native int authState();

    public native void boxCallUnity(int code, String info);

    public native void cashMoney(int money, String platform, String reason, float timestamp, int cashMoney);

    public native void certification(String setting, String playerId);

    public native void checkAndShowDialogIfBlacklist();

    public native boolean checkHasCutout();

    public native void checkOrderId(String orderId);

    public native void closeAccount();

    public native void closeAd(String adName);

    public native void closeAutoPos(String SIdName);

    public native void closeMSGAD(String key);

    public native String consumePayOrder(String orderID);

    public native void coolSplashCallUnity(String adName, String result);

    public native void d(String tag, String msg);

    /**
     * Only forwards, so touch handling is entirely the superclass's. The returned boolean tells
     * the framework whether the event was consumed.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    public native void downloadApp(String url);

    /**
     * Both event overloads share a name, but EventBus treats each as a separate subscription keyed
     * on its parameter class. Posting an ArgsHolder never reaches event(String).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public native void event(ArgsHolder holder);

    /**
     * A String posted while this instance is registered lands here on the main thread. String is
     * final, so no other event class can match this handler through inheritance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public native void event(String message);

    public native void exposure(String adId, String chnId);

    public native void failLevel(String levelName, String reason);

    public native void finishLevel(String levelName, String describe);

    public native void gameHolidays();

    public native void gameSystemBind(String gameId, String appId, String sType, String token, String name, int errCode);

    /**
     * The login and register forms take level, vip, gender and age as four consecutive ints, so
     * swapping two of them compiles unnoticed. The two 11-argument login forms differ only in
     * whether extras is a String or a HashMap, so a bare null for extras is ambiguous.
     */
    public native void gameSystemLogin(String gameId, String appId, String userId, int level, int vip, int gender, int age,
            String extras, String avatar, String nickName, String token);

    public native void gameSystemLogin(String gameId, String appId, String userId, int level, int vip, int gender, int age,
            HashMap<String, String> extras, String avatar, String nickName, String token);

    /**
     * Adds account right after userId, so only a 12-argument call reaches this form.
     */
    public native void gameSystemLogin(String gameId, String appId, String userId, String account, int level, int vip,
            int gender, int age, HashMap<String, String> extras, String avatar, String nickName, String token);

    /**
     * A single String selects this form. The 12-argument query forms follow the login layout with
     * account, split again on the type of extras.
     */
    public native void gameSystemQuery(String userId);

    public native void gameSystemQuery(String gameId, String appId, String userId, String account, int level, int vip,
            int gender, int age, String extras, String avatar, String nickName, String token);

    public native void gameSystemQuery(String gameId, String appId, String userId, String account, int level, int vip,
            int gender, int age, HashMap<String, String> extras, String avatar, String nickName, String token);

    public native void gameSystemRegister(String gameId, String appId, String userId, int level, int vip, int gender,
            int age, HashMap<String, String> extras, String avatar, String nickName, String token);

    /**
     * level, vip and score are consecutive ints. Whether extras is a String or a HashMap decides
     * between the two report overloads.
     */
    public native void gameSystemReport(String gameId, int level, int vip, int score, String extras, String avatar,
            String nickName);

    public native void gameSystemReport(String gameId, int level, int vip, int score, HashMap<String, String> extras,
            String avatar, String nickName);

    public native void getAccountInfo();

    public native void getAccountLevel();

    public native String getAdPositionParam(String adPos, String key);

    public native String getAndroidId();

    public native String getAppKey();

    public native String getAppName();

    public native String getAppid();

    public native String getAssetsFileData(String assetName);

    public native boolean getAuditSwitch();

    public native String getAutoNodeInfo();

    public native int getBannerHeight(String adId);

    public native void getBlackConfig(String mapKey);

    public native int getButtonType(int type);

    public native String getBuyChannel();

    public native String getBuyUserId();

    public native String getCLsn();

    public native void getCashConfig();

    public native String getChannel();

    public native int getChargeStatus();

    public native void getChatList();

    public native String getCity();

    public native String getConfigValue(String key);

    public native String getConfigVigameValue(String key);

    public native boolean getConsumeOrderSwitch();

    public native String getCountry();

    public native int getCurBatteryLev();

    public native String getCustomSwitch(String key);

    public native String getDefaultFeeInfo();

    /**
     * The static type of the argument alone picks the overload: getDefaultFeeItem(5) and
     * getDefaultFeeItem("5") reach different methods. The same holds for getFeeItemByTypeAndId.
     */
    public native String getDefaultFeeItem(int billingPoint);

    public native String getDefaultFeeItem(String newBillingPoint);

    public native int getDefaultPayType();

    public native void getDhmInfo(String key);

    public native String getDnid();

    /**
     * Returns a long, so assigning the result to an int needs an explicit narrowing cast.
     */
    public native long getElapsedRealtime();

    public native String getFeeInfoByType(int type);

    public native String getFeeItemByTypeAndId(int payType, int billingPoint);

    public native String getFeeItemByTypeAndId(int payType, String newBillingPoint);

    public native void getGameNoticeConfig();

    public native int getGiftCtrlFlagUse(int giftId);

    public native void getHbGroupMsg(int value, String info);

    public native int getHideAdFlag();

    public native String getHostUrl(String key, String defaultUrl);

    public native String getImei();

    public native String getImsi();

    public native void getIntegralData();

    /**
     * page comes before size in both invite list methods. Both are int, so swapping them compiles.
     */
    public native void getInviteDevoteList(int page, int size);

    public native void getInviteDrawList(int page, int size);

    public native void getInviteInfo();

    public native String getIp();

    /**
     * Returns an int rather than a boolean, so callers compare the result against a value instead
     * of testing it directly.
     */
    public native int getIsHarmonyOs();

    public native boolean getKeyEnable();

    public native String getLanguage();

    public native String getLaunchOption();

    public native void getLoginNoticeConfig();

    public native void getLostOrderData();

    public native void getLostOrderDataV3();

    public native String getLsn();

    public native void getMailConfig(String mapKey);

    public native int getMarketType();

    public native int getMusicVolume();

    public native String getNativeData(String key);

    public native int getNetState();

    public native String getOaid();

    public native String getOpenGLVersion();

    public native void getOrderData(String orderId);

    public native void getOrderDataV3(String orderId);

    public native String getPkgName();

    public native String getPrjid();

    public native void getProdouctData();

    public native void getProdouctDataV3();

    public native int getQuestionResState();

    public native void getQuestionWinConfig();

    public native String getRedPacketSwitch();

    public native String getRemoteUrl(String key, String defaultUrl);

    public native void getReportUserData();

    public native String getScreenSafeRect();

    public native String getSignature();

    public native String getSubChannel();

    public native int getSurveyResState();

    public native void getSurveyVerForNet();

    public native void getSurveyWinConfig();

    public native String getTasksActvitys();

    public native String getUnshippedOrderList();

    public native void getUnshippedOrderListInThread();

    public native String getUpdateInfo();

    public native void getUserInfo(int typeList);

    public native void getUserInfoResultCallUnity(boolean code, String errStr);

    public native void getUserSysInfo(String key);

    public native String getUuid();

    public native void getVerForNet();

    public native String getVerName();

    public native int getVideoLimitOpenNum();

    public native void getWeChatInfo(int typeList);

    public native String getWifiSSID();

    public native String getXyxConfigString();

    public native boolean grantedPermission(String permissionStr);

    public native void hideUpdateWin();

    public native boolean identityCardVerification(String playerId);

    public native void init();

    public native void initGameConfig(int configId);

    public native void inviteADReport(int type);

    public native void inviteBindWX(String openId, String nickName, String headUrl, String unionId);

    public native void inviteGetRankInfo();

    public native void inviteLogin();

    public native void invitePassReport(int type);

    public native void inviteShare();

    public native void inviteVisit();

    /**
     * amount is an int and type is a float. inviteWithDraw(10, 2) therefore passes 2.0f as type.
     */
    public native void inviteWithDraw(int amount, float type);

    public native boolean isAdBeOpenInLevel(String adName, int level);

    public native boolean isAdReady(String adName);

    public native boolean isAdTypeExist(String adType);

    public native boolean isBillingPointExist(String billingPoint);

    public native boolean isExistModule(String moduleName);

    public native boolean isMoreGameBtn();

    public native boolean isPatch();

    public native boolean isPayReady();

    public native boolean isSupportExit();

    public native boolean isSupportSocialAgent(int type);

    public native void kafkaReport(int type, String data);

    public native void login(int loginTip);

    public native void loginAndGetUserInfo(int loginTip);

    public native void loginResultCallUnity(boolean success);

    public native void msgAdResultCall(String result);

    public native String nativeGetConfigString();

    public native void netCashAliWithDraw(String account, String realName, String cashType, float amount, String userId,
            String sign, String extra);

    public native void netCashAwardCoins(int coins);

    public native void netCashBindAL(String account);

    public native void netCashBindWX(String openId, String nickName, String headUrl, String unionId);

    public native void netCashCustomWithDraw(String cashType, float amount);

    public native void netCashEnterWallet();

    public native void netCashGetCoins();

    /**
     * These two overloads differ only in the type of amount. An int literal such as 5 matches the
     * int form exactly and 5.5f picks the float form. A long such as 5L also goes to the float
     * form, because long widens to float but never narrows to int.
     */
    public native void netCashGetNewWithDraw(String cashType, String account, float amount);

    public native void netCashGetPiggly();

    public native void netCashGetPigglyInfo();

    public native void netCashGetRecordRequire(String type);

    public native void netCashGetRequireWithDraw(String cashType, String account, float amount);

    public native void netCashGetRequireWithDraw(String cashType, String account, int amount);

    public native void netCashGetUserInfo(String openId, String token);

    public native void netCashGetWithDrawConfig();

    /**
     * netCashLimitWithdraw(3, 10) widens 10 to 10.0f. Adding a leading cashType String selects the
     * three-argument form, and netCashWithdraw below follows the same pattern.
     */
    public native void netCashLimitWithdraw(int cashId, float amount);

    public native void netCashLimitWithdraw(String cashType, int cashId, float amount);

    public native void netCashLogin();

    public native void netCashQuickAward(int coins, String reason, int type);

    public native void netCashWXLogin(String openId, String nickName, String headUrl, String unionId);

    public native void netCashWithDrawCoins(String cashType, int coins, float amount);

    public native void netCashWithdraw(int cashId, float amount);

    public native void netCashWithdraw(String cashType, int cashId, float amount);

    /**
     * delay is a long, so an int such as 60000 widens to it. extras maps String to String.
     */
    public native void notifyNotification(int id, String title, long delay, int type, HashMap<String, String> extras);

    public native void ohayooGetAbConfig(String key);

    public native void ohayooInitCallBack(String key, String code, String message, String uid, String extra);

    public native void ohayooSetInitCallback();

    /**
     * A pure pass-through, so activity results reach only the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public native void onAdStart(boolean result, String value);

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Registering after super.onCreate means no subscriber method can run before the superclass
     * has finished its setup. Events posted before this line are not delivered, because none of
     * the subscriptions is sticky. EventBus throws EventBusException if the same instance
     * registers twice, so this call must stay paired one-for-one with the unregister in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Unregistering removes the default bus's reference to this instance. That bus is a
     * process-wide singleton, so without this call it would keep the destroyed activity reachable
     * and keep delivering events to it.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Forwards only. The returned boolean tells the framework whether the key was handled, for
     * both key-down and key-up.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    public native void onPageEnd(String logParam);

    public native void onPageStart(String logParam);

    /**
     * The lifecycle overrides here (onPause, onResume, onStart, onStop, onCreate, onDestroy,
     * onConfigurationChanged) must keep their super calls. Activity throws SuperNotCalledException
     * when an override skips them.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    public native void openActivityNotice();

    public native void openActivityPage();

    public native void openActivityWeb(String title, String url);

    public native void openAd(String adName);

    /**
     * The four ints are left, top, right and bottom in that order, and all are int, so swapping
     * them compiles. openYsAd adds an optional trailing int type to the same layout.
     */
    public native void openAd(String adName, int left, int top, int right, int bottom);

    public native void openAppraise();

    public native void openAuth();

    public native void openAutoPos(String SIdName);

    public native void openClientCenter(String key, String partId, boolean value);

    public native void openDB();

    public native int openDeepLink(String deepLinkUrl);

    public native void openDialogWeb(String title, String url);

    public native void openExitGame();

    public native void openFeedback();

    /**
     * The openFeedback overloads are distinguished only by how many String arguments they take:
     * none, one or two.
     */
    public native void openFeedback(String value);

    public native void openFeedback(String title, String content);

    public native void openInnerUrl(String url);

    public native void openIntegralActivity();

    public native void openMarket(String packageName);

    public native void openMarketPlus(String packageName, String marketName);

    public native void openMiniProgram(String appId, String path);

    public native void openMoreGame();

    public native void openNewIntegralActivity(String url);

    public native void openNewIntegralActivityV3(String url);

    public native boolean openNotificationSettings();

    public native void openPrivacyPolicy();

    public native void openQuestionH5(String url);

    public native void openQuestionnaire(String url);

    public native void openRank();

    public native void openSurveyH5(String url);

    public native void openUrl(String url);

    public native void openUserAgreement();

    public native void openUserAgreementByWeb();

    public native void openUserAgreementNoCompany();

    public native void openWxCustomer(String groupId, String extInfo);

    public native void openWxCustomerResultCallUnity(String code, String message);

    public native void openYsAd(String adName, int left, int top, int right, int bottom);

    public native void openYsAd(String adName, int left, int top, int right, int bottom, int type);

    public native int openZfbDp();

    /**
     * orderPay is overloaded on both the type of the id and the argument count. orderPay(5, 100,
     * null) can only match the (int, int, String) form, because null cannot fill an int slot.
     */
    public native void orderPay(int payId);

    public native void orderPay(int payId, int price);

    public native void orderPay(int payId, int price, int payType, String userData);

    public native void orderPay(int payId, int price, String userData);

    public native void orderPay(int payId, int price, String payCode, String payDesc, int payType, String itemName,
            String userData, String extra);

    public native void orderPay(int payId, int price, String payCode, String payDesc, int payType, String itemName,
            String userData, String extra, String orderId);

    public native void orderPay(int payId, String userData);

    /**
     * orderPay(5, null) with an int id is ambiguous between the String userData form and this
     * HashMap form. For the same reason, orderPay(null) is ambiguous between the single String
     * form and the single HashMap form.
     */
    public native void orderPay(int payId, HashMap<String, String> params);

    /**
     * The String-id forms mirror the int-id forms one for one, except that no String-id form takes
     * a HashMap.
     */
    public native void orderPay(String payId);

    public native void orderPay(String payId, int price);

    public native void orderPay(String payId, int price, int payType, String userData);

    public native void orderPay(String payId, int price, String userData);

    public native void orderPay(String payId, int price, String payCode, String payDesc, int payType, String itemName,
            String userData, String extra);

    public native void orderPay(String payId, int price, String payCode, String payDesc, int payType, String itemName,
            String userData, String extra, String orderId);

    public native void orderPay(String payId, String userData);

    public native void orderPay(HashMap<String, String> params);

    /**
     * Has the same (id, price, payType, userData) layout as the four-argument orderPay forms. Its
     * name is distinct, though, so overload resolution never substitutes one for the other.
     */
    public native void orderPayWithType(int payId, int price, int payType, String userData);

    public native void orderPayWithType(String payId, int price, int payType, String userData);

    public native void pullLaunchAppList(String appinfo);

    public native void pvpAdReport(int type);

    public native void pvpBindWX(String openId, String nickName, String headUrl);

    public native void pvpGameStart(String gameId);

    public native void pvpLogin(String userId, String nickName, String token);

    public native void pvpReceiveAward(String awardId);

    public native void pvpTicketReport(int type, int count);

    public native void pvpWithDraw(String cashId);

    /**
     * page precedes size, both int.
     */
    public native void pvpWithDrawList(int page, int size);

    public native void questionnaireUnity(boolean success);

    public native boolean redeemEnable();

    public native void registerBoxCallback(BoxCallback callback);

    public native void replenishmentPayOrder();

    public native void reportAbTestAction(String action);

    public native void reportBalance(int type, int balance);

    public native void reportIntegral(String posID);

    public native void reportUserData(String data);

    public native void reportUserDataCallUnity(String key, int code, String info);

    /**
     * Takes five String parameters, so a swapped roleId and roleName, or swapped server fields,
     * compiles silently. level, vipLevel and power are the only ints.
     */
    public native void reportUserGameInfo(String roleId, String roleName, int level, String serverId, String serverName,
            String partyName, int vipLevel, int power, String extra);

    public native void requestAliyunOSSCallUnity(String error, boolean result);

    public native void requestApkUpdateCallUnity(String result);

    public native void requestCDKeyCallUnity(String result, String code, String message);

    public native void requestCashInfoCallUnity(int code, int type, String info);

    public native void requestGameParamCallUnity(String key, int isList);

    public native void requestGetNodeInfoCallUnity();

    public native void requestGetSceneNameCallUnity();

    public native void requestHbGroupInfoCallUnity(int code, String message, String info);

    public native void requestIntegralDataCallUnity(String code, String info);

    public native void requestInviteInfoCallUnity(int code, String message, String info);

    public native void requestNetCashInfoCallUnity(int code, String message, String info);

    /**
     * Takes a single String, so it overloads Activity.requestPermissions(String[], int) rather
     * than overriding it. Both remain callable on this activity.
     */
    public native void requestPermissions(String permission);

    public native void requestPushInfoCallUnity(boolean enable);

    public native void requestPvpInfoCallUnity(int code, String message, String info);

    public native void requestQuestionCallUnity(String quStr, String currProKey);

    public native void requestSurveyCallUnity(String quStr, String currProKey);

    public native void requestXyxConfig(String ad);

    public native void setALiYunUpData(String result);

    public native void setAccountId(String accountId);

    public native void setAuthForceClose(boolean value);

    public native void setCommonParameter(String json);

    public native void setConsumeOrderSwitch(boolean isOn);

    public native void setDebug(boolean value);

    public native void setDomainType(int type);

    public native void setGameName(String name);

    public native void setGameSystemUrl(String url);

    /**
     * The two-argument form adds a backup URL after the primary one.
     */
    public native void setGameSystemUrl(String url, String backupUrl);

    public native void setHideAdFlag(int flag);

    public native void setKeyEnable(boolean enable);

    public native void setLogFlag(boolean value);

    public native void setNodeInfo(String nodeList);

    public native void setPayWxFirst();

    public native void setPayZfbFirst();

    public native void setSceneName(String sceneName);

    public native void setTjParameter(String param);

    public native void setTrackArtifact(String trackParam);

    public native void share(String param);

    /**
     * share(null) is ambiguous between the String and HashMap overloads and needs a cast.
     */
    public native void share(HashMap<String, String> elementInfo);

    public native void shockPhone();

    /**
     * milliSeconds is a long, so an int literal such as 500 widens to it without a cast.
     */
    public native void shockPhoneTime(long milliSeconds);

    public native void showCdKeyDialog(String code);

    public native void showMsgAD(String adName, String param);

    public native void showPayFailDialog();

    public native void showTipDialog(String title, String message);

    public native void showToast(String message);

    public native void showYXDebugDialog();

    public native void startLevel(String levelName);

    /**
     * score, level, time and type are four consecutive ints after rankId, so their order is fixed
     * only by position.
     */
    public native void sumbitRankData(String rankId, int score, int level, int time, int type);

    public native void test();

    public native void unshippedCallUnity(String code, String info);

    public native void upLoadFile(String objectName, String fileurl);

    public native void updateADCfg();

    public native void updateOrderState(String orderId);

    public native void updateOrderStateV3(String orderId);

    public native void useCDKey(String keyString);

    public native String wordFilter(String chatInfo);

    public native void wordFilterUpdate();

    public native void xyxAdClickExposure(boolean isClick, String info);
}
