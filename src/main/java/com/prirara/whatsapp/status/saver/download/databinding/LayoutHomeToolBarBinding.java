/*
 * Wraps the home toolbar's views inside a tree the caller already has: bind looks up each child by
 * id under the given root and stores it. There is no inflate, and the root is kept as a plain
 * View, so any root type is accepted. Lookups are not checked, so an id absent under the root
 * leaves its field null.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.prirara.whatsapp.status.saver.download.R;

/**
 * Views of R.layout.layout_home_tool_bar, looked up by id.
 */
public final class LayoutHomeToolBarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivInternalReferral;

  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final ImageView ivRepost;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final ImageView ivDelete;

  /**
   * normalGroup and selectGroup are ConstraintLayout Groups; setting the visibility of one shows
   * or hides every view it references, so a whole set of toolbar views switches with one call.
   */
  @NonNull
  public final Group normalGroup;

  @NonNull
  public final Group selectGroup;

  /**
   * Private; bind passes its lookups in this order, and the nine ImageView parameters share a
   * type, so a swapped pair would still compile.
   */
  private LayoutHomeToolBarBinding(@NonNull View rootView,
      @NonNull ImageView ivBack,
      @NonNull TextView tvTitle,
      @NonNull ImageView ivInternalReferral,
      @NonNull ImageView ivAbout,
      @NonNull ImageView ivMore,
      @NonNull ImageView ivClose,
      @NonNull TextView tvSelectedCount,
      @NonNull ImageView ivRepost,
      @NonNull ImageView ivShare,
      @NonNull ImageView ivSelectAll,
      @NonNull ImageView ivDelete,
      @NonNull Group normalGroup,
      @NonNull Group selectGroup) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.ivInternalReferral = ivInternalReferral;
    this.ivAbout = ivAbout;
    this.ivMore = ivMore;
    this.ivClose = ivClose;
    this.tvSelectedCount = tvSelectedCount;
    this.ivRepost = ivRepost;
    this.ivShare = ivShare;
    this.ivSelectAll = ivSelectAll;
    this.ivDelete = ivDelete;
    this.normalGroup = normalGroup;
    this.selectGroup = selectGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up the views of R.layout.layout_home_tool_bar under rootView by their ids.
   */
  @NonNull
  public static LayoutHomeToolBarBinding bind(@NonNull View rootView) {
    // rootView is passed without a cast, unlike the bindings whose root is a ConstraintLayout.
    // Each child result is still cast to its parameter type, so a view of another class under an
    // id throws ClassCastException.
    return new LayoutHomeToolBarBinding(rootView,
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.tv_title),
        rootView.findViewById(R.id.iv_internal_referral),
        rootView.findViewById(R.id.iv_about),
        rootView.findViewById(R.id.iv_more),
        rootView.findViewById(R.id.iv_close),
        rootView.findViewById(R.id.tv_selected_count),
        rootView.findViewById(R.id.iv_repost),
        rootView.findViewById(R.id.iv_share),
        rootView.findViewById(R.id.iv_select_all),
        rootView.findViewById(R.id.iv_delete),
        rootView.findViewById(R.id.normal_group),
        rootView.findViewById(R.id.select_group));
  }
}
