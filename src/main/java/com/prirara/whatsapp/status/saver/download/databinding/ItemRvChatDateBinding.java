/*
 * Binds a chat date row whose ConstraintLayout root holds one date TextView: inflate creates the
 * row from R.layout.item_rv_chat_date, and bind finds tvDate under it and builds the binding.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import com.prirara.whatsapp.status.saver.download.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemRvChatDateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDate;

  public ItemRvChatDateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvChatDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, giving a detached row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvChatDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against the parent without attaching, so the parent supplies LayoutParams while the
    // returned view is the row itself; addView below needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_rv_chat_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views of R.layout.item_rv_chat_date under rootView by their ids.
   */
  @NonNull
  public static ItemRvChatDateBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout, or the cast throws ClassCastException.
    return new ItemRvChatDateBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.tv_date));
  }
}
