package app.ui.listeners;

import com.prirara.whatsapp.status.saver.download.MyApp;

import store.callback.DataLoadCallback;
import store.model.StoreEntity;

import java.util.List;

/**
 * Wraps another DataLoadCallback and caches loaded entities by key before passing the same result
 * on.
 */
public final class CachingLoadCallback implements DataLoadCallback {
    public final DataLoadCallback callback;

    @Override
    public final void onDataLoaded(boolean z, List list) {
        DataLoadCallback originalCallback = this.callback;
        // Failed or empty loads cache nothing. A repeated key overwrites the earlier entry.
        if (z && !list.isEmpty()) {
            for (StoreEntity entity : (List<StoreEntity>) list) {
                MyApp.processList.cache.put(entity.key, entity);
            }
        }
        // The wrapped callback may be null. Otherwise it receives failures as well as successes.
        if (originalCallback != null) {
            originalCallback.onDataLoaded(z, list);
        }
    }

    public CachingLoadCallback(DataLoadCallback originalCallback) {
        this.callback = originalCallback;
    }
}
