// Stand-in for the ad SDK's listener of its click broadcasts (com.vivo.mobilead.util.broadcast), which
// the tree lacks: told each message for the label it listens to.
package com.vivo.mobilead.util.broadcast;

public interface ClickListener {
    void onMessage(BroadcastMessage message);
}
