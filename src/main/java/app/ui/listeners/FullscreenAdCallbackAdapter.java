package app.ui.listeners;

import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.OnScaleChangedListener;

/**
 * Scale listener of a page's PhotoView. Only keeps its owner, the pager's page listener; a change
 * of scale does nothing here.
 */
public final class FullscreenAdCallbackAdapter implements OnScaleChangedListener {
    public final ViewPager.SimpleOnPageChangeListener owner;

    public FullscreenAdCallbackAdapter(ViewPager.SimpleOnPageChangeListener of) {
        this.owner = of;
    }

    @Override
    public void onScaleChange(float scaleFactor, float focusX, float focusY) {
    }
}
