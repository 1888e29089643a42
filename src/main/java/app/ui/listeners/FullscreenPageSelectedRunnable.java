/*
 * Passes the activity's current page index to a page-change listener's onPageSelected, so
 * page-selected handling can run without a swipe.
 */
package app.ui.listeners;

import androidx.viewpager.widget.ViewPager;

import com.prirara.whatsapp.status.saver.download.ui.activity.FullscreenActivity;

public final class FullscreenPageSelectedRunnable implements Runnable {
    public final FullscreenActivity activity;
    public final ViewPager.OnPageChangeListener listener;

    @Override
    public final void run() {
        FullscreenActivity fullscreenActivity = this.activity;
        // currentPosition is read when the runnable runs, not when it is built.
        this.listener.onPageSelected(fullscreenActivity.currentPosition);
    }

    public FullscreenPageSelectedRunnable(FullscreenActivity fullscreenActivity, ViewPager.OnPageChangeListener onPageChangeListener) {
        this.activity = fullscreenActivity;
        this.listener = onPageChangeListener;
    }
}
