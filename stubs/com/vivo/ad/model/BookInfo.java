// Stand-in for the ad SDK's book info of an ad (com.vivo.ad.model.BookInfo), which the tree lacks: the kind of
// book a reading ad promotes.
package com.vivo.ad.model;

import java.io.Serializable;

public class BookInfo implements Serializable {
    private int bookType;

    public int getBookType() {
        return bookType;
    }
}
