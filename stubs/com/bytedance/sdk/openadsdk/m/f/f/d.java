// Stand-in for the other ad SDK's video info on the plugin's side: it travels through a bridge call
// as a Bridge, which the receiving adapter wraps.
package com.bytedance.sdk.openadsdk.m.f.f;

import app.bridge.proto.values.core.util.ValueSetBuilder;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

public class d implements Bridge {
    @Override
    public <T> T call(int type, ValueSet values, Class<T> returnClass) {
        return null;
    }

    @Override
    public ValueSet values() {
        return ValueSetBuilder.EMPTY_VALUES;
    }
}
