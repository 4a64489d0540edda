/*
 * Gates hybrid-platform requests for an ad model and runs them on the handler thread.
 * sendHybridRequest checks that the slot allows hybrid, that reward info exists and that the
 * platform is installed. It then sends the reward subtitle and package name and only logs the
 * result code. runHybridAction instead needs a config item matching a code and level, plus the
 * launch-scene checks, and posts a HybridRequestTask. bindActionText maps a report type to a code
 * at level 1 and shows that item's text. getCodeMessage turns result codes into readable messages.
 */
package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.vivo.ad.model.AdItemConfig;
import com.vivo.ad.model.AdItemInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdTextDetail;
import com.vivo.hybrid.sdk.Hybrid;
import com.vivo.hybrid.sdk.Request;
import com.vivo.mobilead.util.thread.SafeRunnable;

public class HybridAdHelper {

    /**
     * Public wrapper over findAction, returning null when the model, slot or config list is
     * missing, or when no item matches.
     */
    public static AdItemInfo getAction(AdModel model, int sequenceType, int order) {
        return findAction(model, sequenceType, order);
    }

    /**
     * 发送hybrid请求记录加载日志
     */
    public static void sendHybridRequest(final Context context, final AdModel model) {
        // canUseHybrid has already confirmed that the model, slot and reward info are non-null, so
        // the posted task dereferences them without further checks.
        if (canUseHybrid(context, model)) {
            TaskDispatcher.postOnHandlerThreadNow(new SafeRunnable() {
                @Override
                public void safelyRun() {
                    AdTextDetail rewardInfo = model.getRewardInfo();
                    Request request = new Request(StringDecoder2.decryptString(new byte[0], 161));
                    String subtitle = rewardInfo.getSubtitle();
                    request.addParam(StringDecoder.decryptString(new byte[0], 204), subtitle);
                    String packageName = context.getPackageName();
                    request.addParam(StringDecoder2.decryptString(new byte[0], 111), packageName);
                    request.addParam(StringDecoder2.decryptString(new byte[0], 86), StringDecoder.decryptString(new byte[0], 203));
                    request.addParam(StringDecoder2.decryptString(new byte[0], 181), false);
                    request.addParam(StringDecoder2.decryptString(new byte[0], 27), true);
                    Hybrid.execute(context, request, new Hybrid.Callback() {
                        @Override
                        public void callback(int code, String msg) {
                            // Only three cases are told apart: success (0), -600, and everything
                            // else. Each case just logs the code and message under its own tag and
                            // prefix, and none retries or notifies the caller.
                            if (code == 0) {
                                String logResult = StringDecoder2.decryptString(new byte[0], 241) + code + StringDecoder2.decryptString(new byte[0], 140) + msg;
                                LogUtil.logInfo(StringDecoder.decryptString(new byte[0], 34), logResult);
                            } else if (code == -600) {
                                String logResult = StringDecoder.decryptString(new byte[0], 2) + code + StringDecoder2.decryptString(new byte[0], 246) + msg;
                                LogUtil.logInfo(StringDecoder2.decryptString(new byte[0], 170), logResult);
                            } else {
                                String logResult = StringDecoder2.decryptString(new byte[0], 232) + code + StringDecoder2.decryptString(new byte[0], 71) + msg;
                                LogUtil.logInfo(StringDecoder2.decryptString(new byte[0], 14), logResult);
                            }
                        }
                    });
                }
            });
        }
    }

    public static String getCodeMessage(int code) {
        String msg = "";

        // Codes -500, -404 and -8 through 0 each get a fixed message. Any other code, for example
        // 7 or -600, falls to the default, which wraps the number itself between two decoded
        // strings.
        switch (code) {
            case -500:
                msg = StringDecoder.decryptString(new byte[0], 1);
                break;
            case -404:
                msg = StringDecoder.decryptString(new byte[0], 45);
                break;
            case -8:
                msg = StringDecoder.decryptString(new byte[0], 99);
                break;
            case -7:
                msg = StringDecoder2.decryptString(new byte[0], 252);
                break;
            case -6:
                msg = StringDecoder.decryptString(new byte[0], 97);
                break;
            case -5:
                msg = StringDecoder.decryptString(new byte[0], 252);
                break;
            case -4:
                msg = StringDecoder2.decryptString(new byte[0], 119);
                break;
            case -3:
                msg = StringDecoder.decryptString(new byte[0], 38);
                break;
            case -2:
                msg = StringDecoder.decryptString(new byte[0], 229);
                break;
            case -1:
                msg = StringDecoder2.decryptString(new byte[0], 122);
                break;
            case 0:
                msg = StringDecoder.decryptString(new byte[0], 224);
                break;
            default:
                msg = StringDecoder2.decryptString(new byte[0], 12) + code + StringDecoder.decryptString(new byte[0], 212);
                break;
        }

        return msg;
    }


    /**
     * The launch-scene checks are skipped here because canLaunchHybrid is called with false, so
     * only the installed-platform check applies.
     */
    private static boolean canUseHybrid(Context context, AdModel model) {
        if (context == null || model == null) {
            return false;
        }
        if (model.getSlotInfo() == null || !model.getSlotInfo().isHybridEnabled()) {
            return false;
        }
        if (model.getRewardInfo() == null) {
            return false;
        }
        return canLaunchHybrid(context, model, false);
    }

    public static void runHybridAction(Context context, AdModel model, int sequenceType, int order) {
        // The task is posted only after canRunAction passes; HybridRequestTask itself does no null
        // checks on the reward info.
        if (canRunAction(context, model, sequenceType, order)) {
            TaskDispatcher.postOnHandlerThreadNow(new HybridRequestTask(model, context, sequenceType, order));
        }
    }

    private static boolean canRunAction(Context context, AdModel model, int sequenceType, int order) {
        if (context == null || model == null) {
            return false;
        }
        // Unlike canUseHybrid, this path does not look at isHybridEnabled. It only needs a
        // non-null config list that contains the requested item.
        if (model.getSlotInfo() == null || model.getSlotInfo().getConfigList() == null) {
            return false;
        }
        if (model.getRewardInfo() == null) {
            return false;
        }

        AdItemInfo action = findAction(model, sequenceType, order);
        if (action == null) {
            return false;
        }

        return canLaunchHybrid(context, model, true);
    }

    /**
     * Linear scan in list order, where the first item matching both code and level wins. For
     * example, with items (1,1), (3,1), (3,1) and a request for code 3, level 1, the second item
     * is returned and the third is never reached.
     */
    private static AdItemInfo findAction(AdModel model, int sequenceType, int order) {
        if (model == null) {
            return null;
        }

        if (model.getSlotInfo() == null || model.getSlotInfo().getConfigList() == null) {
            return null;
        }

        for (AdItemInfo itemInfo : model.getSlotInfo().getConfigList()) {
            if (itemInfo.getCode() == sequenceType && itemInfo.getLevel() == order) {
                return itemInfo;
            }
        }

        return null;
    }

    /**
     * The platform must be installed in every case. For launch scenes, the request is also refused
     * when the landing info has markShown equal to 1 and a non-empty app name, or when the model
     * carries valid video info.
     */
    private static boolean canLaunchHybrid(Context context, AdModel model, boolean isLaunchScenes) {
        if (!Hybrid.isHybridPlatformInstalled(context)) {
            return false;
        }

        if (isLaunchScenes) {
            AdItemConfig landingInfo = model.getLandingInfo();
            if (landingInfo != null && landingInfo.markShown() == 1 && !TextUtils.isEmpty(landingInfo.getAppName())) {
                return false;
            }

            if (AdDataUtils.isValidVideoInfo(model)) {
                return false;
            }
        }
        return true;
    }

    private static void setActionText(Context context, AdModel model, int sequenceTypeEnd, int order, TextView textView) {
        if (canRunAction(context, model, sequenceTypeEnd, order)) {
            // Looked up again after canRunAction because that check returns only a boolean. When
            // any check fails, the text view keeps its current text.
            AdItemInfo action = findAction(model, sequenceTypeEnd, order);
            if (textView != null && action != null) {
                textView.setText(action.getText());
            }
        }
    }

    /**
     * Report types 1, 4, 5 and 6 map to the same code number, 2 maps to code 3 and 3 maps to code
     * 2, always at level 1. Any other report type leaves the view untouched.
     */
    public static void bindActionText(Context context, int reportType, AdModel model, TextView textView) {
        if (reportType == 1) {
            setActionText(context, model, 1, 1, textView);
        } else if (reportType == 2) {
            setActionText(context, model, 3, 1, textView);
        } else if (reportType == 3) {
            setActionText(context, model, 2, 1, textView);
        } else if (reportType == 4) {
            setActionText(context, model, 4, 1, textView);
        } else if (reportType == 6) {
            setActionText(context, model, 6, 1, textView);
        } else if (reportType == 5) {
            setActionText(context, model, 5, 1, textView);
        }
    }
}
