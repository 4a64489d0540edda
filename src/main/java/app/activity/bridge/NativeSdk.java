/*
 * Exposes a flat set of static native entry points, plus four instance ones, through which Java
 * code reaches logic implemented outside the JVM. Every method body is native, so the Java side
 * fixes only names, parameter types and return types. The first use of the class, whether a static
 * call or a new instance, runs the static block first, because the JVM initializes the class
 * before that use. Many names are overloaded, and the compiler picks the overload from the static
 * argument types at each call site, so the exact types a caller passes decide which native method
 * runs.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

import app.activity.sdk.box.view.callback.BoxCallback;

import java.util.HashMap;

public class NativeSdk {
    static {
        // This runs during class initialization. If it throws, the first use of NativeSdk fails
        // with ExceptionInInitializerError and every later use fails with NoClassDefFoundError.
        TB6U4N8Xq.classes2Init0(101);
    }

    /**
     * The boolean comes straight from native code, with no Java-side default or caching.
     */
    public static native boolean CDKeyIsSupport();

    public static native void OpenWebGLGame(String jsonStr);

    /**
     * TJBonus(10, 2) binds here: the int 10 widens to double, and this is the only two-argument
     * TJBonus.
     */
    public static native void TJBonus(double amount, int scene);

    /**
     * A String first argument selects this four-argument form over the double-based one.
     */
    public static native void TJBonus(String item, int amount, double value, int scene);

    /**
     * TJBuy("i", 2, 5) compiles, because the int 5 widens to the double value parameter.
     */
    public static native void TJBuy(String itemId, int amount, double value);

    public static native void TJChargeResult(String userId);

    public static native void TJCustomEvent(String cmdId);

    public static native void TJCustomEvent(String key, String value);

    /**
     * TJCustomEvent("k", null) does not compile: null fits both this HashMap form and the
     * String-valued form, and neither is more specific, so a cast must choose.
     */
    public static native void TJCustomEvent(String key, HashMap<String, String> hashMap);

    public static native void TJEventValue(String key, String value, int label);

    /**
     * TJEventValue("k", null, 1) is ambiguous between the String and HashMap forms for the same
     * reason and needs a cast.
     */
    public static native void TJEventValue(String key, HashMap<String, String> values, int label);

    /**
     * TJPay(1, 2, 3) binds here because the ints widen to double, while TJPay("a", "b", 3) picks
     * the String overload below.
     */
    public static native void TJPay(double amount, double value, int channel);

    public static native void TJPay(String cmdId, String cmdName, int price);

    /**
     * Both TJPayAndBuy forms take five arguments; a numeric first argument selects this one and a
     * string selects the next.
     */
    public static native void TJPayAndBuy(double amount, String cmdId, int price, double value, int payload);

    public static native void TJPayAndBuy(String amount, String channel, int quantity, String description, int source);

    public static native void TJPayCharge(String userId, int channelId, int price);

    public static native void TJProfileSignIn(String userId, String provider);

    public static native void TJProfileSignOff();

    public static native void TJUse(String item, int amount, double value);

    public static native void applicationExit();

    public static native int authState();

    /**
     * amount is a float, so a double literal such as 1.5 must be written 1.5f or cast before the
     * call compiles.
     */
    public static native void cashMoney(int key, String payInfo, String phoneNumber, float amount, int clientVersion);

    public static native void certification(String key, String idCard);

    public static native boolean checkHasCutout();

    public static native void checkOrderId(String key);

    public static native void closeAccount();

    public static native void closeAd(String pos);

    public static native void closeAutoPos(String pos);

    public static native void closeMSGAD(String adTypeId);

    public static native String consumePayOrder(String orderId);

    public static native void contentLayoutMoveUp();

    public static native void d(String tag, String msg);

    public static native void downloadApp(String url);

    public static native void exposure(String position, String adId);

    public static native void failLevel(String key, String status);

    public static native void finishLevel(String key, String status);

    public static native void gameHolidays();

    public static native void gameSystemBind(String userId, String nickname, String avatar, String token, String channel, int type);

    /**
     * 游戏登录
     */
    public static native void gameSystemLogin(String uid, String loginToken, String token, int type, int level, int role, int position, String row, String bonuses, String invite, String gameRes);

    /**
     * This overload differs from the String-row gameSystemLogin only in the eighth parameter, a
     * HashMap; passing null there is ambiguous and needs a cast.
     */
    public static native void gameSystemLogin(String uid, String loginToken, String token, int type, int level, int role, int position, HashMap<String, String> values, String bonuses, String invite, String gameRes);

    public static native void gameSystemQuery(String channel);

    public static native void gameSystemQuery(String flag, String baseNum, String begin, String end, int page, int expire, int role, int position, String row, String bonuses, String invite, String gameRes);

    /**
     * This overload differs from the twelve-parameter String form only in the ninth argument; a
     * null there compiles only with a cast to String or HashMap.
     */
    public static native void gameSystemQuery(String flag, String baseNum, String begin, String end, int page, int expire, int role, int position, HashMap<String, String> values, String bonuses, String invite, String gameRes);

    /**
     * 上报游戏信息
     */
    public static native void gameSystemReport(String flag, int action, int page, int depth, String detail, String level, String extend);

    /**
     * Here the fifth parameter is a HashMap instead of the String detail of the other
     * gameSystemReport, and a null in that position needs a cast.
     */
    public static native void gameSystemReport(String flag, int action, int page, int depth, HashMap<String, String> values, String level, String extend);

    public static native void getAccountInfo();

    public static native void getAccountLevel();

    public static native String getAdPositionParam(String adTypeId, String jsonStr);

    public static native String getAndroidId();

    public static native String getAppKey();

    public static native String getAppName();

    public static native String getAppid();

    public static native String getAssetsFileData(String fileName);

    public static native boolean getAuditSwitch();

    public static native String getAutoNodeInfo();

    public static native int getBannerHeight(String key);

    public static native void getBlackConfig(String type);

    public static native int getButtonType(int id);

    public static native String getBuyChannel();

    public static native String getBuyUserId();

    public static native String getCLsn();

    public static native void getCashConfig();

    public static native String getChannel();

    public static native int getChargeStatus();

    public static native void getChatList();

    public static native String getCity();

    public static native String getConfigValue(String key);

    public static native String getConfigVigameValue(String key);

    public static native boolean getConsumeOrderSwitch();

    public static native String getCountry();

    public static native int getCurBatteryLev();

    public static native String getCustomSwitch(String key);

    public static native String getDefaultFeeInfo();

    /**
     * getDefaultFeeItem(null) compiles and binds to the String form, since null cannot be an int.
     */
    public static native String getDefaultFeeItem(int index);

    public static native String getDefaultFeeItem(String key);

    public static native int getDefaultPayType();

    public static native void getDhmInfo(String type);

    public static native String getDnid();

    /**
     * The result is a long, and storing it in an int needs an explicit cast that can truncate it.
     */
    public static native long getElapsedRealtime();

    public static native String getFeeInfoByType(int index);

    /**
     * The type of the second argument chooses between the int-id and String-id forms; a null id
     * resolves to the String one.
     */
    public static native String getFeeItemByTypeAndId(int index, int id);

    public static native String getFeeItemByTypeAndId(int index, String id);

    public static native void getGameNoticeConfig();

    public static native int getGiftCtrlFlagUse(int key);

    public static native void getHbGroupMsg(int phone, String sign);

    public static native int getHideAdFlag();

    public static native String getHostUrl(String key, String defaultUrl);

    public static native String getImei();

    public static native String getImsi();

    public static native void getIntegralData();

    public static native void getInviteDevoteList(int number, int index);

    public static native void getInviteDrawList(int number, int index);

    public static native void getInviteInfo();

    public static native String getIp();

    public static native int getIsHarmonyOs();

    public static native boolean getKeyEnable();

    public static native String getLanguage();

    public static native String getLaunchOption();

    public static native void getLoginNoticeConfig();

    public static native void getLostOrderData();

    public static native void getLostOrderDataV3();

    public static native String getLsn();

    public static native void getMailConfig(String query);

    public static native int getMarketType();

    public static native int getMusicVolume();

    public static native String getNativeData(String key);

    public static native int getNetState();

    public static native String getOaid();

    public static native String getOpenGLVersion();

    public static native void getOrderData(String orderId);

    public static native void getOrderDataV3(String orderId);

    public static native String getPkgName();

    public static native String getPrjid();

    public static native void getProdouctData();

    public static native void getProdouctDataV3();

    public static native int getQuestionResState();

    public static native void getQuestionWinConfig();

    public static native String getRedPacketSwitch();

    public static native String getRemoteUrl(String key, String date);

    public static native void getReportUserData();

    public static native String getScreenSafeRect();

    public static native String getSignature();

    public static native String getSubChannel();

    public static native int getSurveyResState();

    public static native void getSurveyVerForNet();

    public static native void getSurveyWinConfig();

    public static native String getTasksActvitys();

    public static native String getUnshippedOrderList();

    public static native void getUnshippedOrderListInThread();

    public static native String getUpdateInfo();

    public static native void getUserInfo(int phone);

    public static native void getUserSysInfo(String key);

    public static native String getUuid();

    public static native void getVerForNet();

    public static native String getVerName();

    public static native int getVideoLimitOpenNum();

    public static native void getWeChatInfo(int type);

    public static native String getWifiSSID();

    public static native String getXyxConfigString();

    public static native boolean grantedPermission(String permission);

    public static native void hideUpdateWin();

    public static native boolean identityCardVerification(String num);

    public static native void initGameConfig(int channel);

    public static native void inviteADReport(int adId);

    public static native void inviteBindWX(String type, String openid, String nickName, String avatarUrl);

    public static native void inviteGetRankInfo();

    public static native void inviteLogin();

    public static native void invitePassReport(int period);

    public static native void inviteShare();

    public static native void inviteVisit();

    /**
     * num is a float, so a double value needs a cast or an f suffix.
     */
    public static native void inviteWithDraw(int number, float num);

    public static native boolean isAdBeOpenInLevel(String adTypeId, int level);

    public static native boolean isAdReady(String key);

    public static native boolean isAdTypeExist(String key);

    public static native boolean isBillingPointExist(String key);

    public static native boolean isExistModule(String moduleName);

    public static native boolean isMoreGameBtn();

    public static native boolean isPatch();

    public static native boolean isPayReady();

    public static native boolean isSupportExit();

    public static native boolean isSupportSocialAgent(int phoneNumber);

    public static native void kafkaReport(int channel, String evenId);

    public static native void login(int phone);

    public static native void loginAndGetUserInfo(int phone);

    public static native String nativeGetConfigString();

    public static native void netCashAliWithDraw(String type, String account, String realName, float amount, String openid, String sign, String extra);

    public static native void netCashAwardCoins(int quantity);

    public static native void netCashBindAL(String id);

    public static native void netCashBindWX(String type, String explicitType, String pkgName, String openid);

    public static native void netCashCustomWithDraw(String version, float number);

    public static native void netCashEnterWallet();

    public static native void netCashGetCoins();

    public static native void netCashGetNewWithDraw(String avatarUrl, String nickName, float number);

    public static native void netCashGetPiggly();

    public static native void netCashGetPigglyInfo();

    public static native void netCashGetRecordRequire(String version);

    public static native void netCashGetRequireWithDraw(String avatarUrl, String nickName, float num);

    public static native void netCashGetUserInfo(String appid, String key);

    public static native void netCashGetWithDrawConfig();

    /**
     * A leading String selects the three-argument form below. amount is a float in both forms, so
     * double values need a cast.
     */
    public static native void netCashLimitWithdraw(int value, float amount);

    public static native void netCashLimitWithdraw(String type, int value, float amount);

    public static native void netCashLogin();

    public static native void netCashQuickAward(int number, String type, int step);

    public static native void netCashWXLogin(String token, String weixinOpenId, String version, String wxUnionId);

    public static native void netCashWithDrawCoins(String type, int coins, float amount);

    /**
     * A leading String avatarUrl selects the three-argument variant; in both, number is a float.
     */
    public static native void netCashWithdraw(int step, float number);

    public static native void netCashWithdraw(String avatarUrl, int step, float number);

    /**
     * safeNum is a long, so an int argument widens without a cast. hashMap passes the caller's map
     * reference.
     */
    public static native void notifyNotification(int itemType, String subItemType, long safeNum, int size, HashMap<String, String> hashMap);

    public static native void ohayooGetAbConfig(String key);

    public static native void ohayooSetInitCallback();

    public static native void onPageEnd(String pageName);

    public static native void onPageStart(String pageName);

    public static native void openActivityNotice();

    public static native void openActivityPage();

    public static native void openActivityWeb(String jsFn, String url);

    /**
     * One String binds here; adding four ints selects the five-argument form.
     */
    public static native void openAd(String adTypeId);

    public static native void openAd(String adTypeId, int sceneId, int taskId, int msgType, int key);

    public static native void openAppraise();

    public static native void openAuth();

    public static native void openAutoPos(String adTypeId);

    public static native void openClientCenter(String url, String title, boolean fullScreen);

    public static native void openDB();

    public static native int openDeepLink(String configId);

    public static native void openDialogWeb(String url, String params);

    public static native void openExitGame();

    /**
     * The three openFeedback forms differ by arity, so openFeedback(null) binds to the one-String
     * form.
     */
    public static native void openFeedback();

    public static native void openFeedback(String title);

    public static native void openFeedback(String title, String desc);

    public static native void openInnerUrl(String url);

    public static native void openIntegralActivity();

    public static native void openMarket(String pkgName);

    public static native void openMarketPlus(String pkgName, String channel);

    public static native void openMiniProgram(String id, String path);

    public static native void openMoreGame();

    public static native void openNewIntegralActivity(String category);

    public static native void openNewIntegralActivityV3(String category);

    public static native boolean openNotificationSettings();

    public static native void openPrivacyPolicy();

    public static native void openQuestionH5(String h5Url);

    public static native void openQuestionnaire(String url);

    public static native void openRank();

    public static native void openSurveyH5(String h5Url);

    public static native void openUrl(String url);

    public static native void openUserAgreement();

    public static native void openUserAgreementByWeb();

    public static native void openUserAgreementNoCompany();

    public static native void openWxCustomer(String corpId, String url);

    /**
     * Five ints after region pick this form, and a sixth int selects the variant with duration.
     */
    public static native void openYsAd(String region, int axis, int delay, int pos, int pad);

    public static native void openYsAd(String region, int axis, int delay, int pos, int pad, int duration);

    public static native int openZfbDp();

    /**
     * orderPay has seventeen overloads, and the compiler chooses by argument count and static
     * types: orderPay(3) binds here, while orderPay("3") binds to the single-String form.
     */
    public static native void orderPay(int id);

    public static native void orderPay(int id, int price);

    /**
     * Four arguments with an int third select this form; without that third int, the (int, int,
     * String) form is chosen.
     */
    public static native void orderPay(int id, int price, int type, String userData);

    public static native void orderPay(int id, int price, String userData);

    /**
     * Eight arguments select this form, and a ninth msg string selects the next overload.
     */
    public static native void orderPay(int type, int step, String name, String amount, int price, String key, String flag, String result);

    public static native void orderPay(int type, int step, String name, String amount, int price, String key, String flag, String result, String msg);

    public static native void orderPay(int id, String userData);

    /**
     * orderPay(5, null) does not compile: null fits both this HashMap form and the (int, String)
     * form, so a cast is needed.
     */
    public static native void orderPay(int id, HashMap<String, String> values);

    /**
     * orderPay(null) is ambiguous between this String form and the HashMap form and needs a cast.
     */
    public static native void orderPay(String id);

    public static native void orderPay(String id, int price);

    public static native void orderPay(String id, int price, int type, String userData);

    public static native void orderPay(String id, int price, String userData);

    public static native void orderPay(String type, int step, String name, String amount, int price, String key, String flag, String result);

    public static native void orderPay(String type, int step, String name, String amount, int price, String key, String flag, String result, String msg);

    public static native void orderPay(String id, String userData);

    public static native void orderPay(HashMap<String, String> map);

    /**
     * A boolean first argument is the only way to reach this overload.
     */
    public static native void orderPay(boolean flag, String id);

    /**
     * The parameter list matches the four-argument orderPay(int, int, int, String), but the
     * separate name makes it a separate native method.
     */
    public static native void orderPayWithType(int id, int price, int payType, String userData);

    public static native void orderPayWithType(String id, int price, int payType, String userData);

    public static native void pullLaunchAppList(String pkgName);

    public static native void pvpAdReport(int flag);

    public static native void pvpBindWX(String type, String openid, String wxUnionId);

    public static native void pvpGameStart(String games);

    public static native void pvpLogin(String delim, String name, String version);

    public static native void pvpReceiveAward(String type);

    public static native void pvpTicketReport(int ticket, int status);

    public static native void pvpWithDraw(String type);

    public static native void pvpWithDrawList(int number, int index);

    public static native void rankListUserData(String user, String score);

    public static native boolean redeemEnable();

    public static native void replenishmentPayOrder();

    public static native void reportAbTestAction(String abTestResult);

    public static native void reportBalance(int type, int balance);

    public static native void reportIntegral(String data);

    public static native void reportUserData(String data);

    /**
     * Ints sit at positions three, seven and eight, and the six strings can be misordered without
     * a compile error, since any swap among them still type-checks.
     */
    public static native void reportUserGameInfo(String name, String appid, int type, String pnid, String domain, String edit, int score, int count, String extra);

    public static native void requestPermissions(String permission);

    public static native void requestXyxConfig(String channel);

    public static native void setALiYunUpData(String data);

    public static native void setAccountId(String accountId);

    public static native void setAuthForceClose(boolean flag);

    public static native void setCommonParameter(String key);

    public static native void setConsumeOrderSwitch(boolean flag);

    public static native void setDebug(boolean flag);

    public static native void setDomainType(int domainType);

    public static native void setGameName(String name);

    /**
     * One String selects this form, and two Strings select the form with override.
     */
    public static native void setGameSystemUrl(String host);

    public static native void setGameSystemUrl(String url, String override);

    public static native void setHideAdFlag(int flag);

    public static native void setKeyEnable(boolean flag);

    public static native void setLogFlag(boolean flag);

    public static native void setNodeInfo(String filter);

    public static native void setPayWxFirst();

    public static native void setPayZfbFirst();

    public static native void setSceneName(String sceneName);

    public static native void setTjParameter(String key);

    public static native void setTrackArtifact(String value);

    /**
     * share(null) is ambiguous between the String and HashMap forms and needs a cast.
     */
    public static native void share(String value);

    public static native void share(HashMap<String, String> hashMap);

    public static native void shockPhone();

    /**
     * An int duration widens to long automatically.
     */
    public static native void shockPhoneTime(long time);

    public static native void showMsgAD(String adTypeId, String tip);

    public static native void showPayFailDialog();

    public static native void showToast(String text);

    public static native void showYXDebugDialog();

    public static native void startLevel(String moduleId);

    /**
     * Four ints follow rankType, and the compiler does not check their order.
     */
    public static native void sumbitRankData(String rankType, int score, int rankType2, int rankCnt, int comment);

    public static native void upLoadFile(String content, String tip);

    public static native void upScoreUserData(String user, String score);

    public static native void updateADCfg();

    public static native void updateOrderState(String orderId);

    public static native void updateOrderStateV3(String orderId);

    public static native void updateWxInfoUserData(String wxOpenId, String wxName, String wxUnionId, String wxAvatarUrl);

    public static native void useCDKey(String code);

    public static native String wordFilter(String text);

    public static native void wordFilterUpdate();

    public static native void xyxAdClickExposure(boolean isClick, String instreamType);

    /**
     * From here on the methods are instance methods, so callers need a NativeSdk object. With no
     * constructor declared, the default public no-argument one applies.
     */
    public native void checkAndShowDialogIfBlacklist();

    /**
     * NativeSdk has no fields, so the callback is not stored on the Java side.
     */
    public native void registerBoxCallback(BoxCallback callback);

    public native void showCdKeyDialog(String title);

    public native void showTipDialog(String title, String content);
}
