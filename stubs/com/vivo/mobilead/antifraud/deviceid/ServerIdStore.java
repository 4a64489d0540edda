// Stand-in for the anti-fraud SDK's store of the id the server hands out
// (com.vivo.mobilead.antifraud.deviceid.ServerIdStore): kept in DeviceIdManager2's id sources.
package com.vivo.mobilead.antifraud.deviceid;

public class ServerIdStore {
    private static final ServerIdStore INSTANCE = new ServerIdStore();

    public static ServerIdStore getInstance() {
        return INSTANCE;
    }

    public void saveId(String id) {
        DeviceIdManager2.getInstance().saveId(id);
    }

    public String loadId() {
        return DeviceIdManager2.getInstance().getPrimaryId();
    }
}
