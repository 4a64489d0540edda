// Stand-in for the ad SDK's native image ad (com.vivo.mobilead.unified.vnative.NativeImageAd), which the tree lacks.
package com.vivo.mobilead.unified.vnative;

import com.vivo.mobilead.unified.base.BaseAd;

public class NativeImageAd extends BaseAd {
}
