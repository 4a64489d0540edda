/*
 * Reads the current sticky broadcast for a runtime-decoded action without keeping a receiver, and
 * copies five integer extras from it into a map under separately decoded keys. The map comes back
 * empty when no context is held, no sticky intent exists, or an exception occurs before the puts.
 */
package com.vivo.mobilead.antifraud.cell;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashMap;
import java.util.Map;

public final class BatteryInfo {

    public static Map<String, Integer> getBatteryStatus() {
        Map<String, Integer> info = new HashMap<>();
        Context c = com.vivo.mobilead.antifraud.context.AppContextHolder.context;
        // Without a context nothing can be registered, so an empty map is returned instead of
        // null.
        if (c == null)
            return info;
        try {
            // A null receiver registers nothing: the call only returns the last sticky intent for
            // the action, or null if none was sent.
            Intent batteryIntent = c.registerReceiver(null, new IntentFilter(StringDecoder2.decryptString(new byte[]{}, 120)));
            if (batteryIntent == null) {
                return info;
            }

            int status = batteryIntent.getIntExtra(StringDecoder.decryptString(new byte[]{}, 21), 0);
            int chargePlug = batteryIntent.getIntExtra(StringDecoder2.decryptString(new byte[]{}, 92), 0);
            // Unlike the other extras, which default to 0, this one defaults to 100 when absent.
            int level = batteryIntent.getIntExtra(StringDecoder2.decryptString(new byte[]{}, 178), 100);
            int temperature = batteryIntent.getIntExtra(StringDecoder2.decryptString(new byte[]{}, 175), 0);
            int voltage = batteryIntent.getIntExtra(StringDecoder.decryptString(new byte[]{}, 70), 0);

            info.put(StringDecoder.decryptString(new byte[]{}, 217), status);
            info.put(StringDecoder2.decryptString(new byte[]{}, 45), chargePlug);
            info.put(StringDecoder.decryptString(new byte[]{}, 91), level);
            info.put(StringDecoder.decryptString(new byte[]{}, 5), temperature);
            info.put(StringDecoder.decryptString(new byte[]{}, 249), voltage);
        } catch (Exception ignore) {
        }
        return info;
    }
}
