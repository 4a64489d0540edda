// Stand-in for the ad SDK's virtual-view string table, which the tree lacks: an attribute name's id
// is the hash of the name, as the attribute keys in the code are.
package com.vivo.advv.vaf.virtualview.loader;

public class StringLoader {
    public int getStringId(String name, boolean create) {
        return name == null ? 0 : name.hashCode();
    }
}
