/*
 * Wraps an inflated layout whose ConstraintLayout root holds an ImageView and a TextView. bind
 * looks up the image first and then the text. It returns a binding holding both plus the root, or
 * throws a NullPointerException naming the id it could not find.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.prirara.whatsapp.status.saver.download.R;

public final class LayoutLoadingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView loadingImage;

    @NonNull
    public final TextView loadingText;

    public LayoutLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView loadingImage,
            @NonNull TextView loadingText) {
        this.rootView = rootView;
        this.loadingImage = loadingImage;
        this.loadingText = loadingText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoadingBinding bind(@NonNull View rootView) {
        // Raw resource ids of the required child views; the last one tried is reported when missing.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the throw, so
        // the throw is reached only after a lookup came back null.
        missingId: {
            id = R.id.loading_image;
            ImageView loadingImage = (ImageView) rootView.findViewById(id);
            if (loadingImage == null) {
                break missingId;
            }

            id = R.id.loading_text;
            TextView loadingText = (TextView) rootView.findViewById(id);
            if (loadingText == null) {
                break missingId;
            }

            // The root is cast too, so a root that is not a ConstraintLayout throws
            // ClassCastException here even when both children exist.
            return new LayoutLoadingBinding((ConstraintLayout) rootView, loadingImage, loadingText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
