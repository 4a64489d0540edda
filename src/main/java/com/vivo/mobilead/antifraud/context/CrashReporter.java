/*
 * Builds crash reports through one shared CrashReporter instance. buildErrorReport fills a
 * ReportPayload with event fields, the OS release and device model, the app and channel from the
 * option captured at construction, and three identifiers from DeviceIdManager2, then adds the
 * stack trace text. It encodes the payload's JSON with PayloadEncoder and wraps it in an outer
 * JSON object with the report id, channel, a constant 1 and the encoded body. buildBaseReport
 * fills the same fields without a stack trace.
 */
package com.vivo.mobilead.antifraud.context;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.os.Build;

import com.vivo.mobilead.antifraud.VivoAntiFraud;
import com.vivo.mobilead.antifraud.deviceid.ReportPayload;
import com.vivo.mobilead.antifraud.deviceid.DeviceIdManager2;
import com.vivo.mobilead.antifraud.codec.PayloadEncoder;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONObject;

public final class CrashReporter {

    /**
     * Read once, at construction, from VivoAntiFraud.option; because the instance is a singleton,
     * a null option at that moment leaves app id and channel unset in every later report.
     */
    private VivoAntiFraud.VivoOption vivoOption;

    private CrashReporter() {
        vivoOption = VivoAntiFraud.option;
    }

    // Used by the holder to create the singleton instance.
    public CrashReporter(byte ignored) {
        this();
    }

    /**
     * The instance is created when SingletonHolder is first initialised, which the JVM does once
     * and under its class-initialisation lock.
     */
    public static CrashReporter getInstance() {
        return SingletonHolder.getInstance();
    }

     private ReportPayload buildBaseReport() {
        ReportPayload payload = new ReportPayload();
        payload.setEventName(StringDecoder2.decryptString(new byte[]{}, 205));
        payload.setEventType(StringDecoder2.decryptString(new byte[]{}, 66));
        payload.setEventVersion(StringDecoder2.decryptString(new byte[]{}, 52));
        payload.setOsVersion(Build.VERSION.RELEASE);
        payload.setModel(Build.MODEL);
        if (vivoOption != null) {
            payload.setAppId(vivoOption.getAppId());
            payload.setChannel(vivoOption.getChannelId());
        }
        payload.setCachedId(DeviceIdManager2.getInstance().getCachedId());
        payload.setPrimaryId(DeviceIdManager2.getInstance().getPrimaryId());
        payload.setFallbackId(DeviceIdManager2.getInstance().getFallbackId());
        return payload;
    }

    /**
     * Prints e and then each cause in turn into one string, stopping when getCause returns null; a
     * null argument or any exception while writing yields an empty string.
     */
    private static String getStackTraceString(final Throwable e) {
        if (e == null) {
            return "";
        }
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            Throwable t = e;
            do {
                t.printStackTrace(pw);
                t = t.getCause();
            } while (t != null);
            pw.close();
            final String s = sw.toString();
            // Caps the text at 4096 characters, so a 5000-character trace keeps only its first
            // 4096.
            return s.length() > 4096 ? s.substring(0, 4096) : s;
        } catch (final Exception ex) {
            return "";
        }
    }

    public final String buildErrorReport(final Throwable e) {
        try {
            ReportPayload payload = new ReportPayload();
            payload.setEventName(StringDecoder.decode(new byte[]{}, 201));
            payload.setEventType(StringDecoder2.decryptString(new byte[]{}, 214));
            payload.setEventVersion(StringDecoder.decode(new byte[]{}, 216));
            payload.setOsVersion(Build.VERSION.RELEASE);
            payload.setModel(Build.MODEL);
            if (vivoOption != null) {
                payload.setAppId(vivoOption.getAppId());
                payload.setChannel(vivoOption.getChannelId());
            }
            payload.setCachedId(DeviceIdManager2.getInstance()
                .getCachedId());
            payload.setPrimaryId(DeviceIdManager2.getInstance()
                .getPrimaryId());
            payload.setFallbackId(DeviceIdManager2.getInstance()
                .getFallbackId());
            payload.setStackTrace(getStackTraceString(e));
            // The payload JSON is turned into bytes with the platform default charset before
            // encoding.
            String encrypted = PayloadEncoder.encode(
                PayloadEncoder.toJson(
                    payload).toString().getBytes());
            final JSONObject jsonObject = new JSONObject();
            // The report id is taken from the same payload that was encoded, so the outer record
            // and the encoded body refer to one report.
            jsonObject.put(StringDecoder.decode(new byte[]{}, 35), payload
                .getReportId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, 186),
                StringDecoder2.decryptString(new byte[]{}, 148));
            // The channel key is added only when an option was captured; otherwise the outer JSON
            // has no such key at all.
            if (vivoOption != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, 85),
                    vivoOption.getChannelId());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, 144), 1);
            jsonObject.put(StringDecoder.decode(new byte[]{}, 73),
                encrypted);
            jsonObject.put(StringDecoder2.decryptString(new byte[]{}, 36), "");
            jsonObject.put(StringDecoder2.decryptString(new byte[]{}, 208), "");
            return jsonObject.toString();
        } catch (Throwable throwable) {
            return throwable.toString();
        }
    }

    public static final class SingletonHolder {

        /**
         * Built through the byte constructor, which delegates to the private one that captures the
         * option.
         */
        private static final CrashReporter instance = new CrashReporter((byte) 0);

        private SingletonHolder() {
        }

        public static CrashReporter getInstance() {
            return instance;
        }
    }
}
