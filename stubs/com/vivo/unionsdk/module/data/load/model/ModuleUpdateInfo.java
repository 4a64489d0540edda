// Stands in for the account and payment SDK's module update answer (com.vivo.unionsdk.module.data.load.model.ModuleUpdateInfo).
package com.vivo.unionsdk.module.data.load.model;

import com.vivo.unionsdk.network.DataResult;

public class ModuleUpdateInfo extends DataResult {
    public boolean updateAvailable;
    public String packageName;
    public int versionCode;
    public String url;
    public String md5;
}
