/*
 * Loads classes from a dex path, but can send some of them, or any that fail to load, to a second
 * class loader that is set after construction.
 */
package com.vivo.unionsdk.client.loader;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.text.TextUtils;

import com.vivo.unionsdk.utils.LOG;

import dalvik.system.DexClassLoader;

public class FallbackClassLoader extends DexClassLoader {
    private ClassLoader fallbackLoader;
    public FallbackClassLoader(String path, String dexOutputDir, String soPath, ClassLoader parent) {
        super(path, dexOutputDir, soPath, parent);
    }

    public void setFallbackLoader(ClassLoader loader) {
        this.fallbackLoader = loader;
    }

    @Override // dalvik.system.BaseDexClassLoader, java.lang.ClassLoader
    public Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        // When a fallback loader is set, names starting with a fixed prefix go straight to it,
        // skipping both the parent and the dex path; the resolve flag is not passed on.
        if (this.fallbackLoader != null && !TextUtils.isEmpty(name) && name.startsWith(StringDecoder.decryptString(new byte[]{}, 179))) {
            return this.fallbackLoader.loadClass(name);
        }
        try {
            return super.loadClass(name, resolve);
        } catch (Throwable th) {
            LOG.d(StringDecoder2.decryptString(new byte[]{}, 172), StringDecoder.decryptString(new byte[]{}, 81) + name);
            return this.fallbackLoader.loadClass(name);
        }
    }
}
