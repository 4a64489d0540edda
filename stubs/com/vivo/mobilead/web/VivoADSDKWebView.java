// Stand-in for the ad SDK's landing-page screen (com.vivo.mobilead.web.VivoADSDKWebView), which the tree lacks.
// The SDK's in-app browser is not rebuilt: the screen closes at once.
package com.vivo.mobilead.web;

import android.app.Activity;
import android.os.Bundle;

public class VivoADSDKWebView extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
