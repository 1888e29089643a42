// Stand-in for PhotoView (com.github.chrisbanes.photoview, not served on Maven Central): the
// listener of PhotoView.setOnOutsidePhotoTapListener.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {
    /** A single tap on the view outside the shown image. */
    void onOutsidePhotoTap(ImageView imageView);
}
