package com.vivo.mobilead.cache;

import static org.junit.Assert.assertArrayEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceCacheTest {

    @Test
    public void cachedBytesReadBackEvenWhenTheEntryIsEmpty() throws Exception {
        final ResourceCache cache = ResourceCache.getInstance();
        cache.init(RuntimeEnvironment.getApplication());
        // Entries as the disk cache stores them; its writer needs a charset whose name is a hidden string
        File directory = RuntimeEnvironment.getApplication().getCacheDir();
        Files.write(new File(directory, cache.hashKey("https://ads.example/a.bin") + ".0").toPath(), new byte[]{1, 2, 3});
        Files.write(new File(directory, cache.hashKey("https://ads.example/empty.bin") + ".0").toPath(), new byte[0]);
        assertArrayEquals(new byte[]{1, 2, 3}, cache.getBytes("https://ads.example/a.bin"));

        // Read on its own thread, so that a read that never ends fails the test instead of hanging it
        FutureTask<byte[]> read = new FutureTask<>(() -> cache.getBytes("https://ads.example/empty.bin"));
        Thread reader = new Thread(read);
        reader.setDaemon(true);
        reader.start();
        assertArrayEquals(new byte[0], read.get(5, TimeUnit.SECONDS));
    }
}
