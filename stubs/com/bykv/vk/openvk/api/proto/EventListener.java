// Stand-in for the other ad SDK's event listener: told an event code and its values.
package com.bykv.vk.openvk.api.proto;

public interface EventListener {
    void onEvent(int event, ValueSet values);
}
