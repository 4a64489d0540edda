// Stand-in for the pay channel SDK's item model (app.sdk.channel.model.ItemInfo).
package app.sdk.channel.model;

/**
 * The item of a channel payment.
 */
public class ItemInfo {
}
