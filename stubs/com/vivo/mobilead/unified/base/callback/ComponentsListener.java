// Stand-in for the ad SDK's listener of a landing page's light components, which the tree lacks: the
// page's components report through it; the tree calls none of its members.
package com.vivo.mobilead.unified.base.callback;

public interface ComponentsListener {
}
