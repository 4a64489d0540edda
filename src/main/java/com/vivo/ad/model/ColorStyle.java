/*
 * Parses a style's type, mode and text from JSON and, for mode 2 only, a list of color strings
 * turned into int colors. The colors array stays null unless that list is present and non-empty,
 * or until setColors replaces it.
 */
package com.vivo.ad.model;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import com.vivo.ic.jsonparser.JsonParserUtil;
import com.vivo.mobilead.util.ColorUtils;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class ColorStyle implements Serializable {

    private int type;
    private int mode;
    private String text;
    private int[] colors;

    public ColorStyle(JSONObject json) {
        type = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 26), json);
        mode = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 48), json);
        text = JsonParserUtil.getString(StringDecoder2.decode(new byte[]{}, 29), json);
        // Any other mode skips the color list entirely, so getColors returns null for it.
        if (mode == 2) {
            // mode 为 2 时，将字符串数组逐个解析为颜色值
            List<String> texts = JsonParserUtil.getStringArray(StringDecoder.decode(new byte[]{}, 141), json);
            // An absent or empty list also leaves colors null rather than an empty array.
            if (texts != null && !texts.isEmpty()) {
                colors = new int[texts.size()];
                int idx = 0;
                for (String colorText : texts) {
                    // Colors keep the list order, so the strings for red and blue give a
                    // two-element array with red first, each parsed by ColorUtils.parseColor.
                    colors[idx] = ColorUtils.parseColor(colorText);
                    ++idx;
                }
            }
        }
    }

    public int[] getColors() {
        return colors;
    }

    public int getMode() {
        return mode;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    /**
     * Lets a caller supply or replace the colors, whatever the mode.
     */
    public void setColors(int[] colors) {
        this.colors = colors;
    }
}
