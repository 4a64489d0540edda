// Stand-in for the order store's record type (com.order.store.model.OrderRecord), which the
// payment manager keeps a list of.
package com.order.store.model;

public class OrderRecord {
}
