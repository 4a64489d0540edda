// Stand-in for the other ad SDK's caller interface: a call by type code with a set of values.
package com.bykv.vk.openvk.api.proto;

public interface Caller {
    <T> T call(int type, ValueSet values, Class<T> returnClass);
}
