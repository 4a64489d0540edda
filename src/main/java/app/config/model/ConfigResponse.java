/*
 * Turns a JSON configuration object into public fields: two integers, up to two Limits blocks, an
 * optional ItemList and a list of Entry objects that is also indexed by key. Each nested class
 * reads its own values from a JSONObject with optInt or optString, so an absent key yields 0 or
 * the stated fallback. Every JSON key is produced at run time by StringDecoder or StringDecoder2.
 * Parsing errors are caught and printed rather than thrown, so callers get a partly filled object.
 */
package app.config.model;

import app.nativebridge2.Analytics;

import android.support.util.TB6U4N8Xq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigResponse
{
    // Native-side initialization for this class
    static
    {
        // Runs once when the class is loaded, so it always happens before any constructor here.
        TB6U4N8Xq.classes2Init0(515);
    }

    public ConfigResponse(JSONObject json)
    {
        // Set first so the null-input log below already has a tag.
        this.tag = ConfigResponse.class.getSimpleName();

        // With null input, status and level stay 0 and primary, secondary, items, entries and
        // entriesByKey stay null, so callers must null-check them.
        if (json == null)
        {
            Analytics.logVerbose(tag, StringDecoder.decryptString(new byte[]{}, 238));
            return;
        }

        // Any exception stops parsing at that point: fields assigned earlier keep their values and
        // later ones keep their defaults. For example, if the third array element is not an
        // object, getJSONObject throws and entries keeps only the first two.
        try 
        {
            this.status = json.optInt(StringDecoder.decryptString(new byte[]{29, 117, 26, 109, 50, 95, 62, 70}, 110));
            this.level = json.optInt(StringDecoder2.decryptString(new byte[]{}, 186));

            if (json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 148)) != null)
                this.primary = new Limits(json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 187)));

            // Unlike a missing primary block, a missing secondary block is logged.
            if (json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 138)) != null)
                this.secondary = new Limits(json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 107)));
            else
                Analytics.logVerbose(tag, StringDecoder.decryptString(new byte[]{}, 132));

            if (json.optJSONArray(StringDecoder.decryptString(new byte[]{}, 254)) != null)
                this.items = new ItemList(json.optJSONArray(StringDecoder2.decryptString(new byte[]{}, 73)));

            JSONArray arr = json.optJSONArray(StringDecoder2.decryptString(new byte[]{}, 148));
            // Once parsing reaches here, both collections are non-null, even when the array is
            // absent or empty.
            this.entries = new ArrayList<Entry>();
            this.entriesByKey = new HashMap<String, ConfigResponse.Entry>();

            if (arr != null && arr.length() > 0)
            {
                for (int i = 0; i < arr.length(); i++)
                {
                    JSONObject entryObj = arr.getJSONObject(i);
                    Entry e = new Entry(entryObj);
                    // On a duplicate key the map keeps the later Entry while the list keeps both,
                    // so the list length can exceed the map size.
                    this.entriesByKey.put(e.key, e);
                    this.entries.add(e);
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public String tag;

    public int status;
    public int level;
    public Limits primary;
    public Limits secondary;
    
    public List<Entry> entries;
    public HashMap<String, Entry> entriesByKey;
    public ItemList items;
    
    public native Limits O0oO0O();

    public native Limits Oo0o();

    public native ItemList Oo0oO();

    public native int OoOOoo();

    public native int ooO0oooo();

    /**
     * An inner (non-static) class, so it can only be built through an enclosing ConfigResponse
     * instance. Absent keys leave a value at 0.
     */
    public class Limits
    {
        public int low;
        public int high;
        public int step;
        public int scale;

        /**
         * The json argument must be non-null; the outer constructor checks for null before calling
         * this.
         */
        public Limits(JSONObject json)
        {
            this.low = json.optInt(StringDecoder.decryptString(new byte[]{}, 168));
            this.high = json.optInt(StringDecoder2.decryptString(new byte[]{}, 65));
            json.optInt(StringDecoder2.decryptString(new byte[]{}, 167));
            this.step = json.optInt(StringDecoder.decryptString(new byte[]{}, 60));
            this.scale = json.optInt(StringDecoder.decryptString(new byte[]{}, 94));
            json.optInt(StringDecoder.decryptString(new byte[]{}, 44));
        }
    }
    
    public class ItemList
    {
        public List<ItemInfo> itemsList;
        public HashMap<String, ItemInfo> itemsByName;
        
        /**
         * The same partial-failure rule applies: a bad element stops the loop and keeps the items
         * already added. itemsByName keeps the last item for a repeated name.
         */
        public ItemList(JSONArray json)
        {
            this.itemsList = new ArrayList<ItemInfo>();
            this.itemsByName = new HashMap<String, ItemInfo>();
            
            try
            {
                for (int i=0; i < json.length(); i++)
                {
                    JSONObject itObj = json.getJSONObject(i);
                    ItemInfo itInfo = new ItemInfo(itObj);
                    this.itemsList.add(itInfo);
                    this.itemsByName.put(itInfo.name, itInfo);
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }

    public class ItemInfo
    {
        public String name;
        public int id;
        public int type;
        public int minValue;
        public int maxValue;
        public int weight;
        public int order;
        public int group;
        public int priority;

        public ItemInfo(JSONObject json)
        {
            this.name = json.optString(StringDecoder.decryptString(new byte[]{}, 231));
            this.id = json.optInt(StringDecoder2.decryptString(new byte[]{}, 154));
            this.type = json.optInt(StringDecoder2.decryptString(new byte[]{}, 209));
            this.minValue = json.optInt(StringDecoder2.decryptString(new byte[]{}, 62));
            this.maxValue = json.optInt(StringDecoder.decryptString(new byte[]{}, 94));
            this.weight = json.optInt(StringDecoder2.decryptString(new byte[]{}, 95));
            this.order = json.optInt(StringDecoder2.decryptString(new byte[]{}, 246));
            this.group = json.optInt(StringDecoder.decryptString(new byte[]{}, 2));
            // The fallback of -1 lets an absent priority be told apart from an explicit 0, which
            // every other int field here would also report.
            this.priority = json.optInt(StringDecoder2.decryptString(new byte[]{}, 5), -1);
        }
    }

    public class Entry
    {
        public String key;
        public int index;
        public int count;
        public int start;
        public int end;

        public Entry(JSONObject json)
        {
            this.key = json.optString(StringDecoder.decryptString(new byte[]{}, 201));

            // index and end fall back to -1 when absent, while count and start fall back to 0.
            this.index = json.optInt(StringDecoder2.decryptString(new byte[]{}, 81), -1);
            this.count = json.optInt(StringDecoder.decryptString(new byte[]{}, 251));
            this.start = json.optInt(StringDecoder2.decryptString(new byte[]{}, 92));
            this.end = json.optInt(StringDecoder.decryptString(new byte[]{}, 87), -1);
        }

        public static String getKey(Entry entry)
        {
            return entry.key;
        }
    }
}
