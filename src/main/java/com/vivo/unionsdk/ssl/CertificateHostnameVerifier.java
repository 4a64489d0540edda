/*
 * Checks that a TLS peer certificate matches the host being connected to. verify takes the first
 * peer certificate and dispatches on whether the host matches the IP pattern. IP hosts are
 * compared case-insensitively with subject alternative names of type 7, and other hosts are
 * lowercased and matched against type 2 names, which may carry one leading wildcard. An
 * SSLException from the session or a CertificateParsingException produces false rather than an
 * exception, and the strictWildcards flag chosen at construction decides whether a wildcard may
 * sit directly before a single label.
 */
package com.vivo.unionsdk.ssl;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.AltStringDecoder;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

/**
 * 主机名校验器
 */
public final class CertificateHostnameVerifier implements HostnameVerifier {
    /**
     * matches() is used, so the whole host must fit the decoded pattern, not just a part of it.
     */
    private static final Pattern ipAddressPattern = Pattern.compile(StringDecoder.decryptString(new byte[0], 136));
    /**
     * 是否严格通配
     */
    private final boolean strictWildcards;

    /**
     * When true, wildcard patterns whose part after the wildcard has no inner dot are rejected in
     * matchWildcardName.
     */
    public CertificateHostnameVerifier(boolean strictWildcards) {
        this.strictWildcards = strictWildcards;
    }

    public static boolean isIpAddress(String host) {
        return ipAddressPattern.matcher(host).matches();
    }

    public boolean verifyCertificate(String host, X509Certificate certificate) {
        return isIpAddress(host) ? verifyIpAddress(host, certificate) : verifyDnsName(host, certificate);
    }

    @Override
    public boolean verify(String host, SSLSession session) {
        try {
            Certificate[] certificates = session.getPeerCertificates();
            // Only the first certificate is checked, which the SSLSession contract defines as the
            // peer's own certificate.
            return verifyCertificate(host, (X509Certificate) certificates[0]);
        } catch (SSLException e) {
            return false;
        }
    }

    private boolean verifyIpAddress(String ipAddress, X509Certificate certificate) {
        // Type 7 is the iPAddress choice of the X.509 GeneralName, so only IP entries are
        // compared; an empty list gives false.
        List subjectAltNames = getSubjectAltNames(certificate, 7);
        int i = 0;

        for (int size = subjectAltNames.size(); i < size; ++i) {
            String altName = (String) subjectAltNames.get(i);
            if (ipAddress.equalsIgnoreCase(altName)) {
                return true;
            }
        }

        return false;
    }

    private boolean verifyDnsName(String s, X509Certificate certificate) {
        // Hosts with spaces, control or non-ASCII characters fail at once. Locale.US keeps
        // lowercasing independent of the device locale.
        if (!isAsciiPrintable(s)) {
            return false;
        } else {
            String hostNameVal = s.toLowerCase(Locale.US);
            List<String> allSubjectAltNames = getSubjectAltNames(certificate, 2);
            int i = 0;

            for (int size = allSubjectAltNames.size(); i < size; ++i) {
                String altName = (String) allSubjectAltNames.get(i);
                if (matchWildcardName(hostNameVal, altName)) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Returns the string values of alternative names with the given GeneralName tag. The nested
     * loops skip null entries, entries with fewer than two items, entries with a null or different
     * tag, and null values. A null collection or a parse failure yields an empty list.
     */
    private static List<String> getSubjectAltNames(X509Certificate certificate, int type) {
        ArrayList result = new ArrayList();

        try {
            Collection subjectAltNames = certificate.getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                return Collections.emptyList();
            } else {
                Iterator iterator = subjectAltNames.iterator();

                while (true) {
                    List entry;
                    Integer altNameType;
                    do {
                        do {
                            do {
                                if (!iterator.hasNext()) {
                                    return result;
                                }

                                entry = (List) iterator.next();
                            } while (entry == null);
                        } while (entry.size() < 2);

                        altNameType = (Integer) entry.get(0);
                    } while (altNameType == null || altNameType != type);

                    String altName = (String) entry.get(1);
                    if (altName != null) {
                        result.add(altName);
                    }
                }
            }
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }

    private boolean matchWildcardName(String hostName, String name) {
        // Both names must be non-empty and pass the decoded prefix and suffix checks; otherwise
        // the match fails at once.
        if (hostName != null && hostName.length() != 0 && !hostName.startsWith(StringDecoder.decryptString(new byte[0], 98)) && !hostName.endsWith(AltStringDecoder.decryptString(new byte[0], 183)) && name != null && name.length() != 0 && !name.startsWith(AltStringDecoder.decryptString(new byte[0], 58)) && !name.endsWith(StringDecoder.decryptString(new byte[0], 94))) {
            // A trailing dot is appended to each name that lacks the decoded suffix, so both sides
            // are compared in the same form.
            if (!hostName.endsWith(StringDecoder.decryptString(new byte[0], 69))) {
                hostName = hostName + ".";
            }

            if (!name.endsWith(StringDecoder.decryptString(new byte[0], 60))) {
                name = name + ".";
            }

            if (!isAsciiPrintable(name)) {
                return false;
            } else {
                name = name.toLowerCase(Locale.US);
                // A name without the decoded wildcard marker must equal the host exactly.
                // Otherwise it needs the decoded prefix, no '*' after index 0, a host at least as
                // long, and must not equal a decoded name.
                if (!name.contains(AltStringDecoder.decryptString(new byte[0], 249))) {
                    return hostName.equals(name);
                } else if (!name.startsWith(StringDecoder.decryptString(new byte[0], 72)) || name.indexOf('*', 1) != -1) {
                    return false;
                } else if (hostName.length() < name.length()) {
                    return false;
                } else if (AltStringDecoder.decryptString(new byte[0], 59).equals(name)) {
                    return false;
                } else if (strictWildcards && name.substring(2, name.length() - 1).indexOf('.') < 0) {
                    return false;
                } else {
                    name = name.substring(1);
                    if (!hostName.endsWith(name)) {
                        return false;
                    } else {
                        int xnPrefixIndex = hostName.length() - name.length();
                        return xnPrefixIndex <= 0 || hostName.lastIndexOf('.', xnPrefixIndex - 1) == -1;
                    }
                }
            }
        } else {
            return false;
        }
    }

    /**
     * Accepts only characters 33 to 126, so space, control and non-ASCII characters fail. null
     * returns false, and an empty string returns true.
     */
    public static boolean isAsciiPrintable(String text) {
        if (text == null) {
            return false;
        } else {
            char[] chars = text.toCharArray();
            int length = chars.length;

            for (int index = 0; index < length; ++index) {
                char ch = chars[index];
                if (ch <= 32 || ch >= 127) {
                    return false;
                }
            }

            return true;
        }
    }
}
