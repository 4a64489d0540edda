// Stands in for the account and payment SDK's built-in client factory (com.vivo.unionsdk.dynamic.client.internal.ClientPolicyImpl).
// The degrade client is the one that needs no service app (VivoUnionSdkImpl); createClient hands the
// activities seen so far to ActivityStateManager and makes the named client, or the degrade client when
// that class cannot be made.
package com.vivo.unionsdk.dynamic.client.internal;

import android.content.Context;
import android.util.SparseArray;

import com.vivo.unionsdk.account.VivoUnionSdkImpl;
import com.vivo.unionsdk.lifecycle.ActivityStateManager;
import com.vivo.unionsdk.open.shared.ActivityInfo;
import com.vivo.unionsdk.open.shared.IClientPolicy;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.utils.LOG;

public class ClientPolicyImpl implements IClientPolicy {

    @Override
    public ISdkClient createDegradeClient(Context context) {
        return new VivoUnionSdkImpl();
    }

    @Override
    public ISdkClient createClient(Context context, String clientClassName, SparseArray<ActivityInfo> activityInfos,
                                   int integrationType) {
        ActivityStateManager.getInstance().init(context, activityInfos);
        try {
            return (ISdkClient) Class.forName(clientClassName).newInstance();
        } catch (Throwable t) {
            LOG.e("ClientPolicyImpl", "client class not made: " + clientClassName, t);
            return createDegradeClient(context);
        }
    }
}
