// Stands in for the account and payment SDK's command com.vivo.unionsdk.cmd.RoleInfoReportCommand (report the game role).
package com.vivo.unionsdk.cmd;

import com.vivo.unionsdk.open.VivoRoleInfo;

public class RoleInfoReportCommand extends BaseCommand {
    public void setCommandParams(VivoRoleInfo roleInfo) {
        put("roleInfo", roleInfo);
    }
}
