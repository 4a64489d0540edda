// Stand-in for one of the anti-fraud SDK's vendor id readers (com.vivo.mobilead.antifraud.deviceid.source.VendorIdReaderE).
// That vendor's id service is not rebuilt: the reader finds no id.
package com.vivo.mobilead.antifraud.deviceid.source;

import android.content.Context;

public final class VendorIdReaderE extends DeviceIdReader {

    public VendorIdReaderE(Context context) {
    }
}
