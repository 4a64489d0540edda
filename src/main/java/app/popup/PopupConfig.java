package app.popup;

import android.util.Pair;
import android.view.Gravity;
import android.view.View;

import app.ad.callback.BannerListener;

/**
 * 弹窗配置
 */
public class PopupConfig {
    /**
     * 触摸外部可关闭
     */
    public boolean outsideTouchable = false;


    /**
     * 显示目标的View对象
     */
    public View anchor = null;

    /**
     * 广告事件监听
     */
    public BannerListener bannerListener = null;
    /**
     * 弹窗标识
     */
    public String tag;
    /**
     * 手动偏移坐标系
     */
    public Pair<Integer, Integer> offset = new Pair<>(0, 0);
    /**
     * 重力作用系
     */
    public int gravity = Gravity.NO_GRAVITY;
    /**
     * 是否需要触摸后立即关闭
     */
    public boolean dismissOnTouch = false;

    /**
     * 手动自定义偏移距离
     */
    public int offsetX = 0xfffffc19; // -999

    /**
     * 弹窗的最大宽度
     */
    public int maxWidth = 9999;
    /**
     * 弹窗的最大高度
     */
    public int maxHeight = 9999;
}
