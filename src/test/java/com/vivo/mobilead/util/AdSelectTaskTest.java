/*
 * Tests source selection in two stages. First, AdConfigUtils.selectAdModels picks source ids for a
 * position from the config held by AdManagerProvider. Second, AdSelectTask gathers per-source
 * results, handed to it here through onSourceResult, and settles on one winner. The task reports
 * through its SelectListener: onSelected and onResult on success, onError once every awaited
 * source has failed.
 */
package com.vivo.mobilead.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.vivo.ad.model.AdPlatformInfo;
import com.vivo.ad.model.AdStateInfo;
import com.vivo.mobilead.listener.SourceResultListener.SourceResult;
import com.vivo.mobilead.manager.AdManagerProvider;
import com.vivo.mobilead.model.AdModel;
import com.vivo.mobilead.model.AdSelection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdSelectTaskTest {

    private static AdStateInfo source(int id, double weight, float scale, int count) {
        AdStateInfo info = new AdStateInfo();
        info.id = id;
        info.weight = weight;
        info.scale = scale;
        info.count = count;
        return info;
    }

    /**
     * AdManagerProvider is a singleton, so a config left set here would leak into the next test's
     * selection.
     */
    @After
    public void clearConfig() {
        AdManagerProvider.getInstance().setAdModel(null);
    }

    @Test
    public void selectsByConfigWeightThenByThePrimarySourcesPriorities() {
        // Config: source 2 always passes the weight draw, source 3 (weight 0) never does
        AdModel config = new AdModel();
        config.state = 1;
        config.platforms = new ArrayList<>(Arrays.asList(new AdPlatformInfo()));
        config.positionConfigs = new HashMap<>();
        config.positionConfigs.put("pos", new ArrayList<>(Arrays.asList(source(2, 1, 1f, 0), source(3, 0, 1f, 0))));
        AdManagerProvider.getInstance().setAdModel(config);
        // Only source 2 survives: weight 1 always passes the draw and weight 0 never does, so the
        // key set is exactly [2].
        assertEquals(Arrays.asList(2), new ArrayList<>(AdConfigUtils.selectAdModels("pos").keySet()));
        // Without a config the SDK's own source is the fallback
        AdManagerProvider.getInstance().setAdModel(null);
        // With a null config, the selection falls back to id 1, the same id this test uses for the
        // SDK's own source in the task below.
        assertEquals(Arrays.asList(1), new ArrayList<>(AdConfigUtils.selectAdModels("pos").keySet()));

        // Three sources run; the primary one (1) fails but names the priorities 3 then 2; 3 fails, 2 answers
        HashMap<Integer, AdStateInfo> infos = new HashMap<>();
        infos.put(1, source(1, 1, 1f, 0));
        infos.put(2, source(2, 1, 1f, 0));
        infos.put(3, source(3, 1, 1f, 0));
        HashMap<Integer, String> ads = new HashMap<>();
        ads.put(1, "own");
        ads.put(2, "two");
        ads.put(3, "three");
        // Both maps are keyed by source id. The ads map decides which sources the task waits for,
        // as the failing case below shows with a single entry.
        AdSelectTask<String> task = new AdSelectTask<>(infos, ads, "token", "pos");
        final List<Object> events = new ArrayList<>();
        final AdSelection[] selection = new AdSelection[1];
        task.setListener(new AdSelectTask.SelectListener() {
            @Override
            public void onSelected(Integer sourceId) {
                events.add(sourceId);
            }

            @Override
            public void onError(int code, String message) {
                events.add("error " + code);
            }

            @Override
            public void onResult(AdSelection result) {
                selection[0] = result;
            }
        });
        Object answer = new Object();
        // Source 1 fails with no fill, but it names the priority order 3 then 2 and carries the
        // server token, which ends up on the final selection.
        task.onSourceResult(new SourceResult(1, false, 40001, "no fill").setPriorityIds(new int[]{3, 2}).setToken("server"));
        task.onSourceResult(new SourceResult(3, false, 40002, "timeout"));
        // After 1 and 3 have failed, no result is out yet, because source 2, the next priority,
        // has not answered.
        assertNull(selection[0]);
        task.onSourceResult(new SourceResult(2, true, 0, "").setAdData(answer));

        // onSelected fires once with 2, and no onError is raised because one source succeeded even
        // though two failed.
        assertEquals(Arrays.<Object>asList(2), events);
        assertEquals(2, selection[0].resolvedId);
        // selectedId holds the winning id as a string, while resolvedId holds it as an int.
        assertEquals("2", selection[0].selectedId);
        assertSame(answer, selection[0].adData);
        // The token comes from source 1's failed result, not from the winner or from the
        // constructor's "token".
        assertEquals("server", selection[0].token);

        // When every source fails, the last failure is reported
        HashMap<Integer, String> one = new HashMap<>();
        one.put(2, "two");
        // The same infos are used, but only source 2 is in the ads map, so 2's single failure is
        // also the last one and fails the whole task.
        AdSelectTask<String> failing = new AdSelectTask<>(infos, one, "token", "pos");
        events.clear();
        failing.setListener(new AdSelectTask.SelectListener() {
            @Override
            public void onSelected(Integer sourceId) {
                events.add(sourceId);
            }

            @Override
            public void onError(int code, String message) {
                events.add("error " + code + " " + message);
            }

            @Override
            public void onResult(AdSelection result) {
            }
        });
        failing.onSourceResult(new SourceResult(2, false, 40003, "empty"));
        // onError gets the failing result's own code and message, and onSelected is never called.
        assertEquals(Arrays.<Object>asList("error 40003 empty"), events);
    }

    @Test
    public void sourcesTiedWithoutWeightStillGiveAResult() {
        // Both sources have scale 0 and equal weight; the task must still settle on one of them
        // instead of giving no result.
        HashMap<Integer, AdStateInfo> infos = new HashMap<>();
        infos.put(2, source(2, 1, 0f, 0));
        infos.put(3, source(3, 1, 0f, 0));
        HashMap<Integer, String> ads = new HashMap<>();
        ads.put(2, "two");
        ads.put(3, "three");
        AdSelectTask<String> task = new AdSelectTask<>(infos, ads, "token", "pos");
        final AdSelection[] selection = new AdSelection[1];
        task.setListener(new AdSelectTask.SelectListener() {
            @Override
            public void onSelected(Integer sourceId) {
            }

            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onResult(AdSelection result) {
                selection[0] = result;
            }
        });
        // Results arrive in reverse order of insertion, and either winner passes, because the test
        // relies on no fixed tie-breaker.
        task.onSourceResult(new SourceResult(3, true, 0, "").setAdData("three"));
        task.onSourceResult(new SourceResult(2, true, 0, "").setAdData("two"));
        assertTrue(selection[0].resolvedId == 2 || selection[0].resolvedId == 3);
    }
}
