/*
 * Loads images from the app's assets and turns them into drawables. loadDrawable calls loadBitmap,
 * which opens the asset through openAsset and decodes it with BitmapFactory; openAsset takes its
 * AssetManager from a static cache filled on first use. Loading failures are logged and returned
 * as null, while Throwables that are not Exceptions are rethrown after the stream is closed.
 * createStateDrawable combines two drawables into a pressed/normal selector.
 */
package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;

import java.io.InputStream;

public class AssetBitmapLoader {
   /**
    * Filled from the application context on the first call with a non-null context and kept from
    * then on; later contexts are ignored.
    */
   private static AssetManager assetManager;

   private static AssetManager getAssetManager(Context context) {
      if(assetManager == null && context != null) {
         assetManager = context.getApplicationContext().getAssets();
      }

      return assetManager;
   }

   /**
    * Returns null when the bitmap cannot be loaded; a non-empty nine-patch chunk selects
    * NinePatchDrawable with an all-zero padding Rect, otherwise a plain BitmapDrawable.
    */
   public static Drawable loadDrawable(Context context, String fileName) {
      Bitmap bitmap = loadBitmap(context, fileName);
      if(bitmap != null) {
         byte[] chunk = bitmap.getNinePatchChunk();
         if(chunk != null && chunk.length > 0) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 125), StringDecoder.decode(new byte[]{}, 225) + chunk.length + StringDecoder2.decode(new byte[]{}, 52) + fileName);
            return new NinePatchDrawable(bitmap, chunk, new Rect(), (String)null);
         } else {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 196), StringDecoder2.decode(new byte[]{}, 170) + bitmap.getWidth() + StringDecoder.decode(new byte[]{}, 93) + bitmap.getHeight() + StringDecoder2.decode(new byte[]{}, 75) + fileName);
            return new BitmapDrawable(bitmap);
         }
      }

      return null;
   }

   /**
    * Returns null for a null context, an empty name, or any exception while opening, such as a
    * missing asset; the caller owns the stream and must close it.
    */
   private static InputStream openAsset(Context context, String fileName) {
      if(context != null && !TextUtils.isEmpty(fileName)) {
         try {
            AssetManager am = getAssetManager(context);
            return am.open(fileName);
         } catch (Exception ex) {
            LogUtil.logWarningWithThrowable(StringDecoder.decode(new byte[]{}, 22), StringDecoder.decode(new byte[]{}, 110), ex);
            return null;
         }
      } else {
         return null;
      }
   }

   public static Bitmap loadBitmap(Context context, String fileName) {
      if(context != null && !TextUtils.isEmpty(fileName)) {
         InputStream input = null;
         Bitmap bitmap;

         try {
            try {
               String assetPath = fileName;
               // When the name starts with the decoded prefix, the first eight characters are
               // dropped and the remainder is used as the asset path.
               if(fileName.startsWith(StringDecoder.decode(new byte[]{}, 0))) {
                  assetPath = fileName.substring(8);
               }

               input = openAsset(context, assetPath);
               // If openAsset returned null, decodeStream receives null and yields null, so the
               // method returns null without an exception.
               bitmap = BitmapFactory.decodeStream(input);
            } catch (Exception ex) {
               LogUtil.logWarningWithThrowable(StringDecoder.decode(new byte[]{}, 126), StringDecoder2.decode(new byte[]{}, 255), ex);
               if(input != null) {
                  try {
                     input.close();
                  } catch (Exception closeEx) {
                     LogUtil.logWarning(StringDecoder2.decode(new byte[]{}, 105), StringDecoder.decode(new byte[]{}, 36) + closeEx.getMessage());
                  }
               }

               return null;
            }
         } catch (Throwable t) {
            if(input != null) {
               try {
                  input.close();
               } catch (Exception closeEx) {
                  LogUtil.logWarning(StringDecoder2.decode(new byte[]{}, 239), StringDecoder2.decode(new byte[]{}, 146) + closeEx.getMessage());
               }
            }

            throw t;
         }

         // On success the stream is closed before returning, and a failed close is only logged, so
         // the decoded bitmap is still returned.
         if(input != null) {
            try {
               input.close();
            } catch (Exception closeEx) {
               LogUtil.logWarning(StringDecoder.decode(new byte[]{}, 218), StringDecoder2.decode(new byte[]{}, 113) + closeEx.getMessage());
            }
         }

         return bitmap;
      }

      return null;
   }

   /**
    * StateListDrawable uses the first entry whose states all match, so the two pressed entries
    * come first and the empty state set, which matches any state, must stay last as the fallback.
    */
   public static StateListDrawable createStateDrawable(Context context, Drawable normalDrawable, Drawable pressedDrawable) {
      StateListDrawable listDrawable = new StateListDrawable();
      listDrawable.addState(new int[]{16842913}, pressedDrawable);
      listDrawable.addState(new int[]{16842919}, pressedDrawable);
      listDrawable.addState(new int[]{16842910}, normalDrawable);
      listDrawable.addState(new int[0], normalDrawable);
      return listDrawable;
   }
}
