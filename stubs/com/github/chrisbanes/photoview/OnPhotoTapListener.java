// Stand-in for PhotoView (com.github.chrisbanes.photoview, not served on Maven Central): the tap
// listener of PhotoView.setOnPhotoTapListener.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    /**
     * A single tap on the shown image. x and y are the tap's place in the image, from 0 to 1 of
     * its width and height.
     */
    void onPhotoTap(ImageView view, float x, float y);
}
