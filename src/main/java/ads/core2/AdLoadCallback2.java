/*
 * Callback that drives a loader's queue one item at a time. Whether an item loads or fails, the
 * next item is removed from the head of the loader's queue and loaded with a new callback of this
 * type. Once the queue is empty, the onDone runnable runs. Click, close, impression and open
 * events go to AdEventDispatcher.
 */
package ads.core2;

import ads.core.ByteStrings;

public class AdLoadCallback2 implements AdEventListener2 {
    public final AdLoaderBase loader;
    public final Runnable onDone;

    public AdLoadCallback2(AdLoaderBase loader, Runnable runnable) {
        this.loader = loader;
        this.onDone = runnable;
    }

    @Override
    public void onAdClicked() {
        AdEventDispatcher.logClick(this);
    }

    @Override
    public void onAdClosed() {
        AdEventDispatcher.logClose(this);
    }

    /**
     * A failure does not stop the chain; it advances exactly as a success does.
     */
    @Override
    public void onAdFailedToLoad(AdErrorInfo error) {
        String tag = loader.tag;
        ByteStrings.xorDecode(new byte[]{}, new byte[]{});
        if (loader.queue.isEmpty()) {
            onDone.run();
        } else {
            AdRequestItem item = (AdRequestItem) loader.queue.remove(0);
            loader.loadNext(item, onDone);
        }
    }

    @Override
    public void onAdImpression() {
        AdEventDispatcher.logImpression(this);
    }


    @Override
    public void onAdLoaded(ValueHolder value) {
        String tag = loader.tag;
        ByteStrings.xorDecode(new byte[]{}, new byte[]{});
        if (loader.queue.isEmpty()) {
            onDone.run();
        } else {
            AdRequestItem item = (AdRequestItem) loader.queue.remove(0);
            loader.loadNext(item, onDone);
        }
    }

    @Override
    public void onAdOpened() {
        AdEventDispatcher.logOpen(this);
    }
}
