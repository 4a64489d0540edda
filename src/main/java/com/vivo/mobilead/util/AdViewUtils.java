/*
 * Static helpers for ad views that generate view IDs, measure how much of a view is on screen,
 * read ad objects stored in view tags, build rounded background drawables and an animated action
 * button, and cache ad materials. The visibility methods read the view's clipped rectangle and
 * compare it with the view's size. The caching methods move work onto a handler thread through
 * TaskDispatcher, submit a ResourcePreloader and wait up to 800 ms for its result code, where 0
 * means success. Listener results are posted to the main thread through MainThreadHandler. The
 * only shared state is the static ID counter.
 */
package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.ad.model.AdError;
import com.vivo.ad.model.AdInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdTextDetail;
import com.vivo.ad.model.MaterialInfo;
import com.vivo.ic.webview.CommonWebView;
import com.vivo.mobilead.cache.ResourceCache;
import com.vivo.mobilead.http.AdLoadListener;
import com.vivo.mobilead.http.ResourceRequest;
import com.vivo.mobilead.http.HttpRequest;
import com.vivo.mobilead.http.RequestException;
import com.vivo.mobilead.http.ResourcePreloader;
import com.vivo.mobilead.manager.AdSdkManager;
import com.vivo.mobilead.unified.base.callback.AdClickCallback;
import com.vivo.mobilead.unified.base.callback.ComponentsListener;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;
import com.vivo.mobilead.unified.base.template.nativeview.AdActionView;
import com.vivo.mobilead.unified.base.view.overlay.AdWebView;
import com.vivo.mobilead.util.loader.ImageLoader;
import com.vivo.mobilead.util.thread.SafeRunnable;
import com.yq.bjbjhcrmj.vivo.R;

import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Utility methods for ad views.
 */
public class AdViewUtils {

    // Counter for view IDs when View.generateViewId() is not used (API 17 and below).
    private static final AtomicInteger viewIdCounter = new AtomicInteger(0x1);

    /**
     * Example: on API 17 with the counter at 0xFFFFFF, this returns 0xFFFFFF and the next call
     * returns 1.
     */
    public static int generateViewId() {
        // Above API 17 the platform generator is used; otherwise IDs come from a local
        // counter that starts at 1 and wraps back to 1 above 0xFFFFFF.
        return Build.VERSION.SDK_INT > 17 ? View.generateViewId() : toFitViewId();
    }

    /**
     * Compare-and-set loop that returns the value read before the increment, so with the counter
     * at 5 the caller gets 5 and the counter becomes 6. Concurrent callers never receive the same
     * value from one round of the counter.
     */
    private static int toFitViewId() {
        for (; ; ) {
            int result = viewIdCounter.get();
            int newValue = result + 1;
            // IDs stay between 1 and 0xFFFFFF; 0 is skipped when the counter wraps.
            if (newValue > 0xFFFFFF) {
                newValue = 1; // Roll over to 1, not 0.
            }
            // Fails if another thread moved the counter between the read and this write, and the
            // loop then retries with the fresh value.
            if (viewIdCounter.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    /**
     * Returns the tag stored under the R.id.a9 key only when it is a native ad container instance.
     * A null view, a missing tag or a tag of another type gives null.
     */
    public static ViewGroup getAdContainer(View view) {
        if (view == null) {
            return null;
        }
        Object target = view.getTag(R.id.a9);
        if (target instanceof VivoNativeAdContainer) {
            VivoNativeAdContainer nativeAdContainer = (VivoNativeAdContainer) target;
            return nativeAdContainer;
        }
        return null;
    }


    /**
     * Returns the smaller of the horizontal and vertical visible percentages, so the more clipped
     * dimension decides the result. Example: a 200x100 view whose visible rect is 200x50 gives 100
     * and 50, so the result is 50.
     */
    public static int getVisiblePercent(View view) {
        if (view == null || !view.isAttachedToWindow() || !view.isShown()) {
            return 0;
        } else {
            // Returns the visible part rect of current view.
            Rect rect = new Rect();
            // Returns false when no part of the view is visible, and that case reports 0.
            boolean rectValid = view.getLocalVisibleRect(rect);
            if (rectValid) {
                int visibleW = rect.width();
                int visibleH = rect.height();
                float width = (float) view.getWidth();
                float height = (float) view.getHeight();

                // A view that has not been laid out has zero width or height, so it reports 0
                // instead of dividing by zero.
                if (width != 0.0f && height != 0.0f) {
                    return Math.min(
                            Math.round((float) visibleW / width * 100.0f),
                            Math.round((float) visibleH / height * 100.0f));
                }
                return 0;
            } else {
                return 0;
            }
        }
    }

    /**
     * Divides the visible area in screen coordinates by the measured area, so a fully visible view
     * gives 1.0. Example: a measured 100x100 view showing 100x40 gives 4000 / 10000 = 0.4.
     */
    public static float getGlobalVisibleRatio(View view) {
        if (view == null || !view.isAttachedToWindow() || !view.isShown()) {
            return 0;
        } else {

            Rect rect = new Rect();
            boolean rectValid = view.getGlobalVisibleRect(rect);
            if (rectValid) {
                int visibleW = rect.width();
                int visibleH = rect.height();
                int realArea = visibleW * visibleH;
                int totalArea = view.getMeasuredWidth() * view.getMeasuredHeight();
                return (float) realArea / totalArea;
            } else {
                return 0;
            }
        }
    }

    /**
     * Returns {left, top, right, bottom} of the view's visible rect in screen coordinates. A null
     * view gives -999 in all four slots, so callers can tell it apart from a real rectangle.
     */
    public static int[] getGlobalVisibleBounds(View view) {
        int[] bounds = new int[4];
        Rect rect = new Rect();
        if (view == null) {
            bounds[0] = -999;
            bounds[1] = -999;
            bounds[2] = -999;
            bounds[3] = -999;
        } else {
            view.getGlobalVisibleRect(rect);
            bounds[0] = rect.left;
            bounds[1] = rect.top;
            bounds[2] = rect.right;
            bounds[3] = rect.bottom;
        }
        return bounds;
    }

    /**
     * Corners are 12 dp. The fill colour comes from a string decoded at runtime, and
     * Color.parseColor throws IllegalArgumentException if that string is not a colour it
     * recognizes.
     */
    public static Drawable createRoundedBackground(Context context) {
        GradientDrawable bubble = new GradientDrawable();
        bubble.setCornerRadius(DensityUtils.dip2px(context, 12.0F));
        bubble.setColor(Color.parseColor(StringDecoder.decodeString(new byte[]{}, 68)));
        return bubble;
    }

    /**
     * Looks up a resource by name in the app's own package, using the context held by the SDK
     * manager. It returns 0 when the context or its resources are unavailable, and getIdentifier
     * also returns 0 for an unknown name, so callers treat 0 as "not found".
     */
    public static int getResourceId(String resourceName) {
        if (AdSdkManager.getInstance().getContext() != null && AdSdkManager.getInstance().getContext().getResources() != null) {
            Resources resource = AdSdkManager.getInstance().getContext().getResources();
            String pkgName = AdSdkManager.getInstance().getContext().getPackageName();
            return resource.getIdentifier(resourceName, StringDecoder.decodeString(new byte[]{}, 116), pkgName);
        }

        return 0;
    }

    /**
     * Resolves the tag key by resource name at runtime instead of using a compiled ID. It returns
     * null for a null view, an unresolved key or a tag that is not an AdModel.
     */
    public static AdModel getAdFromTag(View view) {
        if (view == null) {
            return null;
        } else {
            int id = getResourceId(StringDecoder.decodeString(new byte[]{}, 61));
            if (id == 0) {
                return null;
            } else {
                Object target = view.getTag(id);
                if (target instanceof AdModel) {
                    AdModel adModel = (AdModel) target;
                    return adModel;
                }
                return null;
            }
        }
    }


    //查找tag
    public static void removeTaggedView(ViewGroup container) {
        // findViewWithTag matches tags with equals and may also return the container itself. A
        // null container, or no match, does nothing.
        if (container != null) {
            String pattern = StringDecoder2.decryptString(new byte[]{}, 85);
            View removeView = container.findViewWithTag(pattern);
            if (removeView != null) {
                container.removeView(removeView);
            }
        }
    }

    /**
     * Passes each non-empty URL from the icon, splash summary, reward summary, bid click URL and
     * click action to cacheAdUrl, so up to five cache requests start. A null nested object is
     * skipped, but adModel itself must be non-null.
     */
    public static void cacheAdMaterials(final AdModel adModel) {
        if (!(TextUtils.isEmpty(adModel.getIconUrl()))) {
            cacheAdUrl(adModel.getIconUrl(), adModel);
        }
        AdTextDetail splashInfo = adModel.getSplashInfo();
        if (splashInfo != null && !TextUtils.isEmpty(splashInfo.getSummary())) {
            cacheAdUrl(splashInfo.getSummary(),adModel);
        }
        AdTextDetail rewardInfo = adModel.getRewardInfo();
        if (rewardInfo != null && !TextUtils.isEmpty(rewardInfo.getSummary())) {
            cacheAdUrl(rewardInfo.getSummary(),adModel);
        }
        MaterialInfo bidInfo = adModel.getBidInfo();
        if (bidInfo != null && !TextUtils.isEmpty(bidInfo.getClickUrl())) {
            cacheAdUrl(bidInfo.getClickUrl(),adModel);
        }
        if (!TextUtils.isEmpty(adModel.getClickAction())) {
            cacheAdUrl(adModel.getClickAction(),adModel);
        }
    }

    /**
     * Both the visible width and height percentages must reach the threshold, using measured
     * sizes. Example: a measured 200x100 view showing 200x60 gives 100 and 60, so a threshold of
     * 50 passes and 70 fails.
     */
    public static boolean isVisibleAtLeast(View view, int visiblePercent) {
        if (view == null) {
            return false;
        } else if (!view.isAttachedToWindow()) {
            return false;
        } else if (!view.isShown()) {
            return false;
        } else {
            Rect rect = new Rect();
            if (!view.getLocalVisibleRect(rect)) {
                return false;
            }
            int visibleW = rect.width();
            int visibleH = rect.height();
            float width = (float) view.getMeasuredWidth();
            float height = (float) view.getMeasuredHeight();
            int percentW = Math.round((float) visibleW / width * 100.0F);
            int percentH = Math.round((float) visibleH / height * 100.0F);
            return percentW >= visiblePercent && percentH >= visiblePercent;
        }
    }

    /**
     * Colour -1 is 0xFFFFFFFF, which is opaque white. Corners are 16 dp.
     */
    public static Drawable createWhiteRoundedBackground(Context context) {
        GradientDrawable result = new GradientDrawable();
        result.setCornerRadius(DensityUtils.dip2px(context, 16.0F));
        result.setColor(-1);
        return result;
    }

    /**
     * One background task walks the list in order and runs each HTTP request synchronously, so
     * downloads never overlap. The list is read when the task runs, not when this method is
     * called.
     */
    public static void preloadAds(final List<AdModel> adModels) {
        if (adModels == null || adModels.isEmpty()) {
            return;
        }

        TaskDispatcher.postOnHandlerThreadNow(new Runnable() {
            @Override
            public void run() {
                for (AdModel adModel : adModels) {
                    // Null entries are skipped without stopping the loop.
                    if (adModel == null) {
                        continue;
                    }

                    AdInfo clickReport = adModel.getClickReport();
                    if (clickReport != null && clickReport.isValid()) {
                        // A resource that is already in the bitmap cache is not fetched again.
                        boolean b = ResourceCache.getInstance().existsInBitmapCache(clickReport.getName());
                        if (b) {
                            continue;
                        }

                        String clickUrl = clickReport.getName();
                        ResourceRequest downloadParams = new ResourceRequest(clickUrl, null);
                        HttpRequest request = new HttpRequest(downloadParams);
                        try {
                            request.execute();
                        } catch (RequestException e) {
                            LogUtil.logStackTrace(e);
                        }
                    }
                }
            }
        });
    }

    /**
     * Caches only the splash summary URL, the single material that cacheAdMaterials also handles;
     * adModel must be non-null.
     */
    public static void cacheAdIcon(AdModel adModel) {
        AdTextDetail splashInfo = adModel.getSplashInfo();
        if (splashInfo != null && !TextUtils.isEmpty(splashInfo.getSummary())) {
            cacheAdUrl(splashInfo.getSummary(),adModel);
        }
    }

    /**
     * When downloads are enabled, the URL goes straight to ImageLoader. Otherwise a handler-thread
     * task submits a ResourcePreloader and waits for its result. Either way the outcome is only
     * logged and no caller is notified.
     */
    private static void cacheAdUrl(final String url, AdModel adModel) {
        if (adModel.isDownloadEnabled()) {
            ImageLoader.getInstance().load(url);
        } else {
            TaskDispatcher.postOnHandlerThreadNow(new SafeRunnable() {
                @Override
                public void safelyRun() {
                    final String encodedUrl = url;
                    final Future result = TaskDispatcher.submitTask(
                            new ResourcePreloader(StringDecoder2.decryptString(new byte[]{}, 252), encodedUrl, null));
                    try {
                        // Blocks the handler thread for at most 800 ms. A timeout, a failed task
                        // or a non-Integer result all land in the catch block, and this code does
                        // not cancel the future.
                        int resultCode = (Integer) result.get(800, TimeUnit.MILLISECONDS);
                        LogUtil.logDebug(StringDecoder.decodeString(new byte[]{}, 166), StringDecoder2.decryptString(new byte[]{}, 62) + resultCode);
                        // Any non-zero code takes the failure log branch.
                        if (resultCode == 0) {// 0 表示缓存成功
                            LogUtil.logDebug(StringDecoder2.decryptString(new byte[]{}, 75), StringDecoder.decodeString(new byte[]{}, 59));
                        } else {
                            LogUtil.logDebug(StringDecoder2.decryptString(new byte[]{}, 167), StringDecoder2.decryptString(new byte[]{}, 233));
                        }
                    } catch (Exception e) {
                        // Every exception, including TimeoutException, gives the same debug log.
                        LogUtil.logDebug(StringDecoder2.decryptString(new byte[]{}, 226), StringDecoder2.decryptString(new byte[]{}, 78));
                    }
                }
            });
        }
    }

    /**
     * 带超时检测的广告素材缓存
     *
     * @param adModel       广告数据模型
     * @param imgUrl        广告素材请求地址
     * @param timeout       超时时长
     * @param loadListener  加载回调
     */
    public static void loadAdWithTimeout(final AdModel adModel, final String imgUrl, final long timeout, final AdLoadListener loadListener) {
        // When the URL is empty or the listener is null, nothing is scheduled and no error is
        // reported. The timeout handling lives in LoadTimeoutTask.
        if (!(TextUtils.isEmpty(imgUrl) || loadListener == null)) {
            TaskDispatcher.postOnHandlerThreadNow(new LoadTimeoutTask(adModel, imgUrl, loadListener, timeout));
        }
    }

    /**
     * 缓存广告素材
     */
    public static void loadAd(final AdModel adModel, final AdLoadListener loadListener) {
        // Needs a model with a non-empty click action. The work runs on the handler thread, which
        // waits up to 800 ms; code 0 gives onSuccess and any other code gives onError 402122.
        // Every listener call is posted to the main thread.
        if (adModel != null && !TextUtils.isEmpty(adModel.getClickAction())) {
            TaskDispatcher.postOnHandlerThreadNow(new SafeRunnable() {
                @Override
                public void safelyRun() {
                    final String desc = adModel.getDesc();
                    final String url = adModel.getClickAction();
                    final Future result = TaskDispatcher.submitTask(
                            new ResourcePreloader(desc, url, null));
                    try {
                        // A timeout, interruption or task failure skips the result log and goes to
                        // the catch block.
                        int resultCode = (Integer) result.get(800, TimeUnit.MILLISECONDS);
                        LogUtil.logDebug(StringDecoder.decodeString(new byte[]{}, 218), StringDecoder2.decryptString(new byte[]{}, 232) + resultCode);
                        if (loadListener != null) {
                            if (resultCode == 0) {
                                MainThreadHandler.getInstance().post(new SafeRunnable() {
                                    @Override
                                    public void safelyRun() {
                                        loadListener.onSuccess();
                                    }
                                });
                            } else {
                                MainThreadHandler.getInstance().post(new SafeRunnable() {
                                    @Override
                                    public void safelyRun() {
                                        AdError adError = new AdError(402122, StringDecoder2.decryptString(new byte[]{}, 106), adModel.getButtonText(), adModel.getDimensions());
                                        // The error's ADID is the model's description, the same
                                        // value passed to the preloader.
                                        adError.setADID(adModel.getDesc());
                                        loadListener.onError(adError);
                                    }
                                });
                            }
                        }
                    } catch (Exception e) {
                        if (loadListener != null) {
                            // The error is built on the worker thread before posting. The timeout
                            // case uses a different message from a non-zero result code but the
                            // same code, 402122.
                            AdError adError = new AdError(402122, StringDecoder.decodeString(new byte[]{}, 248), adModel.getButtonText(), adModel.getDimensions());
                            adError.setADID(adModel.getDesc());
                            MainThreadHandler.getInstance().post(new SafeRunnable() {
                                @Override
                                public void safelyRun() {
                                    loadListener.onError(adError);
                                }
                            });
                        } else {
                            // With no listener the failure is only logged as a warning.
                            LogUtil.logWarning(StringDecoder2.decryptString(new byte[]{}, 6), StringDecoder.decodeString(new byte[]{}, 51) + e.getMessage());
                        }
                    }
                }
            });
        } else if (loadListener != null) {
            // Reached when adModel is null or has no click action. The error carries no model
            // fields, since the model may be absent.
            MainThreadHandler.getInstance().post(new SafeRunnable() {
                @Override
                public void safelyRun() {
                    loadListener.onError(new AdError(402122, StringDecoder.decodeString(new byte[]{}, 116), null, null));
                }
            });
        }
    }

    @SuppressLint("JavascriptInterface")
    public static CommonWebView createLandingWebView(Context context, AdModel adModel, String url, String preload, ComponentsListener componentsListener) {
        AdWebView adWebView = new AdWebView(context);
        // The model and preload value are handed to the web view before its first loadUrl, and the
        // listener is attached after loading starts.
        adWebView.loadAd(adModel, preload);
        adWebView.loadUrl(url);
        adWebView.setLightComponentsListener(componentsListener);
        return adWebView;
    }

    public static AdActionView createAnimatedActionView(AdModel adModel, Context context, AdClickCallback adClickCallback, int orientation) {
        // Binds the scene and the model before the animation starts, and attaches the click
        // callback last. The view is not added to any parent here.
        AdActionView adActionView = AdActionView.create(context);
        adActionView.setScene(orientation);
        adActionView.bindModel(adModel);

        float moveX = DensityUtils.dip2px(context, 80.0F);
        float moveY = DensityUtils.dip2px(context, 51.0F);
        // The animation runs from -80 dp to +51 dp. Where dip2px scales by 2, that is -160 px to
        // 102 px over 1200 ms.
        float[] values11 = {-moveX, moveY};

        // The animated property name is decoded at runtime. The animation starts immediately,
        // before the caller attaches the view.
        ObjectAnimator translateY2Button = ObjectAnimator.ofFloat(adActionView, StringDecoder2.decryptString(new byte[]{}, 246), values11);
        translateY2Button.setDuration(1200);
        translateY2Button.start();

        adActionView.setBtnClick(adClickCallback);
        return adActionView;
    }
}
