// Stand-in for one of the anti-fraud SDK's vendor id readers (com.vivo.mobilead.antifraud.deviceid.source.VendorIdReaderF).
// That vendor's id service is not rebuilt: the reader finds no id.
package com.vivo.mobilead.antifraud.deviceid.source;

import android.content.Context;

public final class VendorIdReaderF extends DeviceIdReader {

    public VendorIdReaderF(Context context) {
    }
}
