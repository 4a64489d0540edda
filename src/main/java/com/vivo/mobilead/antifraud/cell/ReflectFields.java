/*
 * Collects values of fields of a class whose name is decoded at runtime, returned as strings keyed
 * by lowercased field name. The flag picks which encoded name list filters the fields, and when
 * true also adds one extra field under its own decoded key.
 */
package com.vivo.mobilead.antifraud.cell;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import com.vivo.mobilead.antifraud.codec.AntiFraudCodec;
import com.vivo.mobilead.antifraud.codec.ReflectHelper;

import java.lang.reflect.Field;
import java.util.HashMap;

public final class ReflectFields {
    public static HashMap<String, String> getStaticFieldValues(boolean x) {
        HashMap<String, String> fields = new HashMap<>();
        try {
            // Every name here passes two steps: byte decryption, then hex decoding.
            String className = AntiFraudCodec.decodeHexString(StringDecoder.decryptString(new byte[]{}, 116));
            Field[] reflectFields = ReflectHelper.getFields(className);
            String encodedFieldNames;
            if (x) {
                try {
                    // A failure reading this one field is swallowed so the filtered scan below
                    // still runs.
                    Object fieldValue = ReflectHelper.getFieldValue(className, AntiFraudCodec.decodeHexString(StringDecoder.decryptString(new byte[]{}, 54)));
                    if (fieldValue != null) {
                        fields.put(AntiFraudCodec.decodeHexString(StringDecoder2.decryptString(new byte[]{}, 237)), fieldValue.toString());
                    }
                } catch (Throwable ignore) {
                }
                encodedFieldNames = StringDecoder.decryptString(new byte[]{}, 92);
            } else {
                encodedFieldNames = StringDecoder2.decryptString(new byte[]{}, 44);
            }

            String fieldNames = AntiFraudCodec.decodeHexString(encodedFieldNames);

            for (Field reflectField : reflectFields) {
                reflectField.setAccessible(true);
                String fieldName = reflectField.getName().toLowerCase();
                // This is a substring test, so any field whose lowercased name occurs inside the
                // list matches; for example "id" would match a list containing "android".
                if (fieldNames.contains(fieldName)) {
                    // get(null) reads the field as static; any exception ends the whole scan and
                    // the entries gathered so far are returned.
                    String value = reflectField.get(null).toString();
                    fields.put(fieldName, value);
                }
            }
        } catch (Exception ignore) {
        }
        return fields;
    }
}
