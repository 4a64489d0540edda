/*
 * Carries a broadcast's type and data string, set either directly or read from an Intent's extras.
 */
package com.vivo.mobilead.util.broadcast;

import app.security.crypto.codec.text.StringDecoder;

import android.content.Intent;

public class BroadcastMessage {
    public int type;
    public String data;

    public BroadcastMessage(int type, String data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }


    public BroadcastMessage(Intent intent) {
        if (intent != null) {
            // A missing type extra reads as 0, which foreground replay does not deliver. A missing
            // data extra gives null, which the receiver callback drops.
            type = intent.getIntExtra(StringDecoder.decode(new byte[]{}, 201), 0);
            data = intent.getStringExtra(StringDecoder.decode(new byte[]{}, 176));
        }
    }
}
