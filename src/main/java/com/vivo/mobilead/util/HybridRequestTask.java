/*
 * Runnable that runHybridAction posts to the handler thread. It sends the reward subtitle, the
 * reward title and one fixed parameter to the hybrid platform. The result goes to a HybridCallback
 * built with this task. The fields are public and final so the callback side can read them;
 * ToastRunnable takes its context from callback.task.context.
 */
package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdTextDetail;
import com.vivo.hybrid.sdk.Hybrid;
import com.vivo.hybrid.sdk.Request;
import com.vivo.mobilead.util.thread.SafeRunnable;

public final class HybridRequestTask extends SafeRunnable {
    public final AdModel model;
    public final Context context;
    public final int code;
    public final int level;

    public HybridRequestTask(AdModel model, Context context, int code, int level) {
        this.model = model;
        this.context = context;
        this.code = code;
        this.level = level;
    }

    @Override
    public void safelyRun() {
        // No null check on the reward info, which relies on canRunAction having verified it before
        // the task was posted.
        AdTextDetail rewardInfo = model.getRewardInfo();
        String subtitle = rewardInfo.getSubtitle();
        String title = rewardInfo.getTitle();
        Request request = new Request(StringDecoder.decryptString(new byte[0], 144));
        request.addParam(StringDecoder2.decryptString(new byte[0], 17), subtitle);
        request.addParam(StringDecoder2.decryptString(new byte[0], 104), title);
        request.addParam(StringDecoder2.decryptString(new byte[0], 77), StringDecoder2.decryptString(new byte[0], 213));
        Hybrid.execute(context, request, new HybridCallback(this));
    }
}
