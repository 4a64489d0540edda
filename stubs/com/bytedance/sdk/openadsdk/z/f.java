// Stand-in for the other ad SDK's provider of callers: the plugin side hands the bridge one, and the
// bridge asks it for the caller of a type code.
package com.bytedance.sdk.openadsdk.z;

import com.bykv.vk.openvk.api.proto.Caller;

public interface f {
    Caller u(int type);
}
