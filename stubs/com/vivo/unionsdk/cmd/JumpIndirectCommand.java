// Stands in for the account and payment SDK's command com.vivo.unionsdk.cmd.JumpIndirectCommand (open a page by type).
package com.vivo.unionsdk.cmd;

import com.vivo.unionsdk.open.VivoConstants;

public class JumpIndirectCommand extends BaseCommand {
    public void setParams(VivoConstants.JumpType jumpType) {
        put("jumpType", jumpType);
    }
}
