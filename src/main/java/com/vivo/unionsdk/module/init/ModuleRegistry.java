/*
 * Process-wide singleton that holds Module instances in registration order and initializes them
 * one by one. A failing init is logged and reported without stopping the remaining modules.
 */
package com.vivo.unionsdk.module.init;

import app.security.crypto.codec.text.StringDecoder;

import android.content.Context;

import com.vivo.unionsdk.dynamic.stability.StabilityMonitor;
import com.vivo.unionsdk.utils.LOG;

import java.util.ArrayList;
import java.util.List;

public class ModuleRegistry {

  /**
   * Kept in insertion order. register adds duplicates as well.
   */
  private List<Module> modules = new ArrayList<>();

  public static ModuleRegistry getInstance() {
    return ModuleRegistry.Holder.getInstance();
  }

  /**
   * Returns the live list, so changes made by callers affect later initAll runs.
   */
  public List<Module> getModules() {
    return modules;
  }

  private ModuleRegistry() {
  }

  public void register(Module module) {
    modules.add(module);
  }

  public void initAll(Context context) {
    // Catches Throwable, so even an Error from one module does not keep later modules from
    // initializing.
    for (Module module : modules) {
      try {
        module.init(context);
      } catch (Throwable e) {
        LOG.e(StringDecoder.decrypt(new byte[]{}, 147)
            , StringDecoder.decrypt(new byte[]{}, 166), e);
        StabilityMonitor.getInstance()
            .report(e, false);
      }
    }
  }

  /**
   * INSTANCE is created when Holder is first initialized, and the JVM runs that class
   * initialization only once.
   */
  public static class Holder {

    private static final ModuleRegistry INSTANCE = new ModuleRegistry();

    public static ModuleRegistry getInstance() {
      return INSTANCE;
    }
  }
}
