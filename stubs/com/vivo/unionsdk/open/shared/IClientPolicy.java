// Stands in for the account and payment SDK's client factory interface (com.vivo.unionsdk.open.shared.IClientPolicy).
package com.vivo.unionsdk.open.shared;

import android.content.Context;
import android.util.SparseArray;

public interface IClientPolicy {
    /** The client that works without the platform's service app. */
    ISdkClient createDegradeClient(Context context);

    /** The client of the named class, given the activities seen before it existed. */
    ISdkClient createClient(Context context, String clientClassName, SparseArray<ActivityInfo> activityInfos,
                            int integrationType);
}
