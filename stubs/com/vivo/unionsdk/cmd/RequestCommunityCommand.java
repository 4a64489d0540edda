// Stands in for the account and payment SDK's command com.vivo.unionsdk.cmd.RequestCommunityCommand (ask for the community entry).
package com.vivo.unionsdk.cmd;

public class RequestCommunityCommand extends BaseCommand {
}
