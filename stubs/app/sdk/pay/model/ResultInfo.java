// Stand-in for the pay SDK's result model (app.sdk.pay.model.ResultInfo).
package app.sdk.pay.model;

/**
 * The result of a pay request.
 */
public class ResultInfo {
}
