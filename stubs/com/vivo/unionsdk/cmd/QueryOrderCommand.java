// Stands in for the account and payment SDK's command com.vivo.unionsdk.cmd.QueryOrderCommand (ask for lost orders).
package com.vivo.unionsdk.cmd;

public class QueryOrderCommand extends BaseCommand {
}
