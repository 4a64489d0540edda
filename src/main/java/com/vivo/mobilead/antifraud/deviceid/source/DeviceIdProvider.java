/*
 * Selects one vendor-specific DeviceIdReader when constructed and serves the identifier through
 * it. The constructor lowercases Build.MANUFACTURER and tests it against an ordered chain of
 * decoded substrings. The first match decides the reader class, while no match or a null context
 * leaves the reader null. getDeviceId then delegates to that reader with a 150 ms limit, or
 * returns an empty string. The static readBatteryStatus does not depend on any instance and reads
 * battery extras through the application context held by AppContextHolder.
 */
package com.vivo.mobilead.antifraud.deviceid.source;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.vivo.mobilead.antifraud.context.AppContextHolder;

import java.util.HashMap;
import java.util.Map;

public class DeviceIdProvider {
    /**
     * Time limit in milliseconds passed to readIdWithTimeout on every getDeviceId call.
     */
    private static final long TIMEOUT_MS = 150L;
    private Context context;
    /**
     * Set once in the constructor; null means getDeviceId always returns an empty string.
     */
    private DeviceIdReader reader;

    /**
     * Leaves context and reader null, so an instance built this way returns an empty string from
     * getDeviceId.
     */
    public DeviceIdProvider() {
    }

    public DeviceIdProvider(Context context) {
        this.context = context;
        DeviceIdReader selected = null;
        if (context != null) {
            // Choose a vendor-specific reader based on the device manufacturer.
            String manufacturer = Build.MANUFACTURER.toLowerCase();
            // The tests run in order and use contains, so a manufacturer string that holds two of
            // the decoded names gets the reader of the earlier branch.
            if (manufacturer.contains(StringDecoder.decrypt(new byte[]{}, 74))) {
                selected = new ServiceIdProvider(context);
            } else if (manufacturer.contains(StringDecoder.decrypt(new byte[]{}, 85))) {
                selected = new VendorIdReaderB(context);
            } else if (manufacturer.contains(StringDecoder.decrypt(new byte[]{}, 148))) {
                selected = new VendorIdReaderC(context);
            } else if (manufacturer.contains(StringDecoder2.decrypt(new byte[]{}, 7))) {
                selected = new CursorIdProvider(context);
            } else if (manufacturer.contains(StringDecoder2.decrypt(new byte[]{}, 243))) {
                selected = new ProviderCallIdProvider(context);
            } else if (manufacturer.contains(StringDecoder2.decrypt(new byte[]{}, 197))) {
                selected = new VendorIdReaderE(context);
            } else if (manufacturer.contains(StringDecoder.decrypt(new byte[]{}, 119))) {
                selected = new VendorIdReaderF(context);
            } else if (manufacturer.contains(StringDecoder2.decrypt(new byte[]{}, 67))) {
                selected = new VendorIdReaderG(context);
            } else if (manufacturer.contains(StringDecoder.decrypt(new byte[]{}, 125))) {
                selected = new ContentProviderIdReader(context);
            } else if (manufacturer.contains(StringDecoder2.decrypt(new byte[]{}, 236))) {
                selected = new ReflectionIdReader(context);
            } else if (manufacturer.contains(StringDecoder.decrypt(new byte[]{}, 51))) {
                selected = new ServiceIdReader(context);
            } else {
                selected = null;
            }
        }

        // Assigned even when nothing matched, so reader is null for unknown manufacturers.
        this.reader = selected;
    }

    /**
     * Runs the same first-match chain as the constructor, but returns a fresh reader instead of
     * storing it. It returns null for a null context or when nothing matches. Its decoded strings
     * come from different indexes than the constructor's.
     */
    private DeviceIdReader pickReader() {
        if (context == null) {
            return null;
        }

        String manufacturer = Build.MANUFACTURER.toLowerCase();
        if (manufacturer.contains(StringDecoder2.decrypt(new byte[]{}, 125))) {
            return new ServiceIdProvider(context);
        }
        if (manufacturer.contains(StringDecoder2.decrypt(new byte[]{}, 136))) {
            return new VendorIdReaderB(context);
        }
        if (manufacturer.contains(StringDecoder2.decrypt(new byte[]{}, 50))) {
            return new VendorIdReaderC(context);
        }
        if (manufacturer.contains(StringDecoder2.decrypt(new byte[]{}, 72))) {
            return new CursorIdProvider(context);
        }
        if (manufacturer.contains(StringDecoder2.decrypt(new byte[]{}, 138))) {
            return new ProviderCallIdProvider(context);
        }
        if (manufacturer.contains(StringDecoder.decrypt(new byte[]{}, 92))) {
            return new VendorIdReaderE(context);
        }
        if (manufacturer.contains(StringDecoder2.decrypt(new byte[]{}, 159))) {
            return new VendorIdReaderF(context);
        }
        if (manufacturer.contains(StringDecoder.decrypt(new byte[]{}, 55))) {
            return new VendorIdReaderG(context);
        }
        if (manufacturer.contains(StringDecoder.decrypt(new byte[]{}, 84))) {
            return new ContentProviderIdReader(context);
        }
        if (manufacturer.contains(StringDecoder2.decrypt(new byte[]{}, 238))) {
            return new ReflectionIdReader(context);
        }
        if (manufacturer.contains(StringDecoder2.decrypt(new byte[]{}, 150))) {
            return new ServiceIdReader(context);
        }

        return null;
    }

    /**
     * Collects five integer battery extras into a map keyed by decoded names. It returns an empty
     * map when AppContextHolder.context is null, when no sticky intent exists, or when reading the
     * extras throws.
     */
    public static Map<String, Integer> readBatteryStatus() {
        Map<String, Integer> batteryInfo = new HashMap<>();
        Context appContext = AppContextHolder.context;
        if (appContext == null) {
            return batteryInfo;
        }

        int firstExtra;
        int secondExtra;
        int thirdExtra;
        int fourthExtra;
        int fifthExtra;
        try {
            // Sticky broadcast: a null receiver just returns the last broadcast intent.
            Intent stickyIntent = appContext.registerReceiver(null, new IntentFilter(StringDecoder2.decrypt(new byte[]{}, 105)));
            if (stickyIntent == null) {
                return batteryInfo;
            }

            // Absent extras fall back to these defaults: 0 for the first, second, fourth and
            // fifth, and 100 for the third.
            firstExtra = stickyIntent.getIntExtra(StringDecoder2.decrypt(new byte[]{}, 151), 0);
            secondExtra = stickyIntent.getIntExtra(StringDecoder.decrypt(new byte[]{}, 143), 0);
            thirdExtra = stickyIntent.getIntExtra(StringDecoder.decrypt(new byte[]{}, 198), 100);
            fourthExtra = stickyIntent.getIntExtra(StringDecoder2.decrypt(new byte[]{}, 111), 0);
            fifthExtra = stickyIntent.getIntExtra(StringDecoder.decrypt(new byte[]{}, 132), 0);

        } catch (Exception e) {
            return batteryInfo;
        }

        // Each entry is put in its own try block. If one put throws, the returned map holds only
        // the entries added before it; for example, a failure on the third put yields two entries.
        String firstKey = StringDecoder2.decrypt(new byte[]{}, 178);
        try {
            batteryInfo.put(firstKey, firstExtra);
        } catch (Exception e) {
            return batteryInfo;
        }

        String secondKey = StringDecoder2.decrypt(new byte[]{}, 97);
        try {
            batteryInfo.put(secondKey, secondExtra);
        } catch (Exception e) {
            return batteryInfo;
        }

        String thirdKey = StringDecoder.decrypt(new byte[]{}, 148);
        try {
            batteryInfo.put(thirdKey, thirdExtra);
        } catch (Exception e) {
            return batteryInfo;
        }

        String fourthKey = StringDecoder2.decrypt(new byte[]{}, 233);
        try {
            batteryInfo.put(fourthKey, fourthExtra);
        } catch (Exception e) {
            return batteryInfo;
        }

        String fifthKey = StringDecoder.decrypt(new byte[]{}, 152);
        try {
            batteryInfo.put(fifthKey, fifthExtra);
        } catch (Exception e) {
        }

        return batteryInfo;
    }

    /**
     * Delegates to the reader chosen in the constructor, giving it the 150 ms limit; with no
     * reader the result is an empty string.
     */
    public final String getDeviceId() {
        DeviceIdReader current = this.reader;
        return current == null ? "" : current.readIdWithTimeout(TIMEOUT_MS);
    }
}
