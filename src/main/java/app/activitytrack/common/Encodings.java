/*
 * Names UTF-8 as the one charset for encoding text.
 */
package app.activitytrack.common;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class Encodings {
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;
}
