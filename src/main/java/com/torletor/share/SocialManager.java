/*
 * Gives the app one entry point for social login, sharing, invitations, user info, WeChat
 * settings, mini-program launches and Activity lifecycle events, with every public operation
 * declared native so the Java side holds only signatures and state. The outer static initializer,
 * and each nested class's own static initializer, calls TB6U4N8Xq.classes2Init0 with a fixed
 * integer when that class is first initialized, before any of its static methods run or instances
 * exist. The nested Runnable classes capture call arguments in final fields for a later native
 * run, and the nested NativeResultListener classes receive NativeConfig results. Of the instance
 * fields, Java code here reads only agents, through getAgents.
 */
package com.torletor.share;

import Oo0o.oOooO0.callback.EventCallback;
import Oo0o.oOooO0.callback.NativeConfig;
import Oo0o.oOooO0.callback.NativeResultListener;
import Oo0o.oOooO0.callback.StringResultListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.util.TB6U4N8Xq;

import com.torletor.sdk.agent.SocialAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 社会化分享管理器
 *
 */
public class SocialManager {
    /**
     * Assigned once in the static initializer to an empty list; being final it cannot be replaced,
     * though its contents can still change.
     */
    private static final List<String> keys;
    /**
     * Starts null from the static initializer; getInstance is native, so no Java code here ever
     * assigns it.
     */
    private static SocialManager instance;
    /**
     * Created empty with each instance and handed out as the same object by getAgents.
     */
    private List<SocialAgent> agents = new ArrayList<>();
    /**
     * Declared volatile so a write of the WeChat app id on one thread is seen by reads on other
     * threads without locking.
     */
    private volatile String wxAppid;
    /**
     * This flag and loginState start at their defaults, false and 0, and no Java method here
     * changes them.
     */
    private boolean initialized = false;
    private int loginState = 0;
    /**
     * Has no initializer, so this field and wxConfigCallbacks stay null until something assigns
     * them.
     */
    private List<EventCallback> miniProgramCallbacks;
    /**
     * CopyOnWriteArrayList copies its backing array on each add or remove, so iterating listeners
     * while another thread registers one walks a stable snapshot and never throws
     * ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<StringResultListener> wxConfigCallbacks;

    static {
        // 由原生层注册本类的 native 方法
        TB6U4N8Xq.classes2Init0(570);
        // The trailing braces create an anonymous subclass of ArrayList, so keys.getClass() is not
        // ArrayList itself; the list starts with no elements.
        keys = new ArrayList<String>() {};
        instance = null;
    }

    /**
     * Returns the manager's own agent list rather than a copy, so a caller that adds or removes
     * agents changes what this manager holds; the raw List return type drops the SocialAgent
     * element type, and passing a null manager throws NullPointerException.
     */
    public static List getAgents(SocialManager manager) {
        return manager.agents;
    }

    /**
     * Three private native overloads share the name a and differ only by parameter type, and Java
     * picks among a(String), a(Context) and a() at compile time from the argument's static type,
     * so a bare null argument is ambiguous and needs a cast to choose the String or Context form.
     */
    private native void a(String value);

    private native void a(Context context);

    private native void a();

    /**
     * 获取管理器实例
     *
     * @return 管理器实例
     */
    public static native SocialManager getInstance();

    /**
     * 获取默认代理
     *
     * @return 代理
     */
    public native SocialAgent getDefaultAgent();

    /**
     * 获取指定类型的代理
     *
     * @param index 指定类型
     * @return 代理
     */
    public native SocialAgent getAgent(int index);


    /**
     * 判断是否已经初始化完毕
     *
     * @param tag 指定类型
     * @return 是否初始化完毕
     */
    public native boolean isInited(int tag);

    /**
     * 判断当前是否登录
     *
     * @param tag 指定类型
     * @return 当前是否登录
     */
    public native boolean isLogined(int tag);

    /**
     * 登录
     *
     * @param tag 指定类型
     */
    public native void login(int tag);

    /**
     * 登录
     *
     * @param tag       指定类型
     * @param requestId 请求ID
     */
    public native void login(final int tag, final int requestId);

    /**
     * 登录
     *
     * @param tag      指定类型
     * @param listener 提供结果回调
     */
    public native void login(final int tag, NativeResultListener listener);

    /**
     * 登出
     *
     * @param tag 指定类型
     */
    public native void logout(int tag);

    /**
     * 判断是否支持
     *
     * @param tag 指定类型
     * @return 是否支持
     */
    public native boolean isSupportSocialAgent(int tag);

    /**
     * 分享信息
     *
     * @param paramMap 数据
     */
    public native void share(HashMap<String, String> paramMap);

    /**
     * 分享信息
     *
     * @param paramMap 数据
     * @param listener 提供结果回调
     */
    public native void share(HashMap<String, String> paramMap, final NativeResultListener listener);

    /**
     * 以弹窗形式分享信息
     *
     * @param paramMap 数据
     */
    public native void shareWithDialog(HashMap<String, String> paramMap);

    /**
     * 以弹窗形式分享信息
     *
     * @param paramMap 数据
     * @param listener 提供结果回调
     */
    public native void shareWithDialog(HashMap<String, String> paramMap, NativeResultListener listener);

    /**
     * 邀请分享信息
     *
     * @param paramMap 数据
     */
    public native void invite(HashMap<String, String> paramMap);

    /**
     * 判断邀请是否可用
     *
     * @param paramMap 数据
     */
    public native Boolean inviteEnable(HashMap<String, String> paramMap);

    /**
     * 更新用户信息
     *
     * @param tag      指定类型
     * @param listener 提供结果回调
     */
    public native void updateUserInfo(final int tag, NativeResultListener listener);

    /**
     * 更新用户信息
     *
     * @param tag       指定类型
     * @param requestId 请求ID
     */
    public native void updateUserInfo(int tag, int requestId);


    /**
     * 获取用户信息
     *
     * @param tag 指定类型
     * @return 用户信息
     */
    public native HashMap<String, String> getUserInfo(int tag);


    /**
     * 设置用户信息
     *
     * @param tag        指定类型
     * @param resultInfo 用户信息
     */
    public native void setUserInfo(int tag, HashMap<String, String> resultInfo);

    /**
     * 获取登录信息
     *
     * @param tag 指定类型
     * @return 登录信息
     */
    public native HashMap<String, String> getLoginResult(int tag);

    /**
     * 向人讨要权限
     */
    public native void askPeopleForSomething(final int requestId, final String[] permissions, final String title,
                                             final String dialogMessage, final int imgId);

    /**
     * 设置微信AppId
     *
     * @param s 微信AppId
     */
    public native void setWxAppid(String s);

    /**
     * 打开指定页面
     */
    public native void launchPage(int errCode, String url, String callback);

    /**
     * 打开指定应用
     */
    public native void openApplication(int errCode);

    /**
     * 打开微信客服
     *
     * @param callback 提供结果回调
     */
    public native void openWxCustomer(String code, String userId, NativeResultListener callback);


    /**
     * 注册小程序回调
     *
     * @param callback 回调事件
     */
    public native void registerMiniProgramCallbacks(EventCallback callback);

    /**
     * 注册微信配置回调
     *
     * @param callback 回调事件
     */
    public native void registerWxConfigCallback(StringResultListener callback);

    /**
     * 启动小程序
     */
    public native void launchMiniProgram(int errCode, String username, String path);


    /**
     * 小程序结果分发
     */
    public native void dispatchLaunchMiniProgramResult(int errCode, String originInfo, String extInfo);

    /**
     * APP启动结果分发
     */
    public native void dispatchLaunchAppResult(String id, int errCode, String originInfo, String extInfo);

    /**
     * 初始化
     */
    public native void init();

    /**
     * Each of these eleven methods takes the Activity followed by the arguments of the matching
     * Activity callback; for example activityOnSaveInstanceState carries the Bundle and
     * activityOnNewIntent carries the Intent.
     */
    public native void activityOnActivityResult(Activity activity, int errCode, int reqCode, Intent intent);

    public native void activityOnConfigurationChanged(Activity activity, Configuration configuration);

    public native void activityOnCreate(Activity activity);

    public native void activityOnDestroy(Activity activity);

    public native void activityOnNewIntent(Activity activity, Intent intent);

    public native void activityOnPause(Activity activity);

    public native void activityOnRestart(Activity activity);

    public native void activityOnResume(Activity activity);

    public native void activityOnSaveInstanceState(Activity activity, Bundle bundle);

    public native void activityOnStop(Activity activity);

    /**
     * Spelled with a lower-case o, unlike its siblings; native method binding and any reflective
     * lookup must use this exact name.
     */
    public native void activityonStart(Activity activity);

    /**
     * 默认回调
     */
    public static class DefaultResultCallback implements NativeResultListener {
        static {
            // Runs its own registration call with a different integer from the outer class, and
            // only when this nested class is first initialized, not when SocialManager is.
            TB6U4N8Xq.classes2Init0(139);
        }

        /**
         * Accepts the manager but does not store it, so the callback keeps no reference to it.
         */
        public DefaultResultCallback(SocialManager socialManager) {
        }

        /**
         * Receives a NativeConfig result; its body is native.
         */
        @Override
        public native void onResult(NativeConfig result);
    }

    /**
     * Runnable that keeps the HashMap given at construction for its native run; MapTaskC and
     * MapTask below have the same shape, each with its own registration integer.
     */
    public static class MapTaskB implements Runnable {
        public final HashMap params;

        static {
            TB6U4N8Xq.classes2Init0(67);
        }

        public MapTaskB(SocialManager socialManager, HashMap hashMap) {
            // Stores the map reference without copying it, so entries the caller changes after
            // construction but before run are what run sees.
            this.params = hashMap;
        }

        public native void run();

        public static class MapTaskBCallback implements NativeResultListener {
            static {
                TB6U4N8Xq.classes2Init0(959);
            }

            /**
             * Takes the enclosing task but does not keep it, unlike IdPairCallback,
             * IndexTaskCallback and the PairTask callbacks, which each store theirs in a task
             * field.
             */
            public MapTaskBCallback(MapTaskB task) {
            }

            public native void onResult(NativeConfig result);
        }
    }

    public static class MapTaskC implements Runnable {
        public final HashMap params;

        static {
            TB6U4N8Xq.classes2Init0(715);
        }

        public MapTaskC(SocialManager socialManager, HashMap hashMap) {
            this.params = hashMap;
        }

        public native void run();

        public static class MapTaskCCallback implements NativeResultListener {
            static {
                TB6U4N8Xq.classes2Init0(724);
            }

            public MapTaskCCallback(MapTaskC task) {
            }

            public native void onResult(NativeConfig result);
        }
    }

    public static class MapTask implements Runnable {
        public final HashMap params;

        static {
            TB6U4N8Xq.classes2Init0(456);
        }

        public MapTask(SocialManager socialManager, HashMap hashMap) {
            this.params = hashMap;
        }

        public native void run();

        public static class MapTaskCallback implements NativeResultListener {
            static {
                TB6U4N8Xq.classes2Init0(967);
            }

            public MapTaskCallback(MapTask task) {
            }

            public native void onResult(NativeConfig result);
        }
    }

    /**
     * The only task here that keeps the manager reference, holding it together with a key string
     * and an agent for its native run.
     */
    public static class AgentTask implements Runnable {
        public final SocialManager manager;
        public final String key;
        public final SocialAgent agent;

        static {
            TB6U4N8Xq.classes2Init0(674);
        }

        public AgentTask(SocialManager socialManager, String key, SocialAgent agent) {
            this.manager = socialManager;
            this.key = key;
            this.agent = agent;
        }

        public native void run();
    }

    /**
     * Pairs a parameter map with a NativeResultListener for run; MapCallbackTask below has
     * identical fields and constructor but its own registration integer.
     */
    public static class MapAndCallbackTask implements Runnable {
        public final HashMap params;
        public final NativeResultListener listener;

        static {
            TB6U4N8Xq.classes2Init0(53);
        }

        public MapAndCallbackTask(SocialManager socialManager, HashMap hashMap, NativeResultListener nativeResultListener) {
            this.params = hashMap;
            // Neither argument is checked, so a null map or listener is stored as is.
            this.listener = nativeResultListener;
        }

        public native void run();
    }

    public static class MapCallbackTask implements Runnable {
        public final HashMap params;
        public final NativeResultListener listener;

        static {
            TB6U4N8Xq.classes2Init0(34);
        }

        public MapCallbackTask(SocialManager socialManager, HashMap hashMap, NativeResultListener nativeResultListener) {
            this.params = hashMap;
            this.listener = nativeResultListener;
        }

        public native void run();
    }

    /**
     * Keeps the constructor's errCode under the name code together with a listener;
     * IntCallbackTask below has the same fields and constructor.
     */
    public static class IdCallbackTask implements Runnable {
        public final int code;
        public final NativeResultListener listener;

        static {
            TB6U4N8Xq.classes2Init0(600);
        }

        public IdCallbackTask(SocialManager socialManager, int errCode, NativeResultListener nativeResultListener) {
            this.code = errCode;
            this.listener = nativeResultListener;
        }

        public native void run();
    }

    public static class IntCallbackTask implements Runnable {
        public final int code;
        public final NativeResultListener listener;

        static {
            TB6U4N8Xq.classes2Init0(1051);
        }

        public IntCallbackTask(SocialManager socialManager, int errCode, NativeResultListener nativeResultListener) {
            this.code = errCode;
            this.listener = nativeResultListener;
        }

        public native void run();
    }

    /**
     * Holds only one int, stored from errCode as code; IntTaskB below has the same shape.
     */
    public static class IntTask implements Runnable {
        public final int code;

        static {
            TB6U4N8Xq.classes2Init0(71);
        }

        public IntTask(SocialManager socialManager, int errCode) {
            this.code = errCode;
        }

        public native void run();
    }

    public static class IntTaskB implements Runnable {
        public final int code;

        static {
            TB6U4N8Xq.classes2Init0(677);
        }

        public IntTaskB(SocialManager socialManager, int errCode) {
            this.code = errCode;
        }

        public native void run();
    }

    /**
     * Keeps two ints, storing the constructor's errCode as first and second as second; PairTask
     * below stores its arguments the same way.
     */
    public static class IdPairTask implements Runnable {
        public final int first;
        public final int second;

        static {
            TB6U4N8Xq.classes2Init0(732);
        }

        public IdPairTask(SocialManager socialManager, int errCode, int second) {
            this.first = errCode;
            this.second = second;
        }

        public native void run();

        public static class IdPairCallback implements NativeResultListener {
            public final IdPairTask task;

            static {
                TB6U4N8Xq.classes2Init0(120);
            }

            /**
             * Keeps a reference to its task, which gives onResult access to that task's first and
             * second values.
             */
            public IdPairCallback(IdPairTask task) {
                this.task = task;
            }

            public native void onResult(NativeConfig result);
        }
    }

    /**
     * Stores the constructor's errCode argument as index.
     */
    public static class IndexTask implements Runnable {
        public final int index;

        static {
            TB6U4N8Xq.classes2Init0(1044);
        }

        public IndexTask(SocialManager socialManager, int errCode) {
            this.index = errCode;
        }

        public native void run();

        public static class IndexTaskCallback implements NativeResultListener {
            public final IndexTask task;

            static {
                TB6U4N8Xq.classes2Init0(246);
            }

            /**
             * Keeps its task so onResult can read the task's index.
             */
            public IndexTaskCallback(IndexTask task) {
                this.task = task;
            }

            public native void onResult(NativeConfig result);
        }
    }

    public static class PairTask implements Runnable {
        public final int first;
        public final int second;

        static {
            TB6U4N8Xq.classes2Init0(1013);
        }

        public PairTask(SocialManager socialManager, int errCode, int second) {
            this.first = errCode;
            this.second = second;
        }

        public native void run();

        /**
         * PairTask has two separate callback classes, each with its own registration integer and
         * each keeping a reference to the same kind of task.
         */
        public static class PairCallbackOne implements NativeResultListener {
            public final PairTask task;

            static {
                TB6U4N8Xq.classes2Init0(985);
            }

            public PairCallbackOne(PairTask task) {
                this.task = task;
            }

            public native void onResult(NativeConfig result);
        }

        public static class PairCallbackTwo implements NativeResultListener {
            public final PairTask task;

            static {
                TB6U4N8Xq.classes2Init0(592);
            }

            public PairCallbackTwo(PairTask task) {
                this.task = task;
            }

            public native void onResult(NativeConfig result);
        }
    }

    /**
     * Holds two strings and a listener, storing the constructor's first and second arguments under
     * fields of the same names.
     */
    public static class StringCallbackTask implements Runnable {
        public final String first;
        public final String second;
        public final NativeResultListener listener;

        static {
            TB6U4N8Xq.classes2Init0(1);
        }

        public StringCallbackTask(SocialManager socialManager, String first, String second, NativeResultListener nativeResultListener) {
            this.first = first;
            this.second = second;
            this.listener = nativeResultListener;
        }

        public native void run();
    }
}
