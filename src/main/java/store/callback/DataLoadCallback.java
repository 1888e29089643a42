package store.callback;

import java.util.List;

/** Told, on the main thread, whether a load succeeded and what it loaded (empty when it failed). */
public interface DataLoadCallback {

    void onDataLoaded(boolean success, List list);
}
