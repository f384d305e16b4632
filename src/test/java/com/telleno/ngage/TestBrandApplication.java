/*
 * Clears FileProvider's private static sCache by reflection before the app's own onCreate runs.
 */
package com.telleno.ngage;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Robolectric runs the app with this Application (it takes "Test" + the manifest's application class). Each test
 * gets new data folders, but FileProvider keeps the folders it resolved in a static cache that outlives a test in
 * the same sandbox: the cache is emptied here so each test's FileProvider uses that test's folders.
 */
public class TestBrandApplication extends BrandApplication {

    @Override
    public void onCreate() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // If the field is missing or cannot be read, every test fails at start instead of
            // using folders from an earlier test.
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
