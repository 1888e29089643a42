/*
 * Pairs a root view with the Spinner found under it by the id spinner. The constructor is private,
 * so instances come only from bind, which accepts any View type as the root and does not cast it.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.prirara.whatsapp.status.saver.download.R;

/**
 * The views of R.layout.layout_media_spinner, which MediaSpinner inflates into itself.
 */
public final class LayoutMediaSpinnerBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Spinner spinner;

    private LayoutMediaSpinnerBinding(@NonNull View rootView, @NonNull Spinner spinner) {
        this.rootView = rootView;
        this.spinner = spinner;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMediaSpinnerBinding bind(@NonNull View rootView) {
        // findViewById is generic here, so its result is typed as Spinner by inference rather than
        // by an explicit cast.
        return new LayoutMediaSpinnerBinding(rootView, rootView.findViewById(R.id.spinner));
    }
}
