// Stands in for the account and payment SDK's host-manifest record (com.vivo.unionsdk.ManifestInfo):
// the host's declared components by name and its application meta-data, as PackageInfoReader reads them.
package com.vivo.unionsdk;

import android.os.Bundle;

import com.vivo.unionsdk.check.ActivityComponent;
import com.vivo.unionsdk.check.ComponentInfo;

import java.util.HashMap;
import java.util.Map;

public class ManifestInfo {
    private final Map<String, ActivityComponent> activityMap = new HashMap<>();
    private final Map<String, ActivityComponent> receiverMap = new HashMap<>();
    private final Map<String, ComponentInfo> serviceMap = new HashMap<>();
    private final Map<String, ComponentInfo> providerMap = new HashMap<>();
    private Bundle metaData;

    public void addActivity(ActivityComponent component) {
        activityMap.put(component.getName(), component);
    }

    public void addReceiver(ActivityComponent component) {
        receiverMap.put(component.getName(), component);
    }

    public void addService(ComponentInfo component) {
        serviceMap.put(component.getName(), component);
    }

    public void addComponent(ComponentInfo component) {
        providerMap.put(component.getName(), component);
    }

    public void setMetaData(Bundle metaData) {
        this.metaData = metaData;
    }

    public Bundle getMetaData() {
        return metaData;
    }

    public Map<String, ActivityComponent> getActivityMap() {
        return activityMap;
    }

    public Map<String, ActivityComponent> getReceiverMap() {
        return receiverMap;
    }

    public Map<String, ComponentInfo> getServiceMap() {
        return serviceMap;
    }

    public Map<String, ComponentInfo> getProviderMap() {
        return providerMap;
    }
}
