// Stand-in for the ad SDK's file-provider helper (com.vivo.ad.provider.FileProviderHelper): the file's Uri.
package com.vivo.ad.provider;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileProviderHelper {
    public static Uri getUriForFile(Context context, String authority, File file) {
        return Uri.fromFile(file);
    }
}
