/*
 * Payment state holder whose Java side only declares fields and static accessors, while its
 * behaviour runs in native methods: init, the Activity and Application lifecycle hooks, pay
 * requests and dialogs. Those methods share instance state through public fields: lists of pay
 * agents, order records and pending items, a name-to-index map, flags, counters, and Runnable
 * callbacks that start null. The static accessors take the instance as an argument and return its
 * fields directly, and dispatchItem forwards to the final native OooO0oo.
 */
package app.pay;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.util.TB6U4N8Xq;
import android.widget.LinearLayout;

import app.sdk.channel.model.ItemInfo;
import app.sdk.channel.model.ResultInfo;
import app.task.registry.ServiceLocator;
import app.security.crypto.codec.text.StringDecoder;
import com.order.store.model.OrderRecord;
import com.sdk.pay.agent.BasePayAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PaymentManager extends ServiceLocator {
    /**
     * Static lists shared by every instance. Both are created in the static block right after the
     * classes2Init0 call, so they are non-null once the class is initialized.
     */
    public static final List<String> includedNames;
    public static final List<String> excludedNames;
    public int currentType;
    /**
     * Maps a name to an int index; it is empty at construction, and no Java method here writes to
     * it.
     */
    public final HashMap<String, Integer> indexByName = new HashMap<>();
    public int state = 0;
    public final List<BasePayAgent> payAgents = new ArrayList<>();
    public final List<OrderRecord> orderRecords = new ArrayList<>();
    public final List<ConfigData> pendingItems = new ArrayList<>();
    /**
     * These callback slots start null and the static getters return them as stored, so a caller
     * must check for null before running one.
     */
    public Runnable onPaySuccess = null;
    public Runnable onExitConfirm = null;
    public Runnable onInitSuccess = null;
    public Runnable onPayCancel = null;
    public Runnable onLogout = null;
    public Runnable onLoginDone = null;
    public Runnable exitGameCallback = null;
    public Runnable privilegeCallback = null;
    public int retryCount = 0;
    /**
     * Starts at -1, while retryCount and pendingCount start at 0; code that reads it before any
     * native update sees -1.
     */
    public int selectedIndex = -1;
    public String lastMessage = "";
    public boolean initialized = false;
    public boolean paying = false;
    public boolean exiting = false;
    public ResultListener resultListener = null;
    public List<ItemCallback> itemCallbacks = new ArrayList<>();
    public int pendingCount = 0;
    /**
     * Computed once per instance during construction by StringDecoder.decode over a fixed byte
     * array and the key 67; getConfigValue returns this stored result.
     */
    public String configValue = StringDecoder.decode(new byte[]{51, 82, 43, 6, 107, 10, 100, 5, 98,
            7, 117}, 67);
    public List<PaySubResultCallback> paySubResultCallbacks = new ArrayList<>();
    /**
     * Anonymous ItemListener created per instance. Its OoOOoo is native, and its own static block
     * runs when that anonymous class loads, separately from the outer class's block.
     */
    public ItemListener itemListener = new ItemListener() {
        static {
            TB6U4N8Xq.classes2Init0(805);
        }

        @Override
        public native void OoOOoo(ConfigData item);
    };
    public SettingsStore settingsStore = new SettingsStore();
    public ProgressDialog progressDialog = null;

    static {
        TB6U4N8Xq.classes2Init0(117);
        includedNames = new ArrayList<>();
        excludedNames = new ArrayList<>();
    }

    /**
     * Static accessors like this take the manager explicitly and hand back the field itself, not a
     * copy.
     */
    public static ItemListener getItemListener(PaymentManager manager) {
        return manager.itemListener;
    }

    /**
     * Returns the live raw List, so adding or removing through it changes the manager's own
     * itemCallbacks; the same holds for getPendingItems.
     */
    public static List getItemCallbacks(PaymentManager manager) {
        return manager.itemCallbacks;
    }

    public static native void O0oO0O(LinearLayout layout);

    public static ResultListener getResultListener(PaymentManager manager) {
        return manager.resultListener;
    }

    public static List getPendingItems(PaymentManager manager) {
        return manager.pendingItems;
    }

    /**
     * Static native method returning a PaymentManager; whether it returns the same instance each
     * time is decided natively.
     */
    public static native PaymentManager OOo0Ooo();

    public static String getConfigValue(PaymentManager manager) {
        return manager.configValue;
    }

    public static Runnable getOnLogout(PaymentManager manager) {
        return manager.onLogout;
    }

    public static Runnable getOnPaySuccess(PaymentManager manager) {
        return manager.onPaySuccess;
    }

    public static Runnable getOnInitSuccess(PaymentManager manager) {
        return manager.onInitSuccess;
    }

    public static Runnable getOnLoginDone(PaymentManager manager) {
        return manager.onLoginDone;
    }

    /**
     * Static bridge to the final instance method OooO0oo, so code holding only a manager reference
     * can pass it an item.
     */
    public static void dispatchItem(PaymentManager manager, ConfigData item) {
        manager.OooO0oo(item);
    }

    public static Runnable getOnExitConfirm(PaymentManager manager) {
        return manager.onExitConfirm;
    }

    public static Runnable getOnPayCancel(PaymentManager manager) {
        return manager.onPayCancel;
    }

    public native void O0O0(int value);

    public native int O0O0O0O();

    /**
     * Takes nine arguments in this order: order id, product id, int price, product name, product
     * description, extra text, count, pay type and custom data.
     */
    public native void O0O0oo0(String orderId, String productId, int price, String productName, String productDesc,
            String extra, int count, int payType, String customData);

    public native void O0OO0();

    public native void O0OOOo(Runnable runnable);

    public native void O0OOoo0(ItemCallback callback);

    public native boolean O0o0OO0();

    public native void O0oo(ResultListener listener);

    public native void OO0OOO();

    public native void OOO0ooOO();

    public native int OOo0O0o0(int index);

    public native BasePayAgent OOo0OO(int index);

    public native Context OOoO0O();

    public native void OOoOo(ConfigData item);

    public native void OOoo0o(ResultInfo result, ItemInfo item);

    public native void OOooO(ConfigData item);

    public final native void Oo0();

    public final native Bitmap Oo0oO(Drawable drawable);

    public final native Bitmap OoOOoo();

    public final native void OooO0oo(ConfigData item);

    public final native void a(Context context);

    /**
     * These activityOn methods mirror the Android Activity lifecycle callbacks and take the same
     * arguments, for example requestCode, resultCode and the result Intent for onActivityResult.
     */
    public native void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public native void activityOnCreate(Activity activity);

    public native void activityOnDestroy(Activity activity);

    public native void activityOnNewIntent(Activity activity, Intent intent);

    public native void activityOnPause(Activity activity);

    public native void activityOnResume(Activity activity);

    public native void activityOnStart(Activity activity);

    public native void addPaySubResultCallback(PaySubResultCallback callback);

    /**
     * Takes both the Application and its base Context; in Android, attachBaseContext runs before
     * onCreate.
     */
    public native void applicationAttachBaseContext(Application application, Context base);

    public native void applicationOnCreate(Application application);

    public native Application getApplication();

    public native int getDefaultPayType();

    public native int getMarketType();

    public native void init(Context context);

    public native boolean isCertificationed();

    public native boolean isExitGame();

    public native boolean isMoreGame();

    public final native int o0();

    /**
     * Takes a whole list of pay agents, while ooOO0O and ooo0OOOO each take a single BasePayAgent.
     */
    public final native boolean o0OOO0o(List<BasePayAgent> agents);

    public native void o0OOoo(Runnable runnable);

    public final native void o0ooOOOO();

    public native void oO0O0oo(ConfigData item);

    public native void oO0o0();

    public native void oOOOO0(ConfigData item);

    public native void oOOooo();

    public native void oOooo0(int value);

    public native void ooO0O0OO(int value);

    public native void ooO0oO();

    public final native boolean ooOO0O(BasePayAgent agent);

    public native String ooOooO0(String key);

    public native void ooo0OOOO(BasePayAgent agent);

    public native void ooooO0O0(String title, String message);

    public native void ooooOO(int value);

    public native void ooooOOo0(Context context);

    public native boolean ooooOo0(int index);

    public native boolean openAppraise();

    /**
     * Placeholder has no methods, so any object implementing it can be passed here and to
     * setCCertificationListener.
     */
    public native void openCertification(Placeholder listener);

    public native void openExitGame();

    public native boolean openMarket(String packageName);

    public native void openMoreGame();

    public native void setCCertificationListener(Placeholder listener);

    public native void setOpenExitGameCallback(Runnable callback);

    public native void setvivoPrivilegeGame(Runnable callback);

    public interface Placeholder {}

    public interface ItemCallback {
        // implemented natively, so the method keeps its bound name
        void OoOOoo(ConfigData item);
    }

    /**
     * Has no methods; addPaySubResultCallback takes one, and paySubResultCallbacks holds a list of
     * them.
     */
    public interface PaySubResultCallback {}

    /**
     * Both methods are abstract, so implementations must handle agent and item results. They are
     * implemented natively, so they keep their bound names.
     */
    public interface ResultListener {
        void Oo0oO(BasePayAgent agent);

        void OoOOoo(ConfigData item);
    }

    public interface SelectionCallback {
        void onSelected(ConfigData item);

        void onCancelled();
    }

    /**
     * Told a trade's result, or that the trade was left; implemented natively, so the methods keep
     * their bound names.
     */
    public interface ExitListener {
        void Oo0oO(ConfigData tradeResult);

        void OoOOoo();
    }

    public interface ItemListener {
        // implemented natively, so the method keeps its bound name
        void OoOOoo(ConfigData item);
    }
}
