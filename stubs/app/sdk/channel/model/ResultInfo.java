// Stand-in for the pay channel SDK's result model (app.sdk.channel.model.ResultInfo).
package app.sdk.channel.model;

/**
 * The result of a channel payment.
 */
public class ResultInfo {
}
