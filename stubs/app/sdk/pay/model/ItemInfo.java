// Stand-in for the pay SDK's item model (app.sdk.pay.model.ItemInfo).
package app.sdk.pay.model;

/**
 * The item of a pay request.
 */
public class ItemInfo {
}
