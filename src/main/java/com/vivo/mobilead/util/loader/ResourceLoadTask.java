/*
 * A Callable that makes sure one url's resource is in ResourceCache and reads it back, together
 * with a list of callbacks fired on the main thread. call downloads through HttpRequest only when
 * the disk cache lacks the url. It returns a LoadResult holding either an error, a bitmap, or
 * bytes and (from P) a file. The submitter reads that result and calls one notify method, which
 * posts to every callback and then empties the list.
 */
package com.vivo.mobilead.util.loader;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import com.vivo.mobilead.cache.ResourceCache;
import com.vivo.mobilead.http.HttpRequest;
import com.vivo.mobilead.http.RequestException;
import com.vivo.mobilead.http.ResourceRequest;
import com.vivo.mobilead.model.LoadResult;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.unified.base.annotation.NonNull;
import com.vivo.mobilead.util.LogUtil;
import com.vivo.mobilead.util.MainThreadHandler;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.io.File;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;

/**
 * 资源（图片、流）加载任务
 */
public class ResourceLoadTask implements Callable<LoadResult> {

    /**
     * Holds the url and first callback; the url is read through Builder.getUrl.
     */
    public Builder request;
    public List<ResourceCallback> callbacks;

    public ResourceLoadTask(Builder builder) {
        this.request = builder;
        // Vector's methods are synchronized, because the loader's handler thread may add callbacks
        // while the task runs on a pool thread.
        callbacks = new Vector<>();

        // A null builder callback leaves the list empty, so the task may finish with nobody to
        // notify.
        if (Builder.getCallback(builder) != null) {
            callbacks.add(Builder.getCallback(builder));
        }
    }

    @Override
    public LoadResult call() {

        String url = Builder.getUrl(request);

        // A null or empty url counts as non-stream and reads a bitmap.
        boolean isStream = !TextUtils.isEmpty(url) && url.endsWith(StringDecoder2.decode(new byte[]{}, 173));

        //磁盘缓存中没有则进行网络请求
        boolean existsInDiskCache = ResourceCache.getInstance().existsInDiskCache(url);

        LoadResult result = new LoadResult();

        // On a disk-cache hit the network is skipped and the result is read straight from the
        // cache below.
        if (!existsInDiskCache) {

            //添加资源请求
            ResourceRequest resourceRequest = new ResourceRequest(url, null);

            HttpRequest httpRequest = new HttpRequest(resourceRequest);
            try {
                // A return value that is not a ResourceRequest.Response is treated as success and
                // falls through to the cache read.
                Object o = httpRequest.requestWithRetry(1);

                if (o instanceof ResourceRequest.Response) {
                    ResourceRequest.Response response = (ResourceRequest.Response) o;
                    if (!response.success) {

                        // A failed response returns error 40214 at once, without reading the
                        // cache.
                        result.error = new VivoAdError(StringDecoder.decode(new byte[]{}, 244), 40214);
                        return result;
                    }
                }
            } catch (RequestException e) {
                LogUtil.logWarning(StringDecoder.decode(new byte[]{}, 241), StringDecoder.decode(new byte[]{}, 245) + e.getMessage());

                // A request exception is logged and mapped to the same code, 40214.
                result.error = new VivoAdError(StringDecoder2.decode(new byte[]{}, 203), 40214);
                return result;
            }
        }

        //请求完成后从缓存中读取结果
        if (!isStream) {

            // If the cache still has nothing, the result carries no error and null data, which
            // notifyBitmap then passes on as null.
            result.bitmap = ResourceCache.getInstance().getBitmap(url);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                result.file = ResourceCache.getInstance().getFile(url);
            }
            result.bytes = ResourceCache.getInstance().getBytes(url);
        }

        return result;
    }

    public void addCallback(ResourceCallback callback) {
        this.callbacks.add(callback);
    }


    public void notifyBitmap(final Bitmap bitmap) {
        try {

            // Each callback gets its own main-thread post, with the url taken from the builder.
            for (final ResourceCallback callback : callbacks) {
                if (callback != null) {
                    post(new SafeRunnable() {
                        @Override
                        public void safelyRun() {
                            callback.onBitmap(Builder.getUrl(request), bitmap);
                        }
                    });
                }
            }

            // Cleared after posting, so a second notify on this task reaches nobody.
            callbacks.clear();
        } catch (Exception ex) {
            // Exceptions during iteration are only logged, and in that case the list is not
            // cleared.
            LogUtil.logWarning(StringDecoder2.decode(new byte[]{}, 210), ex.getMessage());
        }
    }

    public void notifyFile(final byte[] bytes, final File file) {
        try {

            for (final ResourceCallback callback : callbacks) {
                if (callback != null) {
                    post(new SafeRunnable() {
                        @Override
                        public void safelyRun() {
                            callback.onFile(Builder.getUrl(request), bytes, file);
                        }
                    });
                }
            }

            callbacks.clear();
        } catch (Exception ex) {
            LogUtil.logWarning(StringDecoder2.decode(new byte[]{}, 232), ex.getMessage());
        }
    }

    /**
     * Unlike the other two notify methods, this one has no try/catch, so an iteration exception
     * propagates to the caller.
     */
    public void notifyError(final VivoAdError error) {
        for (final ResourceCallback callback : callbacks) {
            if (callback != null) {
                post(new SafeRunnable() {
                    @Override
                    public void safelyRun() {
                        callback.onError(error);
                    }
                });
            }
        }

        callbacks.clear();
    }

    private void post(SafeRunnable runnable) {
        // Every callback of the task runs on the main thread through MainThreadHandler.
        MainThreadHandler.getInstance().post(runnable);
    }

    /**
     * Collects the url and an optional first callback; the static accessors read its private
     * fields for the task.
     */
    public static class Builder {

        @NonNull
        private String url;

        private ResourceCallback callback;

        public Builder(String url) {
            setUrl(url);
        }

        public static String getUrl(Builder builder) {
            return builder.url;
        }

        public static ResourceCallback getCallback(Builder builder) {
            return builder.callback;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setCallback(ResourceCallback callback) {
            this.callback = callback;
            return this;
        }

        public ResourceLoadTask build() {
            return new ResourceLoadTask(this);
        }

    }
}
