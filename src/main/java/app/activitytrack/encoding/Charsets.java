/*
 * Holds UTF-8 as the shared charset constant for text conversion.
 */
package app.activitytrack.encoding;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class Charsets {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
}
