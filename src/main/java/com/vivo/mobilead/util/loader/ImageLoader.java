/*
 * Entry point for resource loading. load reports an empty url as an error on the main thread and
 * otherwise hands a LoadRunnable to the cached pool. The singleton owns a HandlerThread whose
 * Handler LoadRunnable uses to serialize bookkeeping on the static task map. Because that map is
 * keyed by url, concurrent requests for one url can share a single ResourceLoadTask.
 */
package com.vivo.mobilead.util.loader;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.util.MainThreadHandler;
import com.vivo.mobilead.util.TaskDispatcher;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 资源加载管理类
 */
public class ImageLoader {

    private static volatile ImageLoader instance = null;

    private HandlerThread handlerThread;
    /**
     * Maps each url to its in-flight task; LoadRunnable adds entries and its FinishRunnable
     * removes them on the handler thread.
     */
    private static ConcurrentHashMap<String, ResourceLoadTask> tasks = new ConcurrentHashMap<>();
    private Handler handler;

    private ImageLoader() {

        handlerThread = new HandlerThread(StringDecoder2.decode(new byte[]{}, 46));
        handlerThread.start();
        // The Handler is bound to the background thread's looper, so posted runnables run one
        // after another there instead of on the main thread.
        handler = new Handler(handlerThread.getLooper());

    }

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }

        return instance;
    }

    public void load(String url) {

        load(url, null);

    }

    public void load(final String url, final ResourceCallback callback) {

        if (TextUtils.isEmpty(url)) {
            MainThreadHandler.getInstance().post(new SafeRunnable() {
                @Override
                public void safelyRun() {

                    if (callback != null) {
                        // Error code 40219 for an empty url, delivered on the main thread like
                        // every other result, and only when a callback was given.
                        callback.onError(new VivoAdError(StringDecoder.decode(new byte[]{}, 122), 40219));
                    }

                }
            });
            return;
        }

        TaskDispatcher.executeOnCachedPool(new LoadRunnable(this, url, callback));
    }

    public static Handler getHandler(ImageLoader imageLoader) {
        return imageLoader.handler;
    }

    public static ConcurrentHashMap<String, ResourceLoadTask> getTasks() {
        return tasks;
    }


}
