// Stands in for the account and payment SDK's command client (com.vivo.unionsdk.cmd.CommandClient): sends
// commands to the platform's service app through the connected RemoteServiceClient and asks it for its
// abilities. Without a connected service (this build has none) a command is logged and dropped and no
// ability is there.
package com.vivo.unionsdk.cmd;

import android.content.Context;
import android.os.RemoteException;

import com.vivo.plugin.aidl.ExecuteServiceAIDL;
import com.vivo.unionsdk.auth.ClientBase;
import com.vivo.unionsdk.auth.RemoteServiceClient;
import com.vivo.unionsdk.utils.LOG;

public final class CommandClient {
    private static final String TAG = "CommandClient";
    private static final CommandClient INSTANCE = new CommandClient();

    private Context appContext;
    private ClientBase invoker;

    private CommandClient() {
    }

    public static CommandClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public void onInvokerChanged(ClientBase worker) {
        invoker = worker;
    }

    private ExecuteServiceAIDL service() {
        return invoker instanceof RemoteServiceClient ? ((RemoteServiceClient) invoker).getAidl() : null;
    }

    public void sendCommandToServer(String packageName, BaseCommand command) {
        if (command == null) {
            return;
        }
        ExecuteServiceAIDL service = service();
        if (service == null) {
            if (invoker instanceof RemoteServiceClient) {
                // reconnects, then sends it
                ((RemoteServiceClient) invoker).sendCommand(command);
            } else {
                LOG.w(TAG, "no service app connected, dropped " + command);
            }
            return;
        }
        try {
            service.doCommand(command.getCommandKey(), command.getJsonArg(), packageName, 4771);
        } catch (RemoteException e) {
            LOG.e(TAG, "send failed: " + command, e);
        }
    }

    public boolean checkApkAbility(String ability) {
        ExecuteServiceAIDL service = service();
        if (service == null) {
            return false;
        }
        try {
            return service.checkApkAbility(ability, null, null);
        } catch (RemoteException e) {
            return false;
        }
    }

    /** A command the service app sent back; no handler for it is known in this build. */
    public void onReceiveServerCommand(int commandCode, String params, boolean fromRemote) {
        LOG.i(TAG, "command " + commandCode + " from the service: " + params);
    }
}
