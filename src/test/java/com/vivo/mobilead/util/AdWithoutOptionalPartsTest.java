package com.vivo.mobilead.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.manager.AdSdkManager;
import com.vivo.mobilead.unified.base.BaseAd;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdWithoutOptionalPartsTest {

    @Test
    public void anAdMissingOptionalPartsIsStillReadReportedAndLoaded() throws Exception {
        AdSdkManager.getInstance().init(RuntimeEnvironment.getApplication(), "app-id");
        // The JSON keys are hidden strings that read "": the app info is the object under "", whose one value
        // is a string, so its list is present and empty; the model carries no book info
        AdModel withAppInfo = new AdModel(new JSONObject().put("", new JSONObject().put("", "com.example.game")));
        assertNotNull(withAppInfo.getDeeplinkInfo());
        assertTrue(withAppInfo.getDeeplinkInfo().getPermissions().isEmpty());
        assertNull(withAppInfo.getBookInfo());
        assertNotNull(AdDataUtils.getImageUrl(withAppInfo));
        AdReportHelper.reportAdImpression(withAppInfo, "source");
        AdReportHelper.reportAdStatus2(withAppInfo, 1);

        // An ad that the server sends with no countdown info is still handed on as loaded
        AdModel bare = new AdModel(new JSONObject());
        assertNull(bare.getCountdownInfo());
        AdRequestTask.dispatchLoadedAds(AdRequestTask.create(), new ArrayList<>(Arrays.asList(withAppInfo, bare)));
    }

    @Test
    public void destroyingAMapOfAdsReachesEveryAdWhateverItsKey() {
        final List<Integer> destroyed = new ArrayList<>();
        HashMap<Integer, BaseAd> ads = new HashMap<>();
        for (final int sourceId : new int[]{2, 3}) {
            ads.put(sourceId, new BaseAd() {
                @Override
                public void destroy() {
                    destroyed.add(sourceId);
                }
            });
        }
        AdUtil.destroyAdMap(ads);
        assertEquals(Arrays.asList(2, 3), destroyed);
        assertTrue(ads.isEmpty());
    }
}
