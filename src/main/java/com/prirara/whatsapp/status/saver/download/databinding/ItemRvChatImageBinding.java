/*
 * Holds direct references to the views of the item_rv_chat_image layout for an image row. inflate
 * inflates the layout and passes the root to bind; bind can also be called on an existing view
 * holding this layout. bind looks up each id in constructor-argument order, and the constructor
 * stores part of those views as public final fields, with getRoot returning the ConstraintLayout
 * root.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import com.prirara.whatsapp.status.saver.download.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.prirara.whatsapp.status.saver.download.ui.view.ChatUnknownItemView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemRvChatImageBinding implements ViewBinding {
  /**
   * bind casts the supplied view to ConstraintLayout; a root of another type throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbFileState;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout clUnknown;

  /**
   * Resolved in bind from the id rl_cnt, the sixth lookup.
   */
  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ChatUnknownItemView llUnknownContent;

  @NonNull
  public final TextView tvDeletedTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vTouchRangeImg;

  @NonNull
  public final View updateNone2;

  @NonNull
  public final View updateNone3;

  /**
   * Arguments are positional and follow bind's lookup order; the two FrameLayouts and two
   * TextViews compile even when swapped.
   */
  public ItemRvChatImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbFileState, @NonNull FrameLayout flContent,
      @NonNull FrameLayout clUnknown, @NonNull Group chatImageGroup,
      @NonNull RoundedImageView ivCover,
      @NonNull ChatUnknownItemView llUnknownContent,
      @NonNull TextView tvDeletedTag, @NonNull TextView tvTime,
      @NonNull View vTouchRangeImg, @NonNull View updateNone2, @NonNull View updateNone3) {
    this.rootView = rootView;
    this.cbFileState = cbFileState;
    this.flContent = flContent;
    this.clUnknown = clUnknown;
    this.ivCover = ivCover;
    this.llUnknownContent = llUnknownContent;
    this.tvDeletedTag = tvDeletedTag;
    this.tvTime = tvTime;
    this.vTouchRangeImg = vTouchRangeImg;
    this.updateNone2 = updateNone2;
    this.updateNone3 = updateNone3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvChatImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvChatImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false here so the parent only provides LayoutParams; attaching is done just
    // below.
    View root = inflater.inflate(R.layout.item_rv_chat_image, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views of R.layout.item_rv_chat_image under rootView by their ids.
   */
  @NonNull
  public static ItemRvChatImageBinding bind(@NonNull View rootView) {
    // An id absent under rootView yields null from findViewById, and that null is stored; a
    // mismatched view type throws ClassCastException at the constructor call.
    return new ItemRvChatImageBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.cb_file_state),
        rootView.findViewById(R.id.fl_content),
        rootView.findViewById(R.id.cl_unknown),
        rootView.findViewById(R.id.chat_image_group),
        rootView.findViewById(R.id.rl_cnt),
        rootView.findViewById(R.id.ll_unknown_content),
        rootView.findViewById(R.id.tv_deleted_tag),
        rootView.findViewById(R.id.tv_time),
        rootView.findViewById(R.id.v_touch_range_img),
        rootView.findViewById(R.id.update_none2),
        rootView.findViewById(R.id.update_none3));
  }
}
