// Stand-in for PhotoView (com.github.chrisbanes.photoview, not served on Maven Central): the
// listener of PhotoView.setOnScaleChangeListener.
package com.github.chrisbanes.photoview;

public interface OnScaleChangedListener {
    /**
     * The user zoomed by scaleFactor (above 1 in, below 1 out) around the focus point, in view
     * coordinates.
     */
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
