/*
 * Inspects an ad view and its ancestor chain to produce measurement data: effective visibility,
 * alpha as a percentage, screen bounds, descriptions of sibling views that may cover it, and an
 * exposure-count check. Every ancestor walk climbs getParent() while the parent is a ViewGroup, so
 * it stops at the root of the attached hierarchy. The two overlap searches share indexOfChild and
 * normalizeRect and differ only in output: one builds JSON objects via getViewLocationJson, the
 * other joins strings from getViewDescription. Most methods return an empty string, -1, null or
 * false for a null or not-VISIBLE view instead of throwing.
 */
package com.vivo.mobilead.util.view;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.ad.model.AdConfig;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ViewUtils {

    /**
     * 检查是否达到曝光限制
     *
     * @return true 表示还可以继续曝光，false表示达到曝光限制了
     */
    public static boolean isWithinExposureLimit(AdModel adModel, AdRequest adRequest) {
        // An exposureLimit of -1 disables the check, and a null model or request also counts as
        // within the limit.
        if (adModel == null || adRequest == null || adRequest.exposureLimit == -1) {
            return true;
        }
        AdConfig adConfig = adModel.getSlotInfo();
        // The comparison runs only when a slot config exists and its config list is non-empty;
        // e.g. style 2 with exposureLimit 3 gives true, style 3 gives false.
        if (adConfig != null && !adConfig.isConfigListEmpty()) {
            int style = adConfig.getStyle();
            return style < adRequest.exposureLimit;
        }
        return true;
    }


    public static String getViewHierarchyInfo(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // The starting view comes first, then one entry per ancestor up to the root.
        builder.append(getViewClassAlpha(view));
        View parent = view;
        while (parent.getParent() instanceof ViewGroup) {
            parent = (ViewGroup) parent.getParent();
            // A separator precedes each ancestor entry, so entries stay in order from the view
            // outward.
            builder.append(StringDecoder.decryptString(new byte[]{-122}, 189));
            // Alpha becomes a truncated percentage with 0 treated as fully opaque, e.g. 0.456
            // gives 45 and 0 gives 100.
            builder.append(parent.getClass().getSimpleName() + StringDecoder2.decryptString(new byte[]{}, 79) + (int) ((parent.getAlpha() == 0 ? 1 : parent.getAlpha()) * 100));
        }
        return builder.toString();
    }

    private static String getViewClassAlpha(View view) {
        if (view == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        return builder.append(view.getClass().getSimpleName()).
                append(StringDecoder2.decryptString(new byte[]{}, 208)).append((int) ((view.getAlpha() == 0 ? 1 : view.getAlpha()) * 100)).toString();
    }

    /**
     * 计算某个View的透明度百分比（透明度为0时按1计算），出错时返回-1
     */
    public static int getEffectiveAlphaPercent(View view) {
        if (view == null) {
            return -1;
        }
        // Any exception during the walk is caught and reported as -1, the same value as a null
        // view.
        try {
            float effectiveAlpha = view.getAlpha() == 0 ? 1 : view.getAlpha();
            View parent = view;
            // 向上查找透明度更低的父容器
            while (parent.getParent() instanceof ViewGroup) {
                parent = (ViewGroup) parent.getParent();
                if (parent.getAlpha() < effectiveAlpha) {
                    break;
                }
            }
            // The cast truncates, e.g. 0.75 gives 75, and a zero alpha was already turned into
            // 100.
            return (int) (effectiveAlpha * 100);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 计算某个View的自身透明度
     */
    public static int getAlphaPercent(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return -1;
        }
        float alphaValue = view.getAlpha() == 0 ? 1 : view.getAlpha();
        return (int) (alphaValue * 100);
    }

    /**
     * 获取叠加在目标View上的兄弟View的位置列表
     * 1、目标View不可见或没有可见区域时返回null
     * 2、从目标View开始逐级向上遍历父容器
     * 3、如果父容器不可见，返回null
     * 4、遍历父容器中排在当前View之后的子View
     * 5、如果子View的可见区域与目标区域相交，则将其位置信息加入列表
     * 6、循环结束返回列表
     */
    public static JSONArray getOverlappingSiblingsJson(View target) {
        // The first getGlobalVisibleRect call only tests that some part is on screen; its rect is
        // discarded and the second call fills targetRect.
        if (target == null || target.getVisibility() != View.VISIBLE || !target.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        Rect targetRect = new Rect();
        target.getGlobalVisibleRect(targetRect);
        normalizeRect(targetRect);
        View child = target;
        JSONArray jsonArray = new JSONArray();
        // 向上遍历父容器
        while (child.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) child.getParent();

            // A hidden ancestor hides the target too, so the whole result becomes null rather than
            // a partial array.
            if (parent.getVisibility() != View.VISIBLE) {
                return null;
            }
            // If child is not found, index equals the child count and the loop below runs zero
            // times.
            int index = indexOfChild(child, parent);
            // 遍历当前父容器中排在后面的兄弟View(index+1)
            for (int i = index + 1; i < parent.getChildCount(); i++) {
                View childView = parent.getChildAt(i);
                Rect rect = new Rect();
                childView.getGlobalVisibleRect(rect);
                normalizeRect(rect);
                // 如果有相交，则是叠加部分，加入列表
                if (Rect.intersects(targetRect, rect)) {
                    // An overlapping sibling that is not VISIBLE yields null here and is left out.
                    JSONObject jsonObject = getViewLocationJson(childView);
                    if (jsonObject != null) {
                        jsonArray.put(jsonObject);
                    }
                }
            }
            // Moving up one level makes the parent's later siblings the next candidates, so
            // covering views at every level are collected.
            child = parent;
        }
        // An empty array means nothing overlaps; null means the target or an ancestor is hidden.
        return jsonArray;
    }

    // 未找到时返回子View数量
    private static int indexOfChild(View view, ViewGroup parent) {
        int index = 0;
        while (index < parent.getChildCount() && parent.getChildAt(index) != view) {
            index++;
        }
        return index;
    }

    /**
     * Builds a one-key JSON object mapping the view's simple class name to its screen bounds as
     * left, top, right, bottom with separators; null when the view is null, not VISIBLE, or the
     * put throws.
     */
    private static JSONObject getViewLocationJson(View view) {
        JSONObject jsonObject = null;
        if (view != null && view.getVisibility() == View.VISIBLE) {
            int[] location = new int[2];
            // getLocationOnScreen gives the top-left corner; right and bottom add width and
            // height, e.g. (100, 200) with size 50x30 gives 150 and 230.
            view.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            StringBuilder builder = new StringBuilder();
            builder.append(left).append(StringDecoder2.decryptString(new byte[]{}, 80)).append(top).append(StringDecoder2.decryptString(new byte[]{}, 208)).
                    append(left + view.getWidth()).append(StringDecoder2.decryptString(new byte[]{}, 157)).append(top + view.getHeight());
            try {
                jsonObject = new JSONObject();
                jsonObject.put(view.getClass().getSimpleName(), builder.toString());
            } catch (Exception e) {
                jsonObject = null;
            }
        }
        return jsonObject;
    }

    /**
     * 获取View的位置信息
     */
    public static String getViewBoundsString(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return "";
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        // Same left, top, right, bottom order as getViewLocationJson, but with its own separators
        // and no class name.
        return new StringBuilder().append(left).append(StringDecoder.decryptString(new byte[]{-27}, 201)).append(top)
                .append(StringDecoder2.decryptString(new byte[]{}, 204))
                .append(left + view.getWidth()).append(StringDecoder2.decryptString(new byte[]{}, 55))
                .append(top + view.getHeight()).toString();
    }

    // 标准化 Rect（确保所有坐标为非负值）
    private static void normalizeRect(Rect rect) {
        if (rect == null) {
            return;
        }
        // Each coordinate is replaced independently, e.g. (-20, 10, 80, 60) becomes (20, 10, 80,
        // 60).
        rect.set(
                Math.abs(rect.left),
                Math.abs(rect.top),
                Math.abs(rect.right),
                Math.abs(rect.bottom)
        );
    }

    /**
     * Joins the descriptions from getOverlappingViewDescriptions with a separator; returns an
     * empty string when the target or an ancestor is hidden.
     */
    public static String getOverlappingViewsText(View target) {
        StringBuilder sb = new StringBuilder();
        List<String> overlappingViews = getOverlappingViewDescriptions(target);
        if (overlappingViews == null) {
            return "";
        }
        int count = 0;
        for (String viewDesc : overlappingViews) {
            // Hidden overlapping views yield empty descriptions and are skipped; count puts the
            // separator only between kept entries, e.g. "A", "", "B" gives A, separator, B.
            if (!TextUtils.isEmpty(viewDesc)) {
                if (count > 0) {
                    sb.append(StringDecoder.decryptString(new byte[]{102}, 93));
                }
                sb.append(viewDesc);
                count++;
            }
        }
        return sb.toString();
    }

    /**
     * Class name followed by left, top, right and bottom, each preceded by its own separator;
     * empty for a null or not-VISIBLE view.
     */
    private static String getViewDescription(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return "";
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        StringBuilder sb = new StringBuilder();
        sb.append(view.getClass().getSimpleName())
                .append(StringDecoder2.decryptString(new byte[]{}, 5)).append(left)
                .append(StringDecoder2.decryptString(new byte[]{}, 206)).append(top)
                .append(StringDecoder2.decryptString(new byte[]{}, 192)).append(left + view.getWidth())
                .append(StringDecoder.decryptString(new byte[]{41}, 5)).append(top + view.getHeight());
        return sb.toString();
    }

    // 返回叠加在目标View上的View描述列表
    private static List<String> getOverlappingViewDescriptions(View target) {
        // Mirrors getOverlappingSiblingsJson step for step but collects strings, including empty
        // ones for hidden views, which getOverlappingViewsText then filters out.
        if (target == null || target.getVisibility() != View.VISIBLE || !target.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        Rect targetRect = new Rect();
        target.getGlobalVisibleRect(targetRect);
        normalizeRect(targetRect);
        View child = target;
        List<String> overlappingViews = new ArrayList<>();

        while (child.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) child.getParent();

            if (parent.getVisibility() != View.VISIBLE) {
                return null;
            }
            int index = indexOfChild(child, parent);
            for (int i = index + 1; i < parent.getChildCount(); i++) {
                View childView = parent.getChildAt(i);
                Rect rect = new Rect();
                childView.getGlobalVisibleRect(rect);
                normalizeRect(rect);
                if (Rect.intersects(targetRect, rect)) {
                    overlappingViews.add(getViewDescription(childView));
                }
            }
            child = parent;
        }
        return overlappingViews;
    }

    /**
     * Returns the first non-VISIBLE flag found on the view or its nearest such ancestor, e.g.
     * INVISIBLE on a parent even when a grandparent is GONE; a null view counts as GONE.
     */
    public static int getEffectiveVisibility(View view) {
        if (view == null) {
            return View.GONE;
        }

        // 检查自身可见性
        int visibility = view.getVisibility();
        View parent = view;
        if (visibility != View.VISIBLE) {
            return view.getVisibility();
        }

        // 逐级检查父容器
        while (parent.getParent() instanceof ViewGroup) {
            parent = (ViewGroup) parent.getParent();
            if (parent.getVisibility() != View.VISIBLE) {
                return parent.getVisibility();
            }
        }
        return View.VISIBLE;
    }

    /**
     * Checks only visibility flags up to the root; alpha, size and on-screen area are not
     * considered, so a zero-size or transparent view can still return true.
     */
    public static boolean isFullyVisible(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }

        while (view.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view.getParent();
            view = parent;
            if (parent.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }
}
