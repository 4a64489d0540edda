// Stands in for the account and payment SDK's add-on module interface (com.vivo.unionsdk.module.init.Module):
// a class named in the host's meta-data that ModuleLoader creates and ModuleRegistry initialises.
package com.vivo.unionsdk.module.init;

import android.content.Context;

public interface Module {
    void init(Context context);
}
