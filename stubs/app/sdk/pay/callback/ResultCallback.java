// Stand-in for the pay SDK's subscription-query callback (app.sdk.pay.callback.ResultCallback).
package app.sdk.pay.callback;

/**
 * Told the result of a subscription query.
 */
public interface ResultCallback {
}
