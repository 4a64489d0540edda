/*
 * Requests and abandons transient audio focus with no listener, using a shared flag so repeated
 * requests or releases do nothing until the opposite call is made.
 */
package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder;

import android.content.Context;
import android.media.AudioManager;

import java.util.concurrent.atomic.AtomicBoolean;

public class AudioFocusHelper {
   /**
    * Set before each system call and rolled back if that call throws, so it records the last
    * attempt that did not fail.
    */
   private static volatile AtomicBoolean focusHeld = new AtomicBoolean(false);

   public static void releaseAudioFocus(Context context) {
      if(focusHeld.get()) {
         // A null context leaves the flag set, so a later call with a context can still release.
         if(context == null) {
            return;
         }

         try {
            focusHeld.set(false);
            AudioManager audioManager = (AudioManager)context.getSystemService(StringDecoder.decode(new byte[]{}, 210));
            audioManager.abandonAudioFocus((AudioManager.OnAudioFocusChangeListener)null);
         } catch (Exception ex) {
            focusHeld.set(true);
         }
      }

   }

   public static void requestAudioFocus2(Context context) {
      if(!focusHeld.get()) {
         if(context == null) {
            return;
         }

         try {
            focusHeld.set(true);
            // stream 3 = music, duration 2 = transient focus
            ((AudioManager)context.getSystemService(StringDecoder.decode(new byte[]{}, 217))).requestAudioFocus((AudioManager.OnAudioFocusChangeListener)null, 3, 2);
         } catch (Exception ex) {
            focusHeld.set(false);
         }
      }

   }
}
