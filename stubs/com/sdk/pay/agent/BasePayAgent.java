// Stand-in for the pay SDK's agent base type (com.sdk.pay.agent.BasePayAgent), which the payment
// manager keeps a list of and hands to its result listeners.
package com.sdk.pay.agent;

public class BasePayAgent {
}
