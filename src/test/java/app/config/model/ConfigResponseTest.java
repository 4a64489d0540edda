/*
 * Builds a JSON object holding a status and one array with a single object, then checks that
 * ConfigResponse reads the status and leaves primary null. It also checks that the array element
 * becomes one entry whose key is the string form of its number, that the entry is indexed by that
 * key in both maps, and that null input leaves entries null.
 */
package app.config.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.security.crypto.codec.text.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigResponseTest {

    /** The other keys are hidden strings, which the stand-in decoder gives back as "". */
    @Test
    public void readsStatusAndListsEntriesByKey() throws Exception {
        String statusKey = StringDecoder.decryptString(new byte[]{29, 117, 26, 109, 50, 95, 62, 70}, 110);
        JSONObject json = new JSONObject().put(statusKey, 7)
                .put("", new JSONArray().put(new JSONObject().put("", 4)));

        ConfigResponse response = new ConfigResponse(json);

        assertEquals(7, response.status);
        assertNull(response.primary);
        assertEquals(1, response.entries.size());
        ConfigResponse.Entry entry = response.entries.get(0);
        assertEquals("4", entry.key);
        assertEquals(4, entry.end);
        assertSame(entry, response.entriesByKey.get("4"));
        assertSame(response.items.itemsList.get(0), response.items.itemsByName.get("4"));
        // Constructing from null must not throw.
        assertNull(new ConfigResponse(null).entries);
    }
}
