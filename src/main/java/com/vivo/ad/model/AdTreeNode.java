/*
 * Builds a tree of titled links by parsing nested JSON recursively. Each node reads its title, URL
 * and icon URL, then builds one child per object in its child array. It uses a webview package's
 * JsonParserUtil rather than the one the other model classes use. The setters let callers build or
 * edit a tree by hand, and tag is set only that way.
 */
package com.vivo.ad.model;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import com.vivo.ic.webview.JsonParserUtil;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdTreeNode implements Serializable{

    private String title;
    private String url;
    private String tag;
    private String iconUrl;
    private ArrayList<AdTreeNode> children;

    public AdTreeNode(){

    }

    public ArrayList<AdTreeNode> getChildren() {
        return children;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public AdTreeNode(JSONObject object) {
      title =  JsonParserUtil.getString(StringDecoder.decode(new byte[]{}, 158),object);
      url =  JsonParserUtil.getString(StringDecoder.decode(new byte[]{}, 55),object);
      iconUrl =  JsonParserUtil.getString(StringDecoder2.decryptString(new byte[]{}, 191),object);
      // children stays null, not empty, when the array is missing or empty, so callers of
      // getChildren must handle null.
      final JSONArray array = JsonParserUtil.getJSONArray(StringDecoder2.decryptString(new byte[]{}, 115), object);
      if (array != null && array.length() > 0) {
        children = new ArrayList<AdTreeNode>();
        for (int i = 0; i < array.length(); i++) {
          // optJSONObject returns null for non-object entries, which are skipped, so child
          // positions need not match array indices. Recursion depth equals the JSON nesting depth,
          // so very deep input can overflow the stack.
          JSONObject childObject = array.optJSONObject(i);
          if (childObject != null) {
            children.add(new AdTreeNode(childObject));
          }
        }
      }
    }
    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setChildren(ArrayList<AdTreeNode> children) {
        this.children = children;
    }
}
