/*
 * Logs every callback and compares the log with an expected sequence to pin down how the bridge
 * and the video adapters pass calls on. The first test registers a function that logs each type it
 * is asked for and returns a Caller that logs its own calls, then makes calls of three types. The
 * second wraps a VideoAdListener and a countdown listener, then checks the order of listener calls
 * produced by each sender method.
 */
package com.bytedance.sdk.openadsdk.z;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.bridge.proto.values.core.util.ValueSetBuilder;
import com.bykv.vk.openvk.api.proto.Caller;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.m.f.f.d;
import com.bytedance.sdk.openadsdk.m.u.u.oe;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class BridgeRoutingTest {

    @Test
    public void bridgeRoutesEachTypeToItsHandler() {
        List<String> log = new ArrayList<>();
        Caller caller = new Caller() {
            @Override
            public <T> T call(int type, ValueSet values, Class<T> returnClass) {
                log.add("call " + type);
                return null;
            }
        };
        z bridge = z.u();
        bridge.u(type -> {
            log.add("caller " + type);
            return caller;
        });

        // The test expects type 2 to return the bridge itself and to ask the function for type 4.
        assertSame(bridge, bridge.call(2, ValueSetBuilder.EMPTY_VALUES, Object.class));
        bridge.call(6, ValueSetBuilder.EMPTY_VALUES, Object.class);
        assertSame(caller, bridge.call(10, ValueSetBuilder.create(1).putInt(0, 7).build(), Object.class));
        // Per this log, type 6 reaches the Caller directly, while type 10 with int 7 at index 0
        // asks the function for type 7 and returns that caller.
        assertEquals(List.of("caller 4", "call 6", "caller 7"), log);
    }

    @Test
    public void videoAdaptersHandEachCodeToItsListenerMethod() {
        List<String> log = new ArrayList<>();
        TTFeedAd.VideoAdListener listener = new TTFeedAd.VideoAdListener() {
            public void onVideoLoad(TTFeedAd ad) { log.add("load " + (ad instanceof oe)); }
            public void onVideoError(int errorCode, int extraCode) { log.add("error " + errorCode + "/" + extraCode); }
            public void onVideoAdStartPlay(TTFeedAd ad) { log.add("start"); }
            public void onVideoAdPaused(TTFeedAd ad) { log.add("paused"); }
            public void onVideoAdContinuePlay(TTFeedAd ad) { log.add("continue"); }
            public void onProgressUpdate(long current, long duration) { log.add("progress " + current + "/" + duration); }
            public void onVideoAdComplete(TTFeedAd ad) { log.add("complete"); }
        };
        com.bytedance.sdk.openadsdk.uy.u.f.u.u sender =
                new com.bytedance.sdk.openadsdk.uy.u.f.u.u(new com.bytedance.sdk.openadsdk.uy.u.u.f.u(listener));
        d video = new d();
        sender.u(video);
        sender.u(3, 9);
        sender.z(video);
        sender.f(video);
        sender.it(video);
        sender.u(5L, 60L);
        sender.ci(video);

        new com.bytedance.sdk.openadsdk.uy.u.f.u.f(new com.bytedance.sdk.openadsdk.uy.u.u.f.f(
                countDown -> log.add("countdown " + countDown))).u(12);

        // The expected order shows that the third sender call logs paused and the fourth logs
        // start, so sender method order does not follow listener method order.
        assertEquals(List.of("load true", "error 3/9", "paused", "start", "continue", "progress 5/60",
                "complete", "countdown 12"), log);
    }
}
