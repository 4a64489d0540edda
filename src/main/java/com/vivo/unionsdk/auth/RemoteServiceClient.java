/*
 * Connects the app's process to an external service over AIDL and routes its results back into
 * SdkCore. startService opens a remote activity on non-vivo devices, then binds after 100 ms;
 * failed binds go through connectWithRetry, which gives up with status 3. onServiceConnected
 * registers callbacks by serviceVersion, then either reports status 0 or, after a disconnect,
 * replays a reconnect command, the cached login state and the pending command. The AIDL callback
 * stubs post their work to the main looper before calling SdkCore. The reconnecting, retryCount
 * and activityStarted fields carry state between these calls.
 */
package com.vivo.unionsdk.auth;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;

import com.vivo.plugin.aidl.ExecuteServiceAIDL;
import com.vivo.plugin.aidl.IAccountCallBack;
import com.vivo.plugin.aidl.IClient;
import com.vivo.plugin.aidl.IPayAndRechargeCallBack;
import com.vivo.plugin.aidl.ISinglePayCallBack;
import com.vivo.sdkplugin.cache.PluginCache;
import com.vivo.sdkplugin.cache.PluginEntry;
import com.vivo.unionsdk.account2.SdkCore;
import com.vivo.unionsdk.cmd.BaseCommand;
import com.vivo.unionsdk.cmd.ClientReconnectRemoteCommand;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.cmd.RestoreLoginStateCommand;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

public class RemoteServiceClient extends ClientBase {
   /**
    * Counts bind attempts in the current retry run; connectWithRetry resets it to 0 on success or
    * when it gives up.
    */
   private int retryCount;
   private ExecuteServiceAIDL aidl;
   /**
    * Set only after startActivity succeeds, so a failed launch is tried again on the next
    * connectWithRetry; cleared whenever a retry run ends.
    */
   private boolean activityStarted = false;
   /**
    * Chooses the registration path in onServiceConnected and drives isLegacyVersion and
    * isNewVersion.
    */
   private int serviceVersion = 0;
   private Handler mainHandler;
   /**
    * Set by onServiceDisconnected and cleared at the end of a successful onServiceConnected, so
    * only the first connection after a disconnect replays state.
    */
   private boolean reconnecting = false;
   /**
    * The last command passed to sendCommand; it is resent only on a connection that follows a
    * disconnect.
    */
   private BaseCommand pendingCommand = null;
   private ServiceConnection serviceConnection = new ServiceConnection() {
      public void onServiceConnected(ComponentName name, IBinder service) {
         StringBuilder message;
         RemoteServiceClient.this.aidl = ExecuteServiceAIDL.Stub.asInterface(service);

         try {
            // Services below version 600 only support the legacy callback registration.
            if (RemoteServiceClient.this.serviceVersion < 600) {
               RemoteServiceClient.this.aidl.registerCallBack(RemoteServiceClient.this.context.getPackageName(), RemoteServiceClient.this.accountCallBack, RemoteServiceClient.this.payCallBack, RemoteServiceClient.this.context.getResources().getConfiguration().orientation, RemoteServiceClient.this.singlePayCallBack);
            } else {
               // The new-version path registers clientStub, so server commands arrive through
               // doCommandCallback rather than through the three legacy stubs.
               RemoteServiceClient.this.aidl.registerClient(RemoteServiceClient.this.clientStub, RemoteServiceClient.this.context.getPackageName(), RemoteServiceClient.this.appType, RemoteServiceClient.this.registerCode, 4771);
               // Hands the service a fresh Binder tied to this process, which the service can use
               // to notice when the client process dies.
               RemoteServiceClient.this.aidl.registerProcessDeath(new Binder(), RemoteServiceClient.this.context.getPackageName());
            }
         } catch (RemoteException e) {
            // A failed registration leaves the binder unusable, so the code logs the retry state
            // and starts another bind run; the early return skips the status report and leaves
            // reconnecting unchanged.
            message = (new StringBuilder()).append(StringDecoder.decryptString(new byte[]{}, 96));
            String errorMessage = message.append(RemoteServiceClient.this.activityStarted).append(StringDecoder.decryptString(new byte[]{}, 0)).append(RemoteServiceClient.this.retryCount).toString();
            LOG.e(StringDecoder2.decryptString(new byte[]{}, 2), errorMessage);
            RemoteServiceClient.this.connectWithRetry();
            e.printStackTrace();
            return;
         }

         message = (new StringBuilder()).append(StringDecoder.decryptString(new byte[]{}, 239)).append(RemoteServiceClient.this.reconnecting);
         LOG.i(StringDecoder2.decryptString(new byte[]{}, 226), message.toString());
         // On a first connection the callback gets status 0; after a disconnect no status is
         // reported and the server state is rebuilt instead.
         if (!RemoteServiceClient.this.reconnecting) {
            RemoteServiceClient.this.callback.onStatusChanged(0);
         } else {
            CommandClient.getInstance().sendCommandToServer(RemoteServiceClient.this.context.getPackageName(), new ClientReconnectRemoteCommand());
            // The cached entry for this package carries the login data from loginResult, so the
            // service can restore the session without a new login.
            PluginEntry entry = PluginCache.getInstance().getEntryForPackage(RemoteServiceClient.this.context.getPackageName());
            if (entry != null) {
               message = (new StringBuilder()).append(StringDecoder2.decryptString(new byte[]{}, 174));
               message.append(entry.getReqId());
               LOG.d(StringDecoder.decryptString(new byte[]{}, 85), message.toString());
               RestoreLoginStateCommand restoreLoginStateCommand = new RestoreLoginStateCommand();
               restoreLoginStateCommand.setCommandPrams(entry);
               // A tagged entry names a parent through getAdId; the parent is attached only if the
               // cache still holds it.
               if (entry.hasTag()) {
                  PluginEntry parentEntry = PluginCache.getInstance().getEntry(entry.getAdId());
                  if (parentEntry != null) {
                     message = (new StringBuilder()).append(StringDecoder.decryptString(new byte[]{}, 7));
                     message.append(parentEntry.getReqId());
                     LOG.d(StringDecoder2.decryptString(new byte[]{}, 76), message.toString());
                     restoreLoginStateCommand.addParentParam(parentEntry);
                  }
               }

               CommandClient.getInstance().sendCommandToServer(RemoteServiceClient.this.context.getPackageName(), restoreLoginStateCommand);
            }

            if (RemoteServiceClient.this.pendingCommand != null) {
               CommandClient.getInstance().sendCommandToServer(RemoteServiceClient.this.context.getPackageName(), RemoteServiceClient.this.pendingCommand);
            }
         }

         // Reached only when registration succeeded, so a later disconnect is needed before state
         // is replayed again.
         RemoteServiceClient.this.reconnecting = false;
      }

      public void onServiceDisconnected(ComponentName name) {
         StringBuilder message = (new StringBuilder()).append(StringDecoder2.decryptString(new byte[]{}, 127)).append(name);
         LOG.i(StringDecoder2.decryptString(new byte[]{}, 121), message.toString());
         // Clearing aidl makes getAidl return null until the next connection, so callers must
         // check for null.
         RemoteServiceClient.this.aidl = null;
         RemoteServiceClient.this.reconnecting = true;
         SdkCore.getInstance().flushPendingPayments();
      }
   };
   private IClient clientStub = new IClient.Stub() {
      public void doCommandCallback(int commandCode, String params) {
         // Forwards every server command to CommandClient; the trailing true is passed through
         // unchanged.
         CommandClient.getInstance().onReceiveServerCommand(commandCode, params, true);
      }
   };
   private IAccountCallBack accountCallBack = new com.vivo.plugin.aidl.IAccountCallBack.Stub() {
      // The callback runs off the main thread, so only the entry is built here; caching and
      // SdkCore login happen on the main looper.
      public void loginResult(String openId, String auth, String token) {
         LOG.i(StringDecoder.decryptString(new byte[]{}, 30), StringDecoder2.decryptString(new byte[]{}, 147));
         final PluginEntry entry = new PluginEntry();
         entry.setReqId(openId);
         entry.setAuth(auth);
         entry.setToken(token);
         RemoteServiceClient.this.mainHandler.post(new Runnable() {
            public void run() {
               // Registers the entry under this package with no parent; onServiceConnected reads
               // it back by package name when it restores the login.
               PluginCache.getInstance().register(RemoteServiceClient.this.context.getPackageName(), entry, (PluginEntry)null);
               SdkCore.getInstance().login(entry);
            }
         });
      }

      public void loginCancel() {
         LOG.i(StringDecoder2.decryptString(new byte[]{}, 103), StringDecoder2.decryptString(new byte[]{}, 222));
         RemoteServiceClient.this.mainHandler.post(new Runnable() {
            public void run() {
               // loginCancel and updateCancel both end in notifyRealNameResult, each with its own
               // fixed string.
               SdkCore.getInstance().notifyRealNameResult(StringDecoder2.decryptString(new byte[]{}, 24));
            }
         });
      }

      public void updateCancel() {
         LOG.i(StringDecoder2.decryptString(new byte[]{}, 209), StringDecoder.decryptString(new byte[]{}, 169));
         RemoteServiceClient.this.mainHandler.post(new Runnable() {
            public void run() {
               SdkCore.getInstance().notifyRealNameResult(StringDecoder2.decryptString(new byte[]{}, 116));
            }
         });
      }
   };
   private IPayAndRechargeCallBack payCallBack = new com.vivo.plugin.aidl.IPayAndRechargeCallBack.Stub() {
      public void payResult(final String transNo, final boolean success, final String errorCode, String id, String token) {
         StringBuilder message = (new StringBuilder()).append(StringDecoder.decryptString(new byte[]{}, 56)).append(transNo).append(StringDecoder.decryptString(new byte[]{}, 12));
         LOG.i(StringDecoder2.decryptString(new byte[]{}, 8), message.append(errorCode).toString());
         RemoteServiceClient.this.mainHandler.post(new Runnable() {
            public void run() {
               OrderResultInfo orderResultInfo = (new com.vivo.unionsdk.open.OrderResultInfo.Builder()).transNo(transNo).build();
               // Success wins; otherwise one fixed error code is routed to onPayFailed and every
               // other code goes to onPayResult with the raw code.
               if (success) {
                  SdkCore.getInstance().onPaySuccess(orderResultInfo, false);
               } else if (StringDecoder.decryptString(new byte[]{}, 44).equals(errorCode)) {
                  SdkCore.getInstance().onPayFailed(orderResultInfo, false, false);
               } else {
                  SdkCore.getInstance().onPayResult(orderResultInfo, errorCode, false);
               }

            }
         });
      }

      // Works like payResult, but transNo is not used and SdkCore receives a null OrderResultInfo.
      public void rechargeResult(final String transNo, final boolean success, final String errorCode, String id, String token) {
         StringBuilder message = (new StringBuilder()).append(StringDecoder.decryptString(new byte[]{}, 190));
         LOG.i(StringDecoder.decryptString(new byte[]{}, 30), message.append(errorCode).toString());
         RemoteServiceClient.this.mainHandler.post(new Runnable() {
            public void run() {
               if (success) {
                  SdkCore.getInstance().onPaySuccess((OrderResultInfo)null, false);
               } else if (StringDecoder2.decryptString(new byte[]{}, 252).equals(errorCode)) {
                  SdkCore.getInstance().onPayFailed((OrderResultInfo)null, false, false);
               } else {
                  SdkCore.getInstance().onPayResult((OrderResultInfo)null, errorCode, false);
               }

            }
         });
      }
   };
   private ISinglePayCallBack singlePayCallBack = new com.vivo.plugin.aidl.ISinglePayCallBack.Stub() {
      // Same routing as the legacy payResult; this stub is passed only on the registerCallBack
      // path for services below 600.
      public void payResult(final String transNo, final boolean success, final String errorCode, String id, String token) {
         StringBuilder message = (new StringBuilder()).append(StringDecoder.decryptString(new byte[]{}, 34)).append(transNo).append(StringDecoder.decryptString(new byte[]{}, 159));
         LOG.i(StringDecoder2.decryptString(new byte[]{}, 72), message.append(errorCode).toString());
         RemoteServiceClient.this.mainHandler.post(new Runnable() {
            public void run() {
               OrderResultInfo orderResultInfo = (new com.vivo.unionsdk.open.OrderResultInfo.Builder()).transNo(transNo).build();
               if (success) {
                  SdkCore.getInstance().onPaySuccess(orderResultInfo, false);
               } else if (StringDecoder.decryptString(new byte[]{}, 104).equals(errorCode)) {
                  SdkCore.getInstance().onPayFailed(orderResultInfo, false, false);
               } else {
                  SdkCore.getInstance().onPayResult(orderResultInfo, errorCode, false);
               }

            }
         });
      }
   };

   /**
    * The handler is bound to the context's main looper, so every posted callback and the delayed
    * bind in startService run on the main thread.
    */
   public RemoteServiceClient(Context context, String appId, int registerCode, int serviceVersion, ClientBase.Callback2 callback) {
      super(context, appId, registerCode, callback);
      this.serviceVersion = serviceVersion;
      this.mainHandler = new Handler(context.getMainLooper());
   }

   private boolean bindService() {
      // Builds an explicit intent with the action, package and component all set, so only the
      // named service can receive the bind.
      Intent intent = new Intent(StringDecoder.decryptString(new byte[]{}, 190));
      intent.setPackage(StringDecoder.decryptString(new byte[]{}, 130));
      intent.setComponent(new ComponentName(StringDecoder2.decryptString(new byte[]{}, 74), StringDecoder2.decryptString(new byte[]{}, 232)));
      // Flag 1 is Context.BIND_AUTO_CREATE, which creates the service if needed; the result only
      // says whether the bind request was accepted, and the connection arrives later in
      // onServiceConnected.
      return this.context.bindService(intent, this.serviceConnection, 1);
   }

   private void startRemoteActivity() {
      try {
         Intent intent = new Intent();
         intent.setComponent(new ComponentName(StringDecoder2.decryptString(new byte[]{}, 1), StringDecoder.decryptString(new byte[]{}, 97)));
         // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is
         // started from a non-Activity context.
         intent.addFlags(268435456);
         this.context.startActivity(intent);
         this.activityStarted = true;
      } catch (Exception e) {
         // Any launch failure is only logged; activityStarted stays false, so the next retry
         // launches again.
         LOG.e(StringDecoder.decryptString(new byte[]{}, 58), StringDecoder.decryptString(new byte[]{}, 177));
      }
   }

   // Tries to bind up to three times, then reports failure code 3 to the callback.
   private void connectWithRetry() {
      if (!this.activityStarted) {
         this.startRemoteActivity();
      }

      // Example from a fresh state: retryCount goes 1, 2, 3 across three failed binds, and the
      // third failure resets it to 0 and reports status 3.
      ++this.retryCount;
      if (this.bindService()) {
         this.activityStarted = false;
         this.retryCount = 0;
      } else if (this.retryCount < 3) {
         this.connectWithRetry();
      } else {
         this.activityStarted = false;
         this.retryCount = 0;
         if (this.callback != null) {
            this.callback.onStatusChanged(3);
         }
      }

   }

   public boolean isNewVersion() {
      // Returns true for any service version below 620, including those below 600.
      return this.serviceVersion < 620;
   }

   public boolean isLegacyVersion() {
      return this.serviceVersion < 600;
   }

   @Override
   public void startService() {
      LOG.init(LOG.LopPrefix.SDKTOAPK);
      // On non-vivo devices the remote activity is launched first, and the bind is delayed 100 ms
      // after it.
      if (!Helpers.isVivoMobile()) {
         this.startRemoteActivity();
      }

      this.mainHandler.postDelayed(new Runnable() {
         public void run() {
            boolean bound = RemoteServiceClient.this.bindService();
            StringBuilder message = (new StringBuilder()).append(StringDecoder.decryptString(new byte[]{}, 117)).append(RemoteServiceClient.this.serviceVersion).append(StringDecoder2.decryptString(new byte[]{}, 240)).append(bound);
            LOG.i(StringDecoder.decryptString(new byte[]{}, 231), message.toString());
            // The first bind here does not raise retryCount, so with a fresh count a failure leads
            // to three more attempts through connectWithRetry.
            if (!bound && RemoteServiceClient.this.retryCount < 3) {
               RemoteServiceClient.this.connectWithRetry();
            }

         }
      }, 100L);
   }

   public int getVersion() {
      return this.serviceVersion;
   }

   public ExecuteServiceAIDL getAidl() {
      return this.aidl;
   }

   public void sendCommand(BaseCommand command) {
      StringBuilder message = (new StringBuilder()).append(StringDecoder2.decryptString(new byte[]{}, 130)).append(command);
      LOG.i(StringDecoder.decryptString(new byte[]{}, 33), message.toString());
      // The command is kept, not sent; it goes out only if the next connection follows a
      // disconnect, since a first connection reports status 0 instead.
      this.pendingCommand = command;
      this.connectWithRetry();
   }

   public void registerWithCode(int registerCode) {
      try {
         // The code is stored before the call, so even if aidl is still null and the call throws
         // into the catch, the next onServiceConnected on a version 600+ service registers with
         // it.
         this.registerCode = registerCode;
         this.aidl.registerClient(this.clientStub, this.context.getPackageName(), this.appType, this.registerCode, 4771);
      } catch (Exception e) {
         StringBuilder message = (new StringBuilder()).append(StringDecoder2.decryptString(new byte[]{}, 130));
         LOG.e(StringDecoder2.decryptString(new byte[]{}, 202), message.append(e).toString());
      }

   }

}
