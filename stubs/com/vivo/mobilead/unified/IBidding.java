// Stand-in for the ad SDK's bidding interface of an ad, which the tree lacks: the views only hand it
// on, and call none of its members.
package com.vivo.mobilead.unified;

public interface IBidding {
}
