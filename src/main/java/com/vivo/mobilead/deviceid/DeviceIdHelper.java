/*
 * Keeps one lazily created instance that caches the device OAID and VAID, plus a tracking state
 * for manufacturers matched by isSpecialManufacturer. For those manufacturers the getters read the
 * values directly through DeviceIdUtils with the stored context. For other manufacturers they call
 * init. init runs at most once: it tries OaidProvider for a matching brand, then starts
 * MdidSdkHelper with a proxy listener that writes oaid and vaid, then registers idListener. Values
 * that callbacks deliver later only appear on a later getter call, and setContext must come first
 * because the getters pass the stored context.
 */
package com.vivo.mobilead.deviceid;

import app.logging.Logger;
import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.vivo.mobilead.device.IdCallback;
import com.vivo.mobilead.device.IdListenerRegistry;
import com.vivo.mobilead.provider.DeviceIdUtils;
import com.vivo.mobilead.identifier.vendor.OaidProvider;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class DeviceIdHelper {
    private String oaid; //设备OAID
    private String vaid;
    private Context context;//上下文，由外部设置以复用
    private boolean initSucceeded; //初始化是否成功
    /**
     * Stays -1 for other manufacturers. Once a query stores 0, 1 or 2, the query is not run again.
     */
    private int trackingState = -1;
    private DeviceIdHelper(){}
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built object.
     */
    private static volatile DeviceIdHelper instance = null;
    //防止多次初始化
    private volatile boolean initStarted = false;

    /**
     * 判断品牌是否需要特别处理
     * @return true 需要 false 不需要
     */
    private static  boolean isSpecialBrand(){
        String brand = Build.BRAND;
        String specialBrand = StringDecoder2.decryptString(new byte[]{}, 81);
        // A null Build.BRAND makes equalsIgnoreCase return false rather than throw.
        return specialBrand.equalsIgnoreCase(brand);
    }

    /**
     * application 调用此方法，设置context
     * 注意不要设置 Activity 的 Context，可能会造成内存泄露
     * @param context context
     */
    public void setContext(Context context) {
        // A context without an application context is ignored. Otherwise the given context itself
        // is stored, not its application context.
        if (context == null || context.getApplicationContext()==null){
            return;
        }
        this.context = context;
    }

    /**
     * 判断制造商是否需要特别处理
     * @return true 处理 false 不处理
     */
    private static boolean isSpecialManufacturer(){
        String manufacturer = Build.MANUFACTURER;
        if (TextUtils.isEmpty(manufacturer) ){
            return false;
        }
        String manufacturerKeyword = StringDecoder.decode(new byte[]{}, 218);
        String manufacturerPrefix = StringDecoder.decode(new byte[]{}, 50);

        // The lowercased manufacturer matches when it contains the keyword anywhere or starts with
        // the prefix.
        return manufacturer.toLowerCase().contains(manufacturerKeyword) || manufacturer.toLowerCase().startsWith(manufacturerPrefix);
    }

    /**
     * 查询是否勾选跟踪，只针对需要特别处理的制造商
     * @return 0、1 为查询到的状态，2 为未知，-1 为不需特别处理的制造商
     */
    public int getTrackingState() {
        // The query runs only while the state is still -1, so its result is cached for every later
        // call.
        if (trackingState == -1 && isSpecialManufacturer()){
            trackingState = queryTrackingState(context);
        }
        return trackingState;
    }

    //处理特定制造商的跟踪状态
    private int queryTrackingState(Context context) {
        // An exception, or a result equal to neither decoded value, falls through to 2 (unknown).
        try {
            String result = DeviceIdUtils.getTrackingStatus(context);
            String firstState = StringDecoder2.decryptString(new byte[]{}, 61);
            if (firstState.equals(result)) {
                return 1;
            }
            String secondState = StringDecoder2.decryptString(new byte[]{}, 162);
            if (secondState.equals(result)) {
                return 0;
            }
        } catch (Exception e) {
        }
        return 2;
    }

    public String getOaid(){
        // An empty string counts as missing and triggers a new lookup.
        if (!TextUtils.isEmpty(oaid)){
            return oaid;
        }
        // 特定制造商直接获取，不需要初始化
        if (isSpecialManufacturer()){
            // The direct path skips init. A null or empty result is retried on the next call.
            oaid = DeviceIdUtils.getOaid(context);
        }else {
            // After the first call init returns at once, so later calls only return whatever a
            // callback has stored since.
            init(context);
        }

        return oaid;
    }

    public String getVaid(){
        if (!TextUtils.isEmpty(vaid)){
            return vaid;
        }
        if (isSpecialManufacturer()){
            vaid = DeviceIdUtils.getVaid(context);
        }else {
            // Only the proxy listener in init writes vaid. OaidProvider and idListener set only
            // oaid.
            init(context);
        }
        return vaid;
    }

    public static DeviceIdHelper getInstance() {
        if (instance == null) {
            synchronized (DeviceIdHelper.class) {
                if (instance == null) {
                    instance = new DeviceIdHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化并获取设备标识
     *
     * @param context context
     */
    public void init(Context context) {
        //防止多次初始化
        if (initStarted){
            // The flag is set before any work, so an init that throws or returns early is never
            // retried.
            return;
        }
        try {
            //防止多次执行
            initStarted = true;
            // Android 6.0 (API 23) 不做获取
            if (Build.VERSION.SDK_INT != 23) {
                // 特定品牌先尝试使用对应的接口获取
                if (isSpecialBrand()){
                    try {
                        // If the class is absent, forName throws, the provider is skipped, and the
                        // SDK path runs instead.
                        Class.forName(StringDecoder.decode(new byte[]{}, 202));
                        oaid = OaidProvider.getOaid(context);
                    } catch (Throwable throwable) {
                        // ignore
                    }

                    // A non-empty OAID from the provider returns early, skipping both the SDK
                    // start and the registry.
                    if (!TextUtils.isEmpty(oaid)) {
                        return;
                    }
                }

                try {
                    // If any of the three classes is absent, the SDK start is skipped and an error
                    // is logged. Registration below still runs.
                    Class.forName(StringDecoder.decode(new byte[]{}, 171));
                    Class.forName(StringDecoder.decode(new byte[]{}, 54));
                    Class.forName(StringDecoder.decode(new byte[]{}, 85));

                    // 联接SDK
                    InvocationHandler invocationHandler = new InvocationHandler() {
                        private void storeIds(Object idSupplier){

                            // Arguments that are not an IdSupplier are ignored. A getter that
                            // throws leaves the fields as they were.
                            if(idSupplier instanceof IdSupplier){
                                IdSupplier supplier = (IdSupplier)idSupplier;
                                try {
                                    oaid = supplier.getOAID();
                                    vaid = supplier.getVAID();
                                }catch (Throwable ignore){
                                    // ignore
                                }

                            }

                        }

                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                            // Every interface method routes here. With one argument the supplier
                            // is args[0], with two it is args[1], any other count is ignored, and
                            // null is always returned.
                            if (args != null){
                                // 单个时
                                if (args.length==1){
                                    Object observer = args[0];
                                    storeIds(observer);
                                }
                                // 两个时
                                else if (args.length==2){
                                    Object observer = args[1];
                                    storeIds(observer);
                                }
                            }
                            return null;
                        }

                    };
                    Object proxy = Proxy.newProxyInstance(IIdentifierListener.class.getClassLoader(), new Class<?>[]{IIdentifierListener.class},invocationHandler);

                    MdidSdkHelper.InitSdk(context, true, (IIdentifierListener) proxy);
                }catch (Throwable throwable){
                    String tag = StringDecoder2.decryptString(new byte[]{}, 99);
                    String error = StringDecoder2.decryptString(new byte[]{}, 148);
                    Logger.error(tag, error);
                }
                // Runs whether or not the SDK path succeeded. idListener can later overwrite oaid.
                IdListenerRegistry.register(context,idListener);
            }
        }catch (Exception e){

        }

    }

    //内部接口回调
    private IdCallback idListener = new IdCallback() {
        // Overwrites any oaid already stored.
        @Override
        public void onSuccess(final String str) {
            //接口回调成功
            initSucceeded = true;
            //并且保持oaid引用
            oaid = str;
        }

        // Leaves the stored oaid unchanged.
        @Override
        public void onFailure(Exception e) {
            //接口回调失败
            initSucceeded = false;
        }
    };
}
