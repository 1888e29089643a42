/*
 * Holds typed references to the chat message screen's views, so callers read fields instead of
 * calling findViewById. inflate creates the layout and hands it to bind, which looks up each view
 * once. Because the constructor is private, bind is the only way to build a binding. gpTitle,
 * gpNormal and gpEditing are ConstraintLayout groups: setting a group's visibility applies it to
 * every view the group references.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.ad.NativeBannerProvider;

/**
 * Views of R.layout.activity_chat_msg, looked up by id.
 */
public final class ActivityChatMsgBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so bind fails with a ClassCastException if the layout's root is any
   * other class.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvSelectedNum;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final ImageView ivDelete;

  /**
   * A Group draws nothing itself. It only carries visibility and elevation to the views listed in
   * its layout attributes.
   */
  @NonNull
  public final Group gpTitle;

  @NonNull
  public final Group gpNormal;

  @NonNull
  public final Group gpEditing;

  /**
   * The RecyclerView comes without an adapter or layout manager, so the screen must attach both
   * before items show.
   */
  @NonNull
  public final RecyclerView rvChatMsg;

  @NonNull
  public final View vBottomBar;

  /**
   * NativeBannerProvider is a view class declared in this app, matched by R.id.native_banner.
   */
  @NonNull
  public final NativeBannerProvider nativeBanner;

  /**
   * The parameter order matches the order of the findViewById calls in bind. Swapping two
   * ImageView arguments would still compile but bind the wrong views.
   */
  private ActivityChatMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivAvatar,
      @NonNull TextView tvName,
      @NonNull ImageView ivSort,
      @NonNull ImageView ivMore,
      @NonNull ImageView ivCancel,
      @NonNull TextView tvSelectedNum,
      @NonNull ImageView ivSelectAll,
      @NonNull ImageView ivDelete,
      @NonNull Group gpTitle,
      @NonNull Group gpNormal,
      @NonNull Group gpEditing,
      @NonNull RecyclerView rvChatMsg,
      @NonNull View vBottomBar,
      @NonNull NativeBannerProvider nativeBanner) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.ivSort = ivSort;
    this.ivMore = ivMore;
    this.ivCancel = ivCancel;
    this.tvSelectedNum = tvSelectedNum;
    this.ivSelectAll = ivSelectAll;
    this.ivDelete = ivDelete;
    this.gpTitle = gpTitle;
    this.gpNormal = gpNormal;
    this.gpEditing = gpEditing;
    this.rvChatMsg = rvChatMsg;
    this.vBottomBar = vBottomBar;
    this.nativeBanner = nativeBanner;
  }

  /**
   * Returns the root as ConstraintLayout, a narrower type than the View that ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root by hand. This way the layout
    // params still come from parent when one is given. Passing true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_chat_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views of R.layout.activity_chat_msg under rootView by their ids.
   */
  @NonNull
  public static ActivityChatMsgBinding bind(@NonNull View rootView) {
    // Each generic findViewById result is cast to its constructor parameter type, so a view of the
    // wrong class throws ClassCastException here. An id absent from the layout yields null, which
    // is stored as is.
    return new ActivityChatMsgBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.iv_avatar),
        rootView.findViewById(R.id.tv_name),
        rootView.findViewById(R.id.iv_sort),
        rootView.findViewById(R.id.iv_more),
        rootView.findViewById(R.id.iv_cancel),
        rootView.findViewById(R.id.tv_selected_num),
        rootView.findViewById(R.id.iv_select_all),
        rootView.findViewById(R.id.iv_delete),
        rootView.findViewById(R.id.gp_title),
        rootView.findViewById(R.id.gp_normal),
        rootView.findViewById(R.id.gp_editing),
        rootView.findViewById(R.id.rv_chat_msg),
        rootView.findViewById(R.id.v_bottom_bar),
        rootView.findViewById(R.id.native_banner));
  }
}
