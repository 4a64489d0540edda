package app.ad;

import android.support.util.TB6U4N8Xq;

import com.vivo.ad.model.AdModel;

/**
 * 广告上报任务
 */
public class AdReportTask implements Runnable {
    public final AdModel adModel;

    static {
        TB6U4N8Xq.classes2Init0(553);
    }

    public AdReportTask(AdModel adModel) {
        this.adModel = adModel;
    }

    @Override
    public native void run();
}
