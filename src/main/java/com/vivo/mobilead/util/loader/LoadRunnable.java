/*
 * Runs on the cached pool for one url and callback. It first checks the in-memory ResourceCache
 * and posts any hit to the main thread through ResultRunnable. On a miss it either attaches the
 * callback to a task already running for that url, or creates, registers and submits a new
 * ResourceLoadTask. In the second case it blocks for the result, notifies the task's callbacks,
 * and posts FinishRunnable to the loader's handler thread to drop the task from the map.
 */
package com.vivo.mobilead.util.loader;

import app.security.crypto.codec.text.StringDecoder2;

import android.graphics.Bitmap;
import android.os.Build;

import com.vivo.mobilead.cache.ResourceCache;
import com.vivo.mobilead.model.LoadResult;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.util.MainThreadHandler;
import com.vivo.mobilead.util.TaskDispatcher;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.io.File;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * 先查内存缓存，未命中时提交加载任务并回调结果
 */
public class LoadRunnable extends SafeRunnable {

    public final ImageLoader imageLoader;
    public final String url;
    public final ResourceCallback callback;


    public LoadRunnable(ImageLoader imageLoader, String url, ResourceCallback callback) {
        this.imageLoader = imageLoader;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void safelyRun() {

        Bitmap bitmap = null;
        byte[] bytes = null;
        File file = null;
        // The url suffix picks the lookup: a bitmap for most urls, or bytes and, from Android P, a
        // file for stream urls.
        boolean isStream = url.endsWith(StringDecoder2.decode(new byte[]{}, 88));


        //优先判断内存中有没有，磁盘缓存和网络请求交由ResourceLoadTask处理
        if (!isStream) {

            bitmap = ResourceCache.getInstance().getBitmap(url);
        } else {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                file = ResourceCache.getInstance().getFile(url);
            }

            bytes = ResourceCache.getInstance().getBytes(url);
        }


        // Any non-null value counts as a hit; below P the file is always null here.
        if (bitmap != null || bytes != null || file != null) {  //已有数据，在主线程中回调
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                //资源成功返回
                MainThreadHandler.getInstance().post(new ResultRunnable(bytes, file, bitmap));
            } else {
                //资源成功返回
                MainThreadHandler.getInstance().post(new ResultRunnable(bytes, null, bitmap));
            }

        } else {  //无数据，提交到TaskDispatcher

            final ResourceLoadTask task = ImageLoader.getTasks().get(url);

            // With a task already running, the callback is appended on the handler thread rather
            // than starting a second download. A null callback always starts a new task.
            if (task != null && callback != null) {
                ImageLoader.getHandler(imageLoader).post(new PendingCallbackRunnable());
            } else {
                final ResourceLoadTask loadTask = new ResourceLoadTask.Builder(url).setCallback(callback).build();
                // The task is registered before submission, so requests arriving meanwhile find it
                // and join it instead of downloading again.
                ImageLoader.getTasks().put(url, loadTask);

                Future future = TaskDispatcher.submitTask(loadTask);
                try {
                    // Waits at most 1000 * 10 = 10,000 ms. A timeout, an interruption or a failure
                    // inside the task goes to the catch below.
                    LoadResult result = (LoadResult) future.get(1000 * 10, TimeUnit.MILLISECONDS);

                    if (result.error == null) {  //加载成功
                        // The suffix test chooses the notification: a bitmap, or, for urls ending
                        // with this suffix, bytes and a file.
                        if (!url.endsWith(StringDecoder2.decode(new byte[]{}, 200))) {
                            loadTask.notifyBitmap(result.bitmap);
                        } else {
                            loadTask.notifyFile(result.bytes, result.file);
                        }
                    } else {  //加载出错
                        loadTask.notifyError(result.error);
                    }

                } catch (Exception e) {
                    if (loadTask != null) {
                        // Any failure while waiting becomes error code 402110 for every callback
                        // attached to the task.
                        loadTask.notifyError(new VivoAdError(StringDecoder2.decode(new byte[]{}, 241), 402110));
                    }
                } finally {
                    // Runs after success, error or timeout alike, so the url always leaves the
                    // task map and a later load starts fresh.
                    ImageLoader.getHandler(imageLoader).post(new FinishRunnable());
                }
            }
        }

    }

    public class PendingCallbackRunnable implements Runnable {
        @Override
        public void run() {
            ResourceLoadTask task = ImageLoader.getTasks().get(url);
            if (task != null) {
                // Runs on the same handler thread as FinishRunnable, so joining and removal for a
                // url never run at the same time.
                task.addCallback(callback);
            }
        }
    }

    public class ResultRunnable extends SafeRunnable {

        byte[] bytes;
        File file;
        Bitmap bitmap;
        ResultRunnable(byte[] bytes, File file, Bitmap bitmap) {
            this.bytes = bytes;
            this.file = file;
            this.bitmap = bitmap;
        }

        @Override
        public void safelyRun() {
            if (callback == null) {
                return;
            }
            // A bitmap wins; otherwise the bytes are passed, together with the file only from
            // Android P.
            if (bitmap != null) {
                callback.onBitmap(url, bitmap);
            } else {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    callback.onFile(url, bytes, file);
                }else {
                    callback.onFile(url, bytes, null);
                }

            }
        }
    }

    public class FinishRunnable implements Runnable {
        @Override
        public void run() {
            if (ImageLoader.getTasks().get(url) != null) {
                ImageLoader.getTasks().remove(url);
            }
        }
    }
}
