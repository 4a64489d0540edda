/*
 * Assigns a fresh random identifier as an ad model's source name when its slot config calls for
 * one. fillIdsList runs fillIds on each model in a list. fillIds checks three conditions on the
 * slot info in order: a nonzero timeout or preload count, a first material size above 10, and a
 * rate equal to 1. The later checks run only while the source name is still empty, and a model
 * without slot info is left untouched.
 */
package com.vivo.mobilead.util.broadcast;

import app.security.crypto.codec.text.StringDecoder;

import android.text.TextUtils;

import com.vivo.ad.model.AdConfig;
import com.vivo.ad.model.AdMaterial;
import com.vivo.ad.model.AdModel;

import java.util.List;
import java.util.UUID;

/**
 * 生成并填充广告标识
 */
public class AdIdHelper {

    public static String generateId() {
        // Returns the random UUID text with every occurrence of a string from StringDecoder
        // removed, so each call yields a new value.
        return UUID.randomUUID().toString().replace(StringDecoder.decode(new byte[]{}, 134), "");
    }

    public static void fillIds(AdModel item) {

        if (item == null) return;

        if (item.getSlotInfo() != null) {
            AdConfig slotInfo = item.getSlotInfo();
            int timeoutCount = slotInfo.getTimeoutCount();
            int preloadCount = slotInfo.getPreloadCount();
            // Either count being nonzero overwrites any source name already set, even a non-empty
            // one.
            if (timeoutCount != 0 || preloadCount != 0) {
                item.setSourceName(generateId());
            }

            if (TextUtils.isEmpty(item.getSourceName())) {
                //第一个素材的值大于10时生成标识
                List<AdMaterial> slotItems = item.getSlotInfo().getSlotItems();
                if (slotItems != null && slotItems.size() > 0) {
                    AdMaterial adItem = slotItems.get(0);
                    // Example: a first material of size 11 gets an id, while size 10 falls through
                    // to the rate check.
                    if (adItem != null && adItem.getSize() > 10) {
                        item.setSourceName(generateId());
                    }
                }
            }

            //仍无标识且rate为1时生成标识
            if (TextUtils.isEmpty(item.getSourceName())) {
                if (slotInfo.getRate() == 1) {
                    item.setSourceName(generateId());
                }
            }
        }

    }

    public static void fillIdsList(List<AdModel> adItems) {
        // A null or empty list is a no-op; null elements inside the list are skipped by fillIds'
        // own null check.
        if (adItems == null || adItems.isEmpty()) return;
        for (AdModel adItem : adItems) {
            fillIds(adItem);
        }
    }


}
