/*
 * Caches bitmaps by URL in a shared CacheMap. The map is guarded by its own lock, and each
 * CacheEntry's bitmap is guarded by that entry's lock, so the map lock is held only briefly.
 */
package app.data.io;

import android.graphics.Bitmap;

import java.net.URL;
import java.util.Iterator;

public final class ImageCache implements CacheStore {
    public final CacheMap cache;

    public ImageCache(CacheMap cache) {
        this.cache = cache;
    }

    @Override
    public final void put(URL url, Bitmap bitmap) {
        CacheEntry entry;
        synchronized (cache) {
            CacheMap cacheMap = cache;
            entry = (CacheEntry) cacheMap.entries.get(url);
            if (entry == null) {
                entry = new CacheEntry(url);
                cacheMap.entries.put(url, entry);
                // drop the oldest entries beyond the size limit
                int excessCount = cacheMap.entries.size() - cacheMap.maxSize;
                if (excessCount > 0) {
                    Iterator it = cacheMap.entries.entrySet().iterator();
                    while (excessCount > 0 && it.hasNext()) {
                        excessCount--;
                        it.next();
                        it.remove();
                    }
                }
            }
        }
        // The bitmap is set after the map lock is released, so a concurrent get may briefly find
        // the new entry with a null bitmap and return null.
        synchronized (entry) {
            entry.bitmap = bitmap;
        }
    }

    @Override
    public final Object get(URL url) {
        CacheEntry entry;
        synchronized (cache) {
            entry = (CacheEntry) cache.entries.get(url);
        }
        if (entry != null) {
            synchronized (entry) {
                return entry.bitmap;
            }
        }
        return null;
    }
}
