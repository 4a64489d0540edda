// Stand-in for the ad SDK's native draw-feed ad (com.vivo.mobilead.unified.vnative.NativeDrawAd), which the tree lacks.
package com.vivo.mobilead.unified.vnative;

import com.vivo.mobilead.unified.base.BaseAd;

public class NativeDrawAd extends BaseAd {
}
