/*
 * Checks that JsonBuilder's chained puts store string, long and int values, leave out an empty
 * string value, survive a round trip through toString, and produce an empty object for malformed
 * JSON text.
 */
package app.activitytrack.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonBuilderTest {

    @Test
    public void putsAndReadsBackValuesAndMalformedTextGivesAnEmptyObject() {
        // 1L << 40 does not fit in an int, so reading it back checks that the long is kept whole.
        JSONObject json = new JsonBuilder().putString("name", "ann").putString("empty", "")
                .putLong("time", 1L << 40).putInt("count", 3).getJson();

        assertEquals("ann", json.optString("name"));
        assertFalse(json.has("empty"));
        assertEquals(1L << 40, json.optLong("time"));
        assertEquals(3, json.optInt("count"));
        assertEquals(3, new JsonBuilder(new JsonBuilder(json).toString()).getJson().optInt("count"));
        assertEquals(0, new JsonBuilder("{\"count\": ").getJson().length());
    }
}
