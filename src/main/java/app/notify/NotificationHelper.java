package app.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.util.TB6U4N8Xq;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.security.crypto.codec.text.TextCodec.StringDecoder2;

import com.yq.bjbjhcrmj.vivo.R;

import java.io.File;
import java.util.HashMap;

/**
 * 通知栏助手类
 */
public class NotificationHelper {

    public int iconResId = R.drawable.b0i;
    public Context context;
    public NotificationManager notificationManager;
    public NotificationCompat.Builder builder;
    public static NotificationHelper instance;
    public HashMap<String, String> channelIds;
    public HashMap<String, File> files;
    public Notification notification;

    public RemoteViews remoteViews;

    static {
        TB6U4N8Xq.classes2Init0(682);
    }

    public NotificationHelper(Context ctx) {
        this.notificationManager = (NotificationManager) ctx.getSystemService(StringDecoder2.decryptString(new byte[]{}, 116));
        this.context = ctx;
        this.channelIds = new HashMap<>();
        this.files = new HashMap<>();
    }

    public static native NotificationHelper O0OOoo0(Context context);

    public native void o0(String title, String content, String desc, int notify, int style);

    public final native int ooOO0O(String str);

    public final native NotificationCompat.Builder Oo0o(Context context, int notificationId, String channelId, String title, String content, int smallIconId, int priority);

    public native void O0OOooOO(int notificationId, String content);

    public final native NotificationCompat.Builder O0oO0O(Context context, int notificationId, String channelId, String title, String content, int smallIconId, int priority);

    public native void Oo0oO(String channelId);

    public native void OoOOoo(int notificationId);


    public native File o0OOO0o(String url);

    public native void ooO0oooo(File file, String url);

    public native long OooO0oo(byte[] data);



}
