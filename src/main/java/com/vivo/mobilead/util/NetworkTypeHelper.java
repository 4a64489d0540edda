/*
 * Tracks the connection type as one cached integer code: 0 for no connection, 100 to 102 for the
 * non-mobile types and 1 to 5 for mobile. resolveNetworkType serves the cache and queries
 * ConnectivityManager and TelephonyManager again only while the code is 0 or 1, with a limited
 * number of retries. Each detection also registers NetworkChangeReceiver once, whose broadcasts
 * then rewrite the cache; unregisterReceiver lets the next detection register again.
 */
package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;
import com.vivo.mobilead.manager.AdManager;
import com.vivo.mobilead.manager.AdSdkManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.concurrent.atomic.AtomicInteger;

public class NetworkTypeHelper {
   private static int networkType;
   private static volatile boolean registered = false;
   /**
    * Counts detection attempts made while the cache holds 0 or 1; reset only when AdManager asks
    * for a recheck, which also restarts the three-attempt budget.
    */
   private static AtomicInteger counter = new AtomicInteger(0);
   private static NetworkChangeReceiver receiver;

   public static int getNetworkType2() {
      return networkType;
   }

   /**
    * Once the cache holds 2 or more, it is returned without detection and only the receiver or
    * setNetworkType change it. Example with no recheck pending and cache 0: the first three calls
    * each run detectNetworkType, and from the fourth call the cached 0 is returned.
    */
   public static int resolveNetworkType(Context context) {
      int type = networkType;
      if(type == 0 || type == 1) {
         try {
            if(AdManager.getInstance().needsNetworkRecheck()) {
               AdManager.getInstance().clearNetworkRecheck();
               counter.set(0);
               return detectNetworkType(context);
            }

            if(counter.incrementAndGet() <= 3) {
               return detectNetworkType(context);
            }
         } catch (Throwable ex) {
            VOpenLog.w(StringDecoder2.decode(new byte[]{}, 139), ex.getMessage() + "");
         }
      }

      return networkType;
   }

   /**
    * Writes networkType as a side effect and returns it; on any exception the previous cached
    * value is returned unchanged.
    */
   private static int detectNetworkType(Context context) {
      try {
         registerReceiver(context);
         ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(StringDecoder.decode(new byte[]{}, 239));
         if(connectivityManager == null) {
            networkType = 0;
            return 0;
         }

         NetworkInfo info = connectivityManager.getActiveNetworkInfo();
         // A connected network of a type not handled below leaves networkType unchanged, so the
         // returned value is the previous code.
         if(info != null && info.isConnected()) {
            // 100 = Wi-Fi, 101 = Ethernet, 102 = Bluetooth
            if(info.getType() == 1) {
               networkType = 100;
               return networkType;
            }

            if(info.getType() == 9) {
               networkType = 101;
               return networkType;
            }

            if(info.getType() == 7) {
               networkType = 102;
               return networkType;
            }

            if(info.getType() == 0) {
               TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(StringDecoder2.decode(new byte[]{}, 229));
               int subType = telephonyManager.getNetworkType();
               mapSubtypeToNetworkType(info, subType);
            }
         } else {
            networkType = 0;
         }

         return networkType;
      } catch (Throwable ex) {
         LogUtil.logStackTrace(ex);
         return networkType;
      }
   }

   public static boolean isDisconnected(Context context) {
      return queryNetworkType(context) == 0;
   }

   public static boolean isConnected(Context context) {
      return queryNetworkType(context) != 0;
   }

   /**
    * Synchronized on the class and guarded by registered, so concurrent detections register at
    * most once until unregisterReceiver clears the flag; the same receiver instance is reused when
    * registering again.
    */
   private static void registerReceiver(Context context) {
      synchronized(NetworkTypeHelper.class) {
         if(!registered) {
            registered = true;
            if(receiver == null) {
               receiver = new NetworkChangeReceiver();
            }

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(StringDecoder.decode(new byte[]{}, 70));
            // The registerReceiver overload that takes a flags argument exists from API 26.
            if(Build.VERSION.SDK_INT >= 26) {
               context.registerReceiver(receiver, intentFilter, 2);
            } else {
               context.registerReceiver(receiver, intentFilter);
            }
         }

      }
   }

   public static int setNetworkType(int networkType) {
      NetworkTypeHelper.networkType = networkType;
      return networkType;
   }

   public static void updateNetworkType(NetworkInfo networkInfo, int networkType) {
      mapSubtypeToNetworkType(networkInfo, networkType);
   }

   /**
    * A null context counts as no connection, so isDisconnected returns true and isConnected false
    * for it.
    */
   public static int queryNetworkType(Context context) {
      return context != null?resolveNetworkType(context):0;
   }

   // Maps a telephony network type to a generation code: 2 = 2G, 3 = 3G, 4 = 4G, 5 = 5G, 1 = other
   private static void mapSubtypeToNetworkType(NetworkInfo info, int subType) {
      // Example: subtype 13 sets 4 and 20 sets 5; any value not listed, such as 17, falls to the
      // name check below.
      switch(subType) {
         case 1:
         case 2:
         case 4:
         case 7:
         case 11:
         case 16:
            networkType = 2;
            break;
         case 3:
         case 5:
         case 6:
         case 8:
         case 9:
         case 10:
         case 12:
         case 14:
         case 15:
            networkType = 3;
            break;
         case 13:
         case 18:
         case 19:
            networkType = 4;
            break;
         case 20:
            networkType = 5;
            break;
         default:
            // A subtype name equal, ignoring case, to any of the three decoded names counts as 3;
            // every other name becomes 1.
            if(!info.getSubtypeName().equalsIgnoreCase(StringDecoder2.decode(new byte[]{}, 185)) && !info.getSubtypeName().equalsIgnoreCase(StringDecoder2.decode(new byte[]{}, 65)) && !info.getSubtypeName().equalsIgnoreCase(StringDecoder2.decode(new byte[]{}, 80))) {
               networkType = 1;
            } else {
               networkType = 3;
            }
      }

   }

   /**
    * Uses the context held by AdSdkManager, not the one passed at registration; a failing
    * unregister is only logged and registered stays false, so the next detection registers again.
    */
   public static void unregisterReceiver() {
      Context context = AdSdkManager.getInstance().getContext();
      if(registered) {
         registered = false;

         try {
            context.unregisterReceiver(receiver);
         } catch (Throwable ex) {
            LogUtil.logStackTraceWithTag(StringDecoder.decode(new byte[]{}, 102), ex);
         }
      }

   }

   public static class NetworkChangeReceiver extends BroadcastReceiver {
      private NetworkChangeReceiver() {
      }

      @Override
      public void onReceive(Context context, Intent intent) {
         LogUtil.logInfo(StringDecoder2.decode(new byte[]{}, 153), StringDecoder.decode(new byte[]{}, 116) + NetworkTypeHelper.getNetworkType2());
         try {
            // A missing NetworkInfo extra leaves the cache as it was.
            NetworkInfo networkInfo = (NetworkInfo)intent.getParcelableExtra(StringDecoder2.decode(new byte[]{}, 234));
            if(networkInfo == null) {
               return;
            }

            // While connected, only the type-1 and type-0 branches update the cache, so other
            // connected types keep the previous code; any non-connected or unavailable state sets
            // 0.
            if(NetworkInfo.State.CONNECTED == networkInfo.getState() && networkInfo.isAvailable()) {
               if(networkInfo.getType() == 1) {
                  NetworkTypeHelper.setNetworkType(100);
               } else if(networkInfo.getType() == 0) {
                  NetworkTypeHelper.updateNetworkType(networkInfo, networkInfo.getSubtype());
               }
            } else {
               NetworkTypeHelper.setNetworkType(0);
               LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 120), networkInfo.getType() + StringDecoder.decode(new byte[]{}, 86));
            }
         } catch (Throwable ex) {
            LogUtil.logStackTrace(ex);
         }

      }
   }
}
