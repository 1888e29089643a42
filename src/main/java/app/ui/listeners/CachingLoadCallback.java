/*
 * Caches each loaded plan record by its sku in the app-wide skuDetailsCache, then hands the
 * unchanged success flag and list to the wrapped callback. Because caching happens first, any code
 * the wrapped callback runs can already read the new entries from the cache.
 */
package app.ui.listeners;

import com.prirara.whatsapp.status.saver.download.MyApp;

import billing.sku.SkuInfo;

import store.callback.DataLoadCallback;

import java.util.List;

/**
 * Wraps another DataLoadCallback and caches the loaded plans by product id before passing the same
 * result on.
 */
public final class CachingLoadCallback implements DataLoadCallback {
    public final DataLoadCallback callback;

    @Override
    public final void onDataLoaded(boolean success, List list) {
        DataLoadCallback originalCallback = this.callback;
        // A failed or empty load caches nothing, but the result is still forwarded below.
        if (success && !list.isEmpty()) {
            for (SkuInfo entity : (List<SkuInfo>) list) {
                MyApp.processList.skuDetailsCache.put(entity.sku, entity);
            }
        }
        // A null wrapped callback is allowed; the plans are then only cached.
        if (originalCallback != null) {
            originalCallback.onDataLoaded(success, list);
        }
    }

    public CachingLoadCallback(DataLoadCallback originalCallback) {
        this.callback = originalCallback;
    }
}
