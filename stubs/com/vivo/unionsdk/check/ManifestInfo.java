// Stands in for the account and payment SDK's required-manifest record (com.vivo.unionsdk.check.ManifestInfo):
// what ManifestParser reads from the SDK's manifest template, for ManifestChecker to compare with the host.
package com.vivo.unionsdk.check;

import java.util.ArrayList;

public class ManifestInfo {
    private final ArrayList<ActivityComponent> activities = new ArrayList<>();
    private final ArrayList<ActivityComponent> aliasActivities = new ArrayList<>();
    private final ArrayList<ActivityComponent> excludedActivities = new ArrayList<>();
    private final ArrayList<ComponentInfo> services = new ArrayList<>();
    private final ArrayList<ActivityComponent> receivers = new ArrayList<>();
    private final ArrayList<ComponentInfo> providers = new ArrayList<>();
    private final ArrayList<MetaEntry> metaEntries = new ArrayList<>();
    private final ArrayList<String> permissions = new ArrayList<>();
    private final ArrayList<String> libraries = new ArrayList<>();
    private final ArrayList<String> features = new ArrayList<>();
    private final ArrayList<String> firstResourceNames = new ArrayList<>();
    private final ArrayList<String> secondResourceNames = new ArrayList<>();
    private final ArrayList<String> thirdResourceNames = new ArrayList<>();

    public void addActivity(ActivityComponent component) {
        activities.add(component);
    }

    /** An activity the template leaves disabled (an alias the host must not declare as an activity). */
    public void addInactiveActivity(ActivityComponent component) {
        aliasActivities.add(component);
    }

    public void addExcludedActivity(ActivityComponent component) {
        excludedActivities.add(component);
    }

    public void addService(ComponentInfo component) {
        services.add(component);
    }

    public void addReceiver(ComponentInfo component) {
        receivers.add(component instanceof ActivityComponent ? (ActivityComponent) component
                : new ActivityComponent(component.getName()));
    }

    public void addMetaData(MetaEntry entry) {
        metaEntries.add(entry);
    }

    public void addPermission(String permission) {
        permissions.add(permission);
    }

    public void addLibrary(String library) {
        libraries.add(library);
    }

    public void addFeature(String feature) {
        features.add(feature);
    }

    public ArrayList<ActivityComponent> getActivities() {
        return activities;
    }

    public ArrayList<ActivityComponent> getAliasActivities() {
        return aliasActivities;
    }

    public ArrayList<ComponentInfo> getServices() {
        return services;
    }

    public ArrayList<ActivityComponent> getReceivers() {
        return receivers;
    }

    public ArrayList<ComponentInfo> getProviders() {
        return providers;
    }

    public ArrayList<MetaEntry> getMetaEntries() {
        return metaEntries;
    }

    public ArrayList<String> getFirstResourceNames() {
        return firstResourceNames;
    }

    public ArrayList<String> getSecondResourceNames() {
        return secondResourceNames;
    }

    public ArrayList<String> getThirdResourceNames() {
        return thirdResourceNames;
    }
}
