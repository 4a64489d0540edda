// Stand-in for the ad SDK's native icon ad (com.vivo.mobilead.unified.vnative.NativeIconAd), which the tree lacks.
package com.vivo.mobilead.unified.vnative;

import com.vivo.mobilead.unified.base.BaseAd;

public class NativeIconAd extends BaseAd {
}
