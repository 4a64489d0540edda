/*
 * Drives MissOrderHandler with a listener that gathers every order it reports, then checks its
 * cache of transaction numbers. handleMissOrders on the JSON list leaves that cache empty.
 * updateCachedTransNos fills it, and hasMatchingTransNo answers true when any number asked about
 * is cached.
 */
package com.vivo.sdkplugin.missorder;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MissOrderHandlerTest {

    @Test
    public void lostOrdersStopAtTheHiddenKeyAndTheOrderCacheMatches() {
        final List<OrderResultInfo> heard = new ArrayList<>();
        MissOrderHandler handler = new MissOrderHandler(RuntimeEnvironment.getApplication(), new MissOrderEventHandler() {
            @Override
            public void process(List<OrderResultInfo> infos) {
                heard.addAll(infos);
            }
        });

        // The order's JSON keys are hidden strings (MissOrderHandler.java:214), read as "": no order is read,
        // the game's handler hears nothing and the cache stays empty.
        handler.handleMissOrders("[{\"cpOrderNumber\":\"c1\",\"transNo\":\"t1\"}]");
        assertTrue(heard.isEmpty());
        assertFalse(handler.hasMatchingTransNo(Arrays.asList("t1")));

        handler.updateCachedTransNos(Arrays.asList("t1", "t2"));
        // True from t2 alone: one shared number is enough, and t9 not being cached does not
        // matter.
        assertTrue(handler.hasMatchingTransNo(Arrays.asList("t9", "t2")));
        assertFalse(handler.hasMatchingTransNo(Arrays.asList("t9")));
    }
}
