/*
 * Collects and caches screen and device facts for the SDK: the screen's short and long sides,
 * density, physical diagonal in inches and diagonal DPI, the host app's package name and version,
 * plus a few probed device properties. All state sits in static fields, so every caller in the
 * process shares one copy. init(context) must run before getDiagonalDpi or the AppVersionInfo
 * getters return real values. getDensity re-reads the screen on demand. Most other readers pull
 * the context from AdSdkManager, so they return defaults until that context exists.
 */
package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.BatteryManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.vivo.ic.SystemUtils;
import com.vivo.mobilead.manager.AdSdkManager;
import com.vivo.mobilead.unified.base.annotation.Nullable;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public class DeviceScreenUtils {
    /**
     * Stays -1, and versionName stays "0", until AppVersionInfo.loadPackageInfo succeeds; init is
     * the only caller of that here.
     */
    private static int versionCode = -1;
    private static String versionName = "0";
    /**
     * Filled only by init, so it reads 0 before init runs.
     */
    private static long diagonalDpi;
    private static double screenDiagonalInches;
    private static String packageName = "";
    private static volatile String vivoOsInfo = "";
    /**
     * Orientation-independent: shortSide always holds the smaller of width and height, longSide
     * the larger.
     */
    private static int shortSide = 0;
    private static int longSide = 0;
    private static float density = 0F;
    /**
     * Set true only after initScreenData has read positive sides and density from a real context;
     * the 1080x1920 at 3.0 fallback leaves it false.
     */
    private static boolean screenInfoIsSuccess = false;

    public static String getVersionName() {
        return DeviceScreenUtils.versionName;
    }

    public static int getVersionCode() {
        return versionCode;
    }

    public static float getDensity() {
        // While the last read used fallback defaults, every call re-reads the metrics, so real
        // values show up once the SDK context is available; after a successful read the cached
        // density is returned.
        if (density <= 0 || !screenInfoIsSuccess) {
            initScreenData();
        }
        return density;
    }

    public static int getViewScreenY(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Index 1 is the y coordinate of the view's top-left corner in screen coordinates.
        return location[1];
    }

    public static void init(Context context) {
        try {
            // Must run first, because the DPI line below uses shortSide and longSide.
            initScreenData();
            screenDiagonalInches = computeScreenDiagonalInches();
            // pixels along the diagonal divided by the diagonal in inches
            diagonalDpi = Math.round(Math.sqrt(Math.pow(shortSide, 2) + Math.pow(longSide, 2)) / screenDiagonalInches);
            String manufacturer = Build.MANUFACTURER;
            AppVersionInfo.loadPackageInfo(context);
            packageName = context.getPackageName();
        } catch (Exception e) {
            LogUtil.logWarningWithThrowable(StringDecoder.decode(new byte[]{}, 70),
                    StringDecoder.decode(new byte[]{}, 51), e);
            // Only the diagonal is reset to 5 inches; fields assigned before the exception keep
            // the values they got.
            screenDiagonalInches = 5;
        }
    }

    /**
     * Returns widthPixels for the current orientation, so it swaps with the height on rotation; if
     * the context, resources, metrics or configuration is null it falls back to
     * DensityUtils.dip2px of 1080.
     */
    public static int getDisplayWidthPx(Context context) {
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                if (displayMetrics != null) {
                    Configuration con = resources.getConfiguration();
                    if (con != null) {
                        return displayMetrics.widthPixels;
                    }
                }
            }
        }
        return DensityUtils.dip2px(context, 1080);
    }

    public static int getScreenHeight() {
        return DensityUtils.getScreenHeight(AdSdkManager.getInstance().getContext());
    }

    public static int getShortSidePx(Context context) {
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                if (displayMetrics != null) {
                    Configuration configuration = resources.getConfiguration();
                    if (configuration != null) {
                        // Unlike getDisplayWidthPx, this always yields the portrait width: a
                        // landscape 2340x1080 display returns heightPixels, 1080.
                        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            return displayMetrics.heightPixels;
                        }
                        return displayMetrics.widthPixels;
                    }
                }
            }
        }
        return DensityUtils.dip2px(context, 1080);
    }

    public static int getScreenWidth() {
        return DensityUtils.getScreenWidth(AdSdkManager.getInstance().getContext());
    }

    public static String getPackageName() {
        // Lazy lookup: DeviceInfo is tried first, then the context's own package name; without an
        // SDK context the field stays "" and the lookup repeats on the next call.
        if (TextUtils.isEmpty(packageName)) {
            Context context = AdSdkManager.getInstance().getContext();
            if (context != null) {
                packageName = DeviceInfo.getInstance(context).getPackageName();
                if (TextUtils.isEmpty(packageName)) {
                    packageName = context.getPackageName();
                }
            }
        }
        return packageName;
    }

    public static String getVivoOsInfo() {
        // Non-matching devices get "" without running any command; otherwise the secondary
        // command's first line is placed before the primary's.
        if (SystemUtils.isVivoPhone()) {
            return readShellOutputSecondary() + readShellOutputPrimary();
        }
        return "";
    }

    private static void initScreenData() {
        try {
            // With no SDK context, portrait 1080x1920 at density 3.0 is assumed and the success
            // flag stays false, so getDensity will retry.
            if (AdSdkManager.getInstance().getContext() == null) {
                shortSide = 1080;
                longSide = 1920;
                density = 3.0f;
                return;
            }
            int widthPixels = AdSdkManager.getInstance().getContext().getResources().getDisplayMetrics().widthPixels;
            int heightPixels = AdSdkManager.getInstance().getContext().getResources().getDisplayMetrics().heightPixels;
            // Comparing the two values makes the result independent of the current rotation.
            if (heightPixels < widthPixels) {
                longSide = widthPixels;
                shortSide = heightPixels;
            } else {
                longSide = heightPixels;
                shortSide = widthPixels;
            }
            density = AdSdkManager.getInstance().getContext().getResources().getDisplayMetrics().density;
            // A zero side or density leaves the flag false even though the values were stored.
            if (shortSide > 0 && longSide > 0 && density > 0) {
                screenInfoIsSuccess = true;
            }
        } catch (Exception e) {
            LogUtil.logWarningWithThrowable(StringDecoder2.decode(new byte[]{}, 199),
                    StringDecoder.decode(new byte[]{}, 89), e);
            shortSide = 1080;
            longSide = 1920;
            density = 3.0f;
        }

        // Logs the values on every call, including the fallback paths.
        LogUtil.logInfo(StringDecoder2.decode(new byte[]{}, 184), StringDecoder.decode(new byte[]{}, 62) + shortSide
                + StringDecoder.decode(new byte[]{}, 154) + longSide + StringDecoder2.decode(new byte[]{}, 46) + density);
    }

    public static long getElapsedRealtime() {
        // Milliseconds since boot, counting deep sleep, so wall-clock changes do not affect it.
        return SystemClock.elapsedRealtime();
    }

    /**
     * 获取屏幕实际尺寸(单位:英寸)
     *
     * @return 屏幕尺寸
     */
    private static double computeScreenDiagonalInches() {
        // 5 inches is returned below API 17, when there is no context, or when measuring fails.
        double screenDiagonalInches = 5;
        if (Build.VERSION.SDK_INT >= 17) {
            Context context = AdSdkManager.getInstance().getContext();
            if (context == null) {
                return screenDiagonalInches;
            }
            try {
                WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 208));
                Point realSize = new Point();
                // getRealSize gives the full panel including system bars, unlike DisplayMetrics
                // width and height.
                wm.getDefaultDisplay().getRealSize(realSize);
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                // Each side in pixels is divided by that axis's physical DPI; xdpi is a float, so
                // the division is not integer division. Example: 1080x2340 at 403 dpi on both axes
                // gives 2.68 and 5.81 inches, and sqrt(7.18 + 33.71) ≈ 6.39.
                screenDiagonalInches = Math.sqrt(Math.pow(realSize.x / metrics.xdpi, 2) + Math.pow(realSize.y / metrics.ydpi, 2));
            } catch (Exception e) {
                VOpenLog.w(StringDecoder2.decode(new byte[]{}, 112), e.getMessage() + "");
            }
        }
        return screenDiagonalInches;
    }

    @Nullable
    private static String readShellOutputPrimary() {
        BufferedReader b = null;
        String rtData = "";
        try {
            // Only the first output line is read, and any exception, including a failed exec,
            // yields "".
            Process p = Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{}, 107));
            b = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            rtData = b.readLine();
        } catch (Exception e) {
            rtData = "";
        } finally {
            try {
                if (b != null) {
                    b.close();
                }
            } catch (Exception ex) {
            }
        }
        return rtData;
    }

    @Nullable
    private static String readShellOutputSecondary() {
        BufferedReader b = null;
        String rtData = "";
        try {
            // Same structure as readShellOutputPrimary, with a different command string.
            Process p = Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{}, 83));
            b = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            rtData = b.readLine();
        } catch (Exception e) {
            rtData = "";
        } finally {
            try {
                if (b != null) {
                    b.close();
                }
            } catch (Exception ex) {
            }
        }
        return rtData;
    }

    public static String getVivoProperty() {
        // Only a non-empty result is cached, so an empty or failed lookup is tried again on every
        // call.
        if (!TextUtils.isEmpty(vivoOsInfo)) {
            return vivoOsInfo;
        }

        try {
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, 93));
            Method method = cls.getMethod(StringDecoder2.decode(new byte[]{}, 252), String.class, String.class);
            // The method is reached by reflection with two string arguments; for a static method
            // Java ignores the receiver passed to invoke.
            vivoOsInfo = (String) method.invoke(cls, StringDecoder.decode(new byte[]{}, 102), StringDecoder.decode(new byte[]{}, 144));
            return vivoOsInfo;
        } catch (Throwable e) {
            VOpenLog.w(StringDecoder2.decode(new byte[]{}, 30), StringDecoder.decode(new byte[]{}, 107) + e.getMessage());
            return "";
        }
    }

    /**
     * Both setters return their argument, so they can be used inside an expression.
     */
    public static int setVersionCode(int version) {
        versionCode = version;
        return version;
    }

    public static String setVersionName(String version) {
        versionName = version;
        return version;
    }

    public static long getDiagonalDpi() {
        return diagonalDpi;
    }

    public static String getBatteryCapacity(Context mContext) {
        String capacity = StringDecoder.decode(new byte[]{}, 211);
        // Below API 21, or when reading fails, the decoded default string is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                BatteryManager batteryManager = (BatteryManager) mContext.getSystemService(StringDecoder2.decode(new byte[]{}, 129));
                // A null BatteryManager yields "-1"; otherwise the integer property with id 4 is
                // returned as a decimal string.
                capacity = String.valueOf(batteryManager != null ? batteryManager.getIntProperty(4) : -1);
            } catch (Exception e) {

                VOpenLog.w(StringDecoder2.decode(new byte[]{}, 241), e.getMessage() + "");
            }

        }
        return capacity;
    }

    public static int[] getLocationOnScreen(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    /**
     * Returns the right and bottom edges of the view's visible rectangle in global coordinates,
     * that is, its bottom-right visible corner.
     */
    public static int[] getGlobalVisibleCorner(View view) {
        Rect r = new Rect();
        view.getGlobalVisibleRect(r);
        int x = r.right;
        int y = r.bottom;
        return new int[]{x, y};
    }

    public static boolean isLandscape(Context context) {
        if (context == null) {
            return false;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return false;
        }
        Configuration configuration = resources.getConfiguration();
        if (configuration == null) {
            return false;
        }

        // Any orientation other than ORIENTATION_LANDSCAPE, including square or undefined, gives
        // false, as does a null context, resources or configuration.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return true;
        }
        return false;
    }

    /**
     * Takes one of three paths by API level: reflection over the window's superclass on R and
     * above, invokeNoArgMethod on P up to R, and a reflected integer compared with 2 below P. A
     * null result leaves the answer false, an Exception is logged and gives false, and any other
     * Throwable gives false without logging; the result is logged on every path.
     */
    public static boolean hasNotch(Activity activity) {
        boolean ret = false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Method triggerReflect = null;
                Window window = activity.getWindow();
                Class clazz = window.getClass();
                if (null != clazz) {
                    Class superClazz = clazz.getSuperclass();
                    if (null != superClazz) {
                        Method[] methods = superClazz.getDeclaredMethods();
                        // If several declared methods share the searched name, the last one in
                        // getDeclaredMethods order is kept.
                        for (int i = 0; i < methods.length; i++) {
                            Method currentMethod = methods[i];
                            if (null != currentMethod && StringDecoder2.decode(new byte[]{}, 88).equals(currentMethod.getName())) {
                                triggerReflect = currentMethod;
                            }
                        }
                    }
                }
                if (null == triggerReflect) {
                    LogUtil.logWarning(StringDecoder.decode(new byte[]{}, 154), StringDecoder.decode(new byte[]{}, 182));
                } else {
                    // The first method is invoked on the window itself, and its result is searched
                    // for the second method.
                    Object reflectTarget = triggerReflect.invoke(window);
                    if (null != reflectTarget) {
                        Method[] targetMethods = reflectTarget.getClass().getDeclaredMethods();
                        for (int i = 0; i < targetMethods.length; i++) {
                            Method currentMethod = targetMethods[i];
                            if (null != currentMethod && StringDecoder2.decode(new byte[]{}, 228).equals(currentMethod.getName())) {
                                triggerReflect = currentMethod;
                            }
                        }
                        Object result = triggerReflect.invoke(reflectTarget);
                        // Unboxing assumes the reflected method returns a Boolean; any other type
                        // throws and is handled by the catch blocks.
                        ret = (boolean) result;
                    }
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Object result = invokeNoArgMethod(activity, StringDecoder2.decode(new byte[]{}, 16),
                        StringDecoder.decode(new byte[]{}, 32));
                if (result != null) {
                    ret = (Boolean) result;
                }
            } else {
                Object result = invokeNoArgMethod(activity, StringDecoder.decode(new byte[]{}, 229),
                        StringDecoder.decode(new byte[]{}, 82));
                if (result != null && ((Integer) result).intValue() == 2) {
                    ret = true;
                }
            }
        } catch (Exception e) {
            LogUtil.logWarningWithThrowable(StringDecoder.decode(new byte[]{}, 204), StringDecoder.decode(new byte[]{}, 191), e);
        } catch (Throwable t) {
            ret = false;
        }
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 187), StringDecoder.decode(new byte[]{}, 14) + ret);
        return ret;
    }

    /**
     * Loads the class by name, looks up a public no-argument method, which may be inherited, and
     * invokes it on c; any exception, including a missing class or method, returns null.
     */
    private static Object invokeNoArgMethod(Object c, String className, String methodName) {
        try {
            Class clazz = Class.forName(className);
            Method method = clazz.getMethod(methodName);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(c);
            }

        } catch (Exception e) {
            e.getMessage();
        }
        return null;
    }

    /**
     * Settings.System.getInt throws when the key is absent, so a missing or unreadable setting
     * yields -1.
     */
    public static int getSystemSettingInt(Context context) {
        ContentResolver localContentResolver = context.getContentResolver();
        int i = -1;
        try {
            i = Settings.System.getInt(localContentResolver, StringDecoder.decode(new byte[]{}, 58));
        } catch (Exception error) {
        }
        return i;
    }

    /**
     * Copies the host package's version code and name into the outer class, and keeps the install
     * and update times, both milliseconds since the epoch from PackageInfo. The getters return 0
     * until loadPackageInfo has succeeded.
     */
    static public class AppVersionInfo {
        private static volatile long firstInstallTime;
        private static volatile long lastUpdateTime;

        static public void loadPackageInfo(Context context) {
            PackageManager pm = context.getPackageManager();
            if (null != pm) {
                try {
                    PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
                    if (null != packageInfo) {
                        DeviceScreenUtils.setVersionCode(packageInfo.versionCode);
                        DeviceScreenUtils.setVersionName(packageInfo.versionName);

                        DeviceScreenUtils.AppVersionInfo.firstInstallTime = packageInfo.firstInstallTime;
                        lastUpdateTime = packageInfo.lastUpdateTime;
                    }
                } catch (Exception e) {
                    LogUtil.logInfo(StringDecoder2.decode(new byte[]{}, 164), StringDecoder2.decode(new byte[]{}, 17) + e);
                }
            }
        }

        public static long getFirstInstallTime() {
            return firstInstallTime;
        }

        public static long getLastUpdateTime() {
            return lastUpdateTime;
        }

        /**
         * Delegates to the outer class, so it reads -1 until loadPackageInfo has run.
         */
        public static int getPackageVersionCode() {
            return DeviceScreenUtils.getVersionCode();
        }

        public static String getPackageVersionName() {
            return DeviceScreenUtils.getVersionName();
        }
    }

}
