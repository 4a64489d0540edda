// Stand-in for the ad SDK's native video ad (com.vivo.mobilead.unified.vnative.NativeVideoAd), which the tree lacks.
package com.vivo.mobilead.unified.vnative;

import com.vivo.mobilead.unified.base.BaseAd;

public class NativeVideoAd extends BaseAd {
}
