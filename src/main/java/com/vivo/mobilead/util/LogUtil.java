/*
 * Forwards log calls to Logger with tagPrefix prepended to each tag, and does nothing while
 * enabled is false, its default. The method names do not match the Logger levels they use: logInfo
 * writes debug, logWarning error, logDebug info and logError warn.
 */
package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder;
import app.logging.Logger;

import android.util.Log;

public final class LogUtil {
   private static boolean enabled;
   private static String tagPrefix = "";

   public static void logInfo(String tag, String msg) {
      if(enabled) {
         Logger.debug(tagPrefix + tag, msg);
      }
   }

   public static void logWarning(String tag, String msg) {
      if(enabled) {
         Logger.error(tagPrefix + tag, msg);
      }
   }

   public static void logDebug(String tag, String msg) {
      if(enabled) {
         Logger.info(tagPrefix + tag, msg);
      }
   }

   public static void logVerbose(String tag, String msg) {
      if(enabled) {
         Logger.verbose(tagPrefix + tag, msg);
      }
   }

   public static void logError(String tag, String msg) {
      if(enabled) {
         Logger.warn(tagPrefix + tag, msg);
      }
   }

   public static void logInfoWithThrowable(String tag, String msg, Throwable tr) {
      if(enabled) {
         Logger.debugWithError(tagPrefix + tag, msg, tr);
      }
   }

   public static void logWarningWithThrowable(String tag, String msg, Throwable tr) {
      if(enabled) {
         Logger.errorWithError(tagPrefix + tag, msg, tr);
      }
   }

   /**
    * Unlike logDebug, which writes at info level, this Throwable variant writes at warn level;
    * logInfoWithThrowable writes debug and logWarningWithThrowable writes error.
    */
   public static void logDebugWithThrowable(String tag, String msg, Throwable tr) {
      if(enabled) {
         Logger.warnWithError(tagPrefix + tag, msg, tr);
      }
   }

   /**
    * Logs the full stack trace text at error level under a fixed decoded tag; logStackTraceWithTag
    * does the same with a caller tag.
    */
   public static void logStackTrace(Throwable throwable) {
      if(enabled) {
         Logger.error(tagPrefix + StringDecoder.decode(new byte[]{}, 221), Log.getStackTraceString(throwable));
      }
   }

   public static void logStackTraceWithTag(String tag, Throwable throwable) {
      if(enabled) {
         Logger.error(tagPrefix + tag, Log.getStackTraceString(throwable));
      }
   }
}
