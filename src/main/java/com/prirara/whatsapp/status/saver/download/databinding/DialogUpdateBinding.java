/*
 * Wraps the update prompt's layout: inflate builds the view tree with no parent, finds the title,
 * message, action label and update icon by id, and hands them to the constructor, which only
 * stores them. A lookup that finds nothing stops the build with an exception naming the missing
 * id, so a binding that is returned has all four views.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.prirara.whatsapp.status.saver.download.R;

/**
 * Views of the update prompt (dialog_update): b is the title, c the message, d the label on the
 * update button ivUpdate.
 */
public final class DialogUpdateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView b;

    @NonNull
    public final TextView c;

    @NonNull
    public final TextView d;

    @NonNull
    public final ImageView ivUpdate;

    public DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView b, @NonNull TextView c,
            @NonNull TextView d, @NonNull ImageView ivUpdate) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.ivUpdate = ivUpdate;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null and false returns the layout's own root view, not attached to anything.
        View rootView = inflater.inflate(R.layout.dialog_update, null, false);
        int id;
        // Each lookup sets id before it runs, so on a break id holds the one that was missing; for
        // example, if tv_update_message is absent, id is R.id.tv_update_message and the last two
        // lookups never run.
        missingId: {
            id = R.id.tv_update_title;
            TextView b = rootView.findViewById(id);
            if (b == null) {
                break missingId;
            }
            id = R.id.tv_update_message;
            TextView c = rootView.findViewById(id);
            if (c == null) {
                break missingId;
            }
            id = R.id.tv_update_action;
            TextView d = rootView.findViewById(id);
            if (d == null) {
                break missingId;
            }
            id = R.id.iv_update;
            ImageView ivUpdate = rootView.findViewById(id);
            if (ivUpdate == null) {
                break missingId;
            }
            // The cast assumes the root of dialog_update is a LinearLayout; any other root type
            // throws ClassCastException here.
            return new DialogUpdateBinding((LinearLayout) rootView, b, c, d, ivUpdate);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
