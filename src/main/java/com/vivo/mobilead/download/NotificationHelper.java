/*
 * Keeps a single progress notification for one download at a time, shared through a lazily created
 * singleton. init must be given a Context first (DownloadUtils.initDownload does this); until then
 * showProgress does nothing. The first caller's taskTag claims the notification, and progress for
 * other tags is dropped until cancel clears the tag. On Android 8.0+ the channel is created once,
 * the builder is built once and reused, and every update is posted under id 11, so each call
 * replaces the previous one.
 */
package com.vivo.mobilead.download;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import com.vivo.mobilead.cache.ResourceCache;
import com.vivo.mobilead.util.AssetBitmapLoader;
import com.yq.bjbjhcrmj.vivo.R;

public class NotificationHelper {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile NotificationHelper instance;
    private NotificationManager notificationManager;
    private Notification.Builder builder;
    private Context context;
    private NotificationChannel channel;
    private Bitmap largeIcon;
    private String iconUrl;
    /**
     * Empty means no task owns the notification; showProgress sets it and cancel resets it.
     */
    private String notificationTag = "";

    private NotificationHelper() {
    }

    public static NotificationHelper getInstance() {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the system notification service, looked up by a decoded service name, and the context
     * used to build notifications and load the fallback icon.
     */
    public void init(Context mContext) {
        notificationManager = (NotificationManager) mContext.getSystemService(
                StringDecoder.decode(new byte[]{}, 191));
        this.context = mContext;
    }

    public void showProgress(float progress, String localIconUrl, String taskTag) {
        if (notificationManager == null || context == null) {
            return;
        }
        // An empty or null taskTag is stored too, which leaves the notification unclaimed for the
        // next caller.
        if (!TextUtils.isEmpty(notificationTag) && !notificationTag.equals(taskTag)) {
            return;
        }
        notificationTag = taskTag;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Sound, lights and vibration are turned off so repeated progress updates stay silent.
            if (channel == null) {
                channel = new NotificationChannel(
                        StringDecoder2.decode(new byte[]{}, 68), StringDecoder.decode(
                        new byte[]{}, 155),
                        NotificationManager.IMPORTANCE_DEFAULT);
                channel.setDescription(StringDecoder.decode(
                        new byte[]{}, 33));
                channel.enableLights(false);
                channel.enableVibration(false);
                channel.setSound(null, null);
                notificationManager.createNotificationChannel(channel);
            }
        }
        if (builder == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder = new Notification.Builder(context, StringDecoder2.decode(new byte[]{}, 67));
            } else {
                builder = new Notification.Builder(context);
            }
            builder.setAutoCancel(false)
                    .setOngoing(false)
                    .setSmallIcon(R.drawable.vivo_module_ad_download)
                    .setPriority(Notification.PRIORITY_DEFAULT);
        }
        // A new non-empty icon url reloads the bitmap from ResourceCache; repeating the same url
        // keeps the bitmap already held.
        if (!TextUtils.isEmpty(localIconUrl) && !localIconUrl.equals(iconUrl)) {
            iconUrl = localIconUrl;
            largeIcon = ResourceCache.getInstance().getBitmap(iconUrl);
        }
        // When no bitmap is held yet, it retries ResourceCache and then an asset bitmap; only this
        // branch passes the icon to the builder.
        if (largeIcon == null) {
            largeIcon = ResourceCache.getInstance().getBitmap(iconUrl);
            if (largeIcon == null) {
                largeIcon = AssetBitmapLoader.loadBitmap(context,
                        StringDecoder.decode(new byte[]{}, 173));
            }
            builder.setLargeIcon(largeIcon);
        }
        if (builder != null && notificationManager != null) {
            // Progress is truncated to an int for both title and bar, e.g. 57.9 shows as 57 out of
            // a maximum of 100.
            builder.setContentTitle(StringDecoder2.decode(
                    new byte[]{}, 80) + ((int) progress) + StringDecoder.decode(
                    new byte[]{}, 24));
            builder.setProgress(100, (int) progress, false);
            notificationManager.notify(11, builder.build());
        }
    }

    /**
     * Removes notification 11 and frees the tag so another task can show progress; the builder,
     * channel and icon stay cached for reuse.
     */
    public void cancel() {
        if (notificationManager != null) {
            notificationManager.cancel(11);
        }
        notificationTag = "";
    }
}
