/*
 * Binds the watch-ad dialog layout: inflate builds the view tree from R.layout.dialog_watch_ad and
 * hands it to bind, which looks up each child by id and constructs the binding. Lookups run in a
 * fixed order and stop at the first missing view, which raises a NullPointerException naming that
 * id. On success the binding keeps the root LinearLayout, both dividers and the icon.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirara.whatsapp.status.saver.download.R;

public final class DialogWatchAdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View leftDivider;

  @NonNull
  public final View rightDivider;

  @NonNull
  public final ImageView iconImage;

  public DialogWatchAdBinding(@NonNull LinearLayout rootView, @NonNull View leftDivider,
      @NonNull View rightDivider, @NonNull ConstraintLayout customLayout,
      @NonNull ImageView imageView35, @NonNull ImageView iconImage, @NonNull ImageView imageView3,
      @NonNull ImageView imageView, @NonNull TextView textView35, @NonNull TextView textView2,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.leftDivider = leftDivider;
    this.rightDivider = rightDivider;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWatchAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes from the XML produce no
    // LayoutParams until something later attaches the view.
    return bind(inflater.inflate(R.layout.dialog_watch_ad, null, false));
  }

  @NonNull
  public static DialogWatchAdBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names exactly the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the throw below; the lookup order decides which id is reported when
    // several are missing.
    missingId: {
      id = R.id.left_divider;
      View leftDivider = rootView.findViewById(id);
      if (leftDivider == null) {
        break missingId;
      }
      id = R.id.right_divider;
      View rightDivider = rootView.findViewById(id);
      if (rightDivider == null) {
        break missingId;
      }
      id = R.id.custom_layout;
      ConstraintLayout customLayout = rootView.findViewById(id);
      if (customLayout == null) {
        break missingId;
      }
      id = R.id.imageView35;
      ImageView imageView35 = rootView.findViewById(id);
      if (imageView35 == null) {
        break missingId;
      }
      id = R.id.icon_image;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.textView35;
      TextView textView35 = rootView.findViewById(id);
      if (textView35 == null) {
        break missingId;
      }
      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }
      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }
      // Casting rootView to LinearLayout throws ClassCastException if bind is given a root of
      // another type.
      return new DialogWatchAdBinding((LinearLayout) rootView, leftDivider, rightDivider, customLayout, imageView35, iconImage, imageView3, imageView, textView35, textView2, textView);
    }
    // getResourceName yields the package:type/entry form, so a missing right_divider gives a
    // message ending in id/right_divider.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
