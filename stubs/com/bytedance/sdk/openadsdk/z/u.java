// Stand-in for the other ad SDK's event source behind the bridge: it keeps the listeners that the
// bridge hands it. The SDK's part that raises the two events (u, f) is not here.
package com.bytedance.sdk.openadsdk.z;

import java.util.concurrent.CopyOnWriteArrayList;

public class u {
    public interface u_2 {
        void f();

        void u();
    }

    private final CopyOnWriteArrayList<u_2> listeners = new CopyOnWriteArrayList<>();

    public void u(u_2 listener) {
        listeners.add(listener);
    }
}
