// Stand-in for the ad SDK's loaded native ad (com.vivo.ad.nativead.NativeResponse), which its
// listener is handed.
package com.vivo.ad.nativead;

public interface NativeResponse {
}
