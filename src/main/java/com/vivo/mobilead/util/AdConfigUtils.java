/*
 * Reads the shared AdModel from AdManagerProvider and answers three questions from it: which
 * configs to use for an ad position, which title each platform has, and what timeout a platform
 * type gets. selectAdModels draws each config of the position at random by its weight, then falls
 * back in turn to the entry whose id is DEFAULT_TYPE, to the first entry, and finally to a built
 * entry named after the position, so it never returns an empty map. hasValidAd builds on that
 * selection, and each method returns a fresh map or value.
 */
package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder2;

import com.vivo.ad.model.AdPlatformInfo;
import com.vivo.ad.model.AdStateInfo;
import com.vivo.mobilead.manager.AdManagerProvider;
import com.vivo.mobilead.model.AdModel;
import com.vivo.mobilead.parser.BaseParser;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * 广告模型的配置工具类
 */

public class AdConfigUtils {

    /**
     * 按广告位选择广告配置
     *
     * @param position 广告位的ID
     * @return 平台类型与配置的映射
     */
    public static HashMap<Integer, AdStateInfo> selectAdModels(String position) {
        AdModel adModel = AdManagerProvider.getInstance().getAdModel();
        HashMap<Integer, AdStateInfo> selectMap = new HashMap<>();
        if (adModel != null) {
            try {
                // An INVALID state, a null or empty platform list, a missing position map or no
                // configs for the position all skip to the built fallback at the end.
                if (adModel.state != BaseParser.ConfigState.INVALID && adModel.platforms != null && adModel.platforms.size() > 0) {
                    HashMap<String, List<AdStateInfo>> platformMap = adModel.positionConfigs;
                    if (platformMap != null) {
                        Random random = new Random();
                        List<AdStateInfo> cloudConfigs = platformMap.get(position);
                        if (cloudConfigs != null && cloudConfigs.size() > 0) {
                            // Each config is drawn on its own, so several can be selected at once;
                            // as the map is keyed by id, a later config with the same id replaces
                            // an earlier one.
                            for (int i = 0; i < cloudConfigs.size(); i++) {
                                AdStateInfo info = cloudConfigs.get(i);
                                // 按权重随机选择
                                if (info.weight > 0 && (info.scale > 0)) {
                                    // nextInt(100) gives 0 to 99, so weight 0.5 makes the bound 50
                                    // and the config is kept when the draw is 0 through 50; a
                                    // weight of 1 always keeps it.
                                    if ((random.nextInt(100) <= info.weight * 100)) {
                                        selectMap.put(info.id, info);
                                    }
                                }
                            }

                            // Only when no config won the draw; a config with weight or scale of
                            // zero or below never enters the draw but can still be chosen here or
                            // below.
                            if (selectMap.isEmpty()) {
                                // 启动兜底策略
                                for (AdStateInfo adInfo : cloudConfigs) {
                                    if (adInfo.id == BaseParser.AdConfig.DEFAULT_TYPE) {// 默认选项
                                        selectMap.put(adInfo.id, adInfo);
                                        break;
                                    }
                                }
                            }

                            // 此处兜底策略
                            if (selectMap.isEmpty()) {
                                // Last resort from the list: the first config is used even if its
                                // weight or scale is zero.
                                AdStateInfo adInfo = cloudConfigs.get(0);
                                selectMap.put(adInfo.id, adInfo);
                            }
                        }
                    }
                }

            } catch (Exception e) {
                 // A null entry or any other failure lands here; configs put into the map before
                 // the failure are kept and the method still returns.
                 LogUtil.logWarning(StringDecoder2.decryptString(new byte[]{}
                         , 72), "" + e.getMessage());
            }
        }
        // Also reached when the model is null or unusable; the built config has weight and scale 1
        // and carries the position as its name.
        if (selectMap.isEmpty()) {
            AdStateInfo adInfo = new AdStateInfo();
            adInfo.id = BaseParser.AdConfig.DEFAULT_TYPE;
            adInfo.weight = 1f;
            adInfo.scale = 1f;
            adInfo.name = position;
            // 此处兜底策略
            selectMap.put(adInfo.id, adInfo);
        }

        return selectMap;
    }

    /**
     * 是否有效的广告
     *
     * @param position 广告位信息
     * @return 所选配置中是否有可用的
     */
    public static boolean hasValidAd(String position) {
        // selectAdModels always returns at least one entry, so the answer rests on isActive of the
        // chosen configs, including the built fallback.
        HashMap<Integer, AdStateInfo> infos = selectAdModels(position);
        if (!infos.isEmpty()) {
            for (AdStateInfo adInfo : infos.values()) {
                if (adInfo != null && adInfo.isActive()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取广告标题
     *
     * @return adId、标题
     */
    public static HashMap<Integer, String> getAdTitles() {
        AdModel adModel = AdManagerProvider.getInstance().getAdModel();
        HashMap<Integer, String> selectMap = new HashMap<>();
        // Platform ids map to their titles; if two platforms share an id, the later title wins.
        if (adModel != null && adModel.state != BaseParser.ConfigState.INVALID) {
            for (AdPlatformInfo adInfo : adModel.platforms) {
                selectMap.put(adInfo.id, adInfo.title);
            }
        }
        return selectMap;
    }

    /**
     * 获取广告超时时长
     *
     * @param type 平台ID
     * @return 兜底超时时间
     */
    public static Long getAdTimeout(int type) {
        AdModel adModel = AdManagerProvider.getInstance().getAdModel();
        // A null model or null timeout map keeps DEFAULT_TIMEOUT for every type.
        long timeout = AdModel.DEFAULT_TIMEOUT;
        if (adModel != null && adModel.timeouts != null) {
            Long temp = adModel.timeouts.get(type);
            // For example type 2 with no entry gets 1500, while type 7 with no entry keeps
            // DEFAULT_TIMEOUT.
            if (temp == null) {
                // 未配置时按平台类型取默认值
                if (type == 9) {
                    timeout = 3000L;
                } else if (type == 2) {
                    timeout = 1500L;
                } else if (type == 3 || type == 4 || type == 5) {
                    timeout = 3000L;
                }
            } else {
                // A configured value is used as is, whatever the type.
                timeout = temp;
            }
        }

        return timeout;
    }
}
