/*
 * Holds a text entry parsed from JSON with a timestamp, title, subtitle, summary, level and HTML
 * body, all read once in the constructor and never changed afterwards. getContent turns the HTML
 * body into plain text through Android's Html.fromHtml, while getHtmlContent returns the markup
 * unchanged. toString joins every field behind labels produced by StringDecoder and StringCipher.
 */
package com.vivo.ad.model;

import app.security.crypto.codec.text.StringCipher;
import app.security.crypto.codec.text.StringDecoder;

import android.text.Html;
import android.text.TextUtils;

import com.vivo.ic.jsonparser.JsonParserUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class AdTextDetail implements Serializable {
    private long timestamp;
    private String title;
    private String subtitle;
    private String summary;
    private int level;
    private String htmlContent;

    public AdTextDetail(JSONObject jsonObject) {
        timestamp = JsonParserUtil.getLong(StringDecoder.decode(new byte[]{}, 206), jsonObject);
        title = JsonParserUtil.getString(StringDecoder.decode(new byte[]{}, 56), jsonObject);
        subtitle =
                JsonParserUtil.getString(StringDecoder.decode(new byte[]{}, 239), jsonObject);
        summary = JsonParserUtil.getString(StringDecoder.decode(new byte[]{}, 199), jsonObject);
        level = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 235), jsonObject);
        htmlContent =
                JsonParserUtil.getString(StringCipher.decryptString(new byte[]{}, 150),
                        jsonObject);
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Returns "" for a null or empty body instead of passing it to Html.fromHtml; otherwise tags
     * are dropped and entities resolved, so "<b>Hi</b> &amp; bye" becomes "Hi & bye".
     */
    public String getContent() {
        if (TextUtils.isEmpty(htmlContent)) {
            return "";
        }
        return Html.fromHtml(htmlContent).toString();
    }

    public String getSummary() {
        return summary;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        // Lists the fields in declaration order; a literal quote follows each of the three text
        // fields, the HTML body is printed as stored, and a closing brace ends the text.
        return StringDecoder.decode(new byte[]{}, 205) + this.timestamp +
                StringCipher.decryptString(new byte[]{}, 48) + this.title + '\'' +
                StringCipher.decryptString(new byte[]{}, 130) + this.subtitle +
                '\'' + StringCipher.decryptString(new byte[]{}, 188) + this.summary + '\'' +
                StringCipher.decryptString(new byte[]{}, 187) + this.level +
                StringDecoder.decode(new byte[]{}, 221) + this.htmlContent +
                '}';
    }

    public String getHtmlContent() {
        return htmlContent;
    }

    public int getLevel() {
        return level;
    }
}
