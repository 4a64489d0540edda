// Stand-in for the bridge interface of the other ad SDK's plugin layer: one end of a call by type code.
package com.bykv.vk.openvk.api.proto;

public interface Bridge extends Caller {
    ValueSet values();
}
