/*
 * Wraps an item layout whose ConstraintLayout root must contain a TextView with id loading_text.
 * bind checks that this view exists and throws with its resource name if it does not; the finished
 * binding exposes only the root.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.prirara.whatsapp.status.saver.download.R;

public final class RecyclerItemTipBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public RecyclerItemTipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tipText) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerItemTipBinding bind(@NonNull View rootView) {
        // Raw resource id of the required text view.
        TextView tipText = (TextView) rootView.findViewById(R.id.loading_text);
        if (tipText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.loading_text)));
        }

        // The root is cast here, so a root that is not a ConstraintLayout throws
        // ClassCastException after the text view check has passed.
        return new RecyclerItemTipBinding((ConstraintLayout) rootView, tipText);
    }
}
