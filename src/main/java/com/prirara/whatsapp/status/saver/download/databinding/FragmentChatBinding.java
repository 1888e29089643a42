package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Chat screen views. The fields are emptyText, scrollContainer, the empty and content groups, and
 * chatList.
 */
public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final RecyclerView chatList;

  /**
   * Six Space arguments, two ImageViews and four TextViews share types. Argument order therefore
   * matters, and a wrong order still compiles.
   */
  public FragmentChatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyText,
      @NonNull NestedScrollView scrollContainer, @NonNull Group emptyGroup,
      @NonNull Group contentGroup, @NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull RecyclerView chatList, @NonNull Space openFail, @NonNull Space openSuccess,
      @NonNull Space saveFail, @NonNull Space saveSuccess, @NonNull Space shareFail,
      @NonNull Space shareSuccess, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.scrollContainer = scrollContainer;
    this.emptyGroup = emptyGroup;
    this.contentGroup = contentGroup;
    this.chatList = chatList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
