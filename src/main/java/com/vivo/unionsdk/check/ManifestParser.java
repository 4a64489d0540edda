/*
 * Parses an XML stream with Android's pull parser and fills a ManifestInfo with components, intent
 * filters, permissions, libraries and features. Each start tag's name is compared against decoded
 * constants, and the matching branch reads attributes and updates shared loop state. currComponent
 * and currIntent carry the most recently opened component and filter forward, so later child tags
 * attach to them in document order. The private helpers decide which ManifestInfo list a component
 * goes into, based on one attribute each. Any exception ends parsing, is logged, and the partly
 * filled result is still returned, with the stream closed in finally.
 */
package com.vivo.unionsdk.check;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Xml;

import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.io.IOException;
import java.io.InputStream;

import lombok.val;

import org.xmlpull.v1.XmlPullParser;

public class ManifestParser {

    /**
     * Returns null only for a null stream. Otherwise it returns a ManifestInfo, which may be
     * incomplete if parsing threw partway through.
     */
    public static ManifestInfo parseManifest(Context context, InputStream in) {
        if (in == null) {
            return null;
        }
        val manifest = new ManifestInfo();
        try {
            XmlPullParser parser = Xml.newPullParser();
            // The input encoding name comes from a decoded constant instead of being detected from
            // the stream.
            parser.setInput(in, StringDecoder.decryptString(new byte[]{}, 207));
            int type = parser.getEventType();
            // Neither variable is reset at end tags, so an action, category or data tag fills
            // whichever filter was opened last, even one belonging to an earlier element.
            ComponentInfo currComponent = null;
            IntentFilter currIntent = null;
            while (type != XmlPullParser.END_DOCUMENT) {
                // getName is null for non-tag events, but the tag is only compared inside the
                // START_TAG case.
                val tag = parser.getName();
                switch (type) {
                    case XmlPullParser.START_TAG:
                        if (StringDecoder2.decryptString(new byte[]{}, 222).equals(tag)) {
                            String name = parser.getAttributeValue(null, StringDecoder2.decryptString(new byte[]{}, 95));
                            if (!TextUtils.isEmpty(name)) {
                                // Every occurrence of a decoded token in the name is replaced by
                                // the running app's package name. Empty or null names are left as
                                // they are.
                                name = name.replace(StringDecoder2.decryptString(new byte[]{}, 137), context.getPackageName());
                            }
                            ActivityComponent component = new ActivityComponent(name);
                            // registerActivityComp adds the component to either the activity list
                            // or the excluded list, and also resolves its icon.
                            registerActivityComp(context, parser, manifest, component);
                            currComponent = component;
                        } else if (StringDecoder2.decryptString(new byte[]{}, 185).equals(tag)) {
                            String name = parser.getAttributeValue(null, StringDecoder2.decryptString(new byte[]{}, 117));
                            ActivityComponent component = new ActivityComponent(name);
                            // This second activity-like tag is stored only through
                            // postProcessActivityComp, which records it as inactive or not at all.
                            postProcessActivityComp(parser, manifest, component);
                            currComponent = component;
                        } else if (StringDecoder.decryptString(new byte[]{}, 29).equals(tag)) {
                            String name = parser.getAttributeValue(null, StringDecoder.decryptString(new byte[]{}, 70));
                            ComponentInfo service = new ComponentInfo(name);
                            postProcessServiceComp(parser, manifest, service);
                            currComponent = service;
                        } else if (StringDecoder.decryptString(new byte[]{}, 184).equals(tag)) {
                            IntentFilter filter = new IntentFilter();
                            // Only activity components keep their filters. For a service, receiver
                            // or no component, the filter is still made current so following tags
                            // have somewhere to go, but it is attached nowhere.
                            if (currComponent instanceof ActivityComponent) {
                                val activityComp = ((ActivityComponent) currComponent);
                                activityComp.addIntentFilter(filter);
                            }
                            currIntent = filter;
                        } else if (StringDecoder2.decryptString(new byte[]{}, 3).equals(tag)) {
                            String action = parser.getAttributeValue(null, StringDecoder2.decryptString(new byte[]{}, 134));
                            currIntent.addAction(action);
                        } else if (StringDecoder.decryptString(new byte[]{}, 185).equals(tag)) {
                            currIntent.addCategory(parser.getAttributeValue(null, StringDecoder.decryptString(new byte[]{}, 58)));
                        } else if (StringDecoder2.decryptString(new byte[]{}, 246).equals(tag)) {
                            String scheme = parser.getAttributeValue(null, StringDecoder2.decryptString(new byte[]{}, 21));
                            if (!TextUtils.isEmpty(scheme)) {
                                // The scheme gets the same package-name substitution as activity
                                // names before it is added.
                                currIntent.addDataScheme(scheme.replace(StringDecoder2.decryptString(new byte[]{}, 53), context.getPackageName()));
                            }
                            String host = parser.getAttributeValue(null, StringDecoder.decryptString(new byte[]{}, 91));
                            if (!TextUtils.isEmpty(host)) {
                                // The authority is added with a null port, so any port matches.
                                currIntent.addDataAuthority(host, null);
                            }
                            String path = parser.getAttributeValue(null, StringDecoder2.decryptString(new byte[]{}, 105));
                            if (!TextUtils.isEmpty(path)) {
                                // Type 0 is PatternMatcher.PATTERN_LITERAL, so the path must match
                                // exactly.
                                currIntent.addDataPath(path, 0);
                            }
                        } else if (StringDecoder2.decryptString(new byte[]{}, 28).equals(tag)) {
                            String name = parser.getAttributeValue(null, StringDecoder2.decryptString(new byte[]{}, 93));
                            ComponentInfo component = new ComponentInfo(name);
                            // Receivers are recorded unconditionally by postProcessReceiverComp.
                            postProcessReceiverComp(parser, manifest, component);
                            currComponent = component;
                        } else if (StringDecoder2.decryptString(new byte[]{}, 79).equals(tag)) {
                            val exported = parser.getAttributeValue(null, StringDecoder2.decryptString(new byte[]{}, 238));
                            // stringToBoolean gets true as its second argument. The permission is
                            // recorded only when the flag attribute does not read as true.
                            if (!Helpers.stringToBoolean(exported, true)) {
                                String permission = parser.getAttributeValue(null, StringDecoder2.decryptString(new byte[]{}, 62));
                                manifest.addPermission(permission);
                            }
                        } else if (StringDecoder2.decryptString(new byte[]{}, 255).equals(tag)) {
                            val optional = parser.getAttributeValue(null, StringDecoder.decryptString(new byte[]{}, 231));
                            // Same pattern as the permission branch: the library name is kept only
                            // when the flag does not evaluate to true.
                            if (!Helpers.stringToBoolean(optional, true)) {
                                String library = parser.getAttributeValue(null, StringDecoder.decryptString(new byte[]{}, 219));
                                manifest.addLibrary(library);
                            }
                        } else if (StringDecoder2.decryptString(new byte[]{}, 165).equals(tag)) {
                            val optional = parser.getAttributeValue(null, StringDecoder.decryptString(new byte[]{}, 219));
                            if (!Helpers.stringToBoolean(optional, true)) {
                                String feature = parser.getAttributeValue(null, StringDecoder2.decryptString(new byte[]{}, 19));
                                manifest.addFeature(feature);
                            }
                        } else if (StringDecoder.decryptString(new byte[]{}, 185).equals(tag)) {
                            // same tag as the category branch above, so this is never reached
                            String name = parser.getAttributeValue(null, StringDecoder2.decryptString(new byte[]{}, 254));
                            String value = parser.getAttributeValue(null, StringDecoder2.decryptString(new byte[]{}, 11));
                            if (StringDecoder.decryptString(new byte[]{}, 244).equals(name)) {
                                value = StringDecoder.decryptString(new byte[]{}, 196);
                            }
                            MetaEntry meta = new MetaEntry(name, value);
                            currComponent = meta;
                            manifest.addMetaData(meta);
                        }
                        break;

                    default:
                        break;
                }
                // next() moves on to the following event. The loop ends at END_DOCUMENT or when an
                // exception leaves it.
                type = parser.next();
            }
        } catch (Exception e) {
            // Malformed XML, I/O errors and runtime exceptions all end up here. Whatever was
            // collected before the failure stays in the manifest.
            LOG.d(StringDecoder.decryptString(new byte[]{}, 51), StringDecoder2.decryptString(new byte[]{}, 223), e);
        } finally {
            if (in != null) {
                try {
                    // A failure while closing is swallowed so it cannot replace the result.
                    in.close();
                } catch (IOException e) {
                }
            }
        }
        return manifest;
    }

    /**
     * Adds the service only when the decoded attribute does not evaluate to true, with true passed
     * as the second argument.
     */
    private static void postProcessServiceComp(XmlPullParser parser, ManifestInfo manifest, ComponentInfo comp) {
        String isSdkAccess = parser.getAttributeValue(null, StringDecoder.decryptString(new byte[]{}, 132));
        if (Helpers.stringToBoolean(isSdkAccess, true)) {
            return;
        }
        manifest.addService(comp);
    }

    private static void postProcessReceiverComp(XmlPullParser parser, ManifestInfo manifest, ComponentInfo comp) {
        manifest.addReceiver(comp);
    }

    /**
     * Records the activity as inactive when the decoded attribute evaluates to false. Otherwise it
     * is not recorded anywhere.
     */
    private static void postProcessActivityComp(XmlPullParser parser, ManifestInfo manifest, ActivityComponent comp) {
        String enabled = parser.getAttributeValue(null, StringDecoder2.decryptString(new byte[]{}, 144));
        if (!Helpers.stringToBoolean(enabled, true)) {
            manifest.addInactiveActivity(comp);
        }
    }

    /**
     * An activity whose flag evaluates to false goes to the excluded list. Otherwise it is added
     * and an icon resource id is resolved and stored through setTheme.
     */
    private static void registerActivityComp(Context context, XmlPullParser parser, ManifestInfo manifest, ActivityComponent component) {
        val isSdkAccess = parser.getAttributeValue(null, StringDecoder.decryptString(new byte[]{}, 102));
        if (!Helpers.stringToBoolean(isSdkAccess, true)) {
            manifest.addExcludedActivity(component);
        } else {
            manifest.addActivity(component);
            String icon = parser.getAttributeValue(null, StringDecoder2.decryptString(new byte[]{}, 20));
            int iconId = 0;
            if (!TextUtils.isEmpty(icon)) {
                // If the separator is absent, lastIndexOf gives -1, so substring(0) keeps the
                // whole string. If the separator is the last character, the result is empty and
                // iconId stays 0.
                val index = icon.lastIndexOf(StringDecoder2.decryptString(new byte[]{}, 2));
                icon = icon.substring(index + 1, icon.length());
                if (!TextUtils.isEmpty(icon)) {
                    // getIdentifier returns 0 when no resource matches, so setTheme can receive 0.
                    iconId = context.getResources().getIdentifier(icon, StringDecoder.decryptString(new byte[]{}, 162), StringDecoder2.decryptString(new byte[]{}, 73));
                }
            }
            component.setTheme(iconId);
        }
    }
}
