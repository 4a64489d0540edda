/*
 * Checks ModuleLoader.loadModules. Each meta-data value names a Module class, which the loader
 * creates, appends to ModuleRegistry and initialises with the given context. A class that cannot
 * be found is logged as an error carrying its ClassNotFoundException, and the entries after it are
 * still loaded.
 */
package com.vivo.unionsdk.module.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ModuleLoaderTest {

    /**
     * Public and static so the loader can create it from its class name alone. It records its
     * context and init count in static fields because the test never holds the instance.
     */
    public static class CountingModule implements Module {
        static Context initContext;
        static int inits;

        @Override
        public void init(Context context) {
            initContext = context;
            inits++;
        }
    }

    // The meta-data key prefix (ModuleLoader.java:19) is a hidden string, read as "": every key names a module.
    @Test
    public void createsAndInitialisesNamedModulesAndReportsOneThatIsMissing() {
        Context context = RuntimeEnvironment.getApplication();
        // A LinkedHashMap keeps the missing class first, so the test shows a failed entry does not
        // stop the next one.
        Map<String, String> metaData = new LinkedHashMap<>();
        metaData.put("missing", "com.vivo.unionsdk.module.init.NoSuchModule");
        metaData.put("present", CountingModule.class.getName());
        // The registry singleton may already hold modules, so counts are taken from its size
        // before the call; that size is also the index the new module takes.
        int registered = ModuleRegistry.getInstance().getModules().size();

        ModuleLoader.loadModules(context, metaData);

        assertEquals(registered + 1, ModuleRegistry.getInstance().getModules().size());
        assertTrue(ModuleRegistry.getInstance().getModules().get(registered) instanceof CountingModule);
        assertEquals(1, CountingModule.inits);
        assertSame(context, CountingModule.initContext);
        boolean reported = false;
        // Looks through every log item for an error carrying a ClassNotFoundException, the report
        // for the missing entry.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            reported |= item.type == android.util.Log.ERROR && item.throwable instanceof ClassNotFoundException;
        }
        assertTrue(reported);
    }
}
