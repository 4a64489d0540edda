// Stand-in for the ad SDK's processor of virtual-view events, which the tree lacks.
package com.vivo.advv.vaf.virtualview.event;

public interface IEventProcessor {
    boolean process(EventData data);
}
