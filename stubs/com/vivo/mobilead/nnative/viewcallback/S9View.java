// Stand-in for one of the ad SDK's view kinds, which the tree lacks: a marker with no members.
package com.vivo.mobilead.nnative.viewcallback;

public interface S9View {
}
