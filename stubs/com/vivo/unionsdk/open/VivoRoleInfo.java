// Stands in for the account and payment SDK's game-role record (com.vivo.unionsdk.open.VivoRoleInfo); handed on as is.
package com.vivo.unionsdk.open;

public class VivoRoleInfo {
}
