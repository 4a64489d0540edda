// Stand-in for one of the anti-fraud SDK's vendor id readers (com.vivo.mobilead.antifraud.deviceid.source.VendorIdReaderC).
// That vendor's id service is not rebuilt: the reader finds no id.
package com.vivo.mobilead.antifraud.deviceid.source;

import android.content.Context;

public final class VendorIdReaderC extends DeviceIdReader {

    public VendorIdReaderC(Context context) {
    }
}
