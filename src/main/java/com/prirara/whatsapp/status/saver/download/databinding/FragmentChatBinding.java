/*
 * Binds the chat fragment's layout: the one-argument inflate delegates to the three-argument one,
 * which inflates R.layout.fragment_chat and passes the root to bind, and bind finds each child by
 * id and calls the constructor. All entry points end in the same constructor, so adding a view
 * means adding a field, a parameter and a lookup in bind, kept in the same order.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import com.prirara.whatsapp.status.saver.download.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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
 * Chat screen views. The fields are emptyText, scrollContainer, the empty and content groups,
 * chatList and the grant button tvAction.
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

  @NonNull
  public final TextView tvAction;

  public FragmentChatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyText,
      @NonNull NestedScrollView scrollContainer, @NonNull Group emptyGroup,
      @NonNull Group contentGroup, @NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull RecyclerView chatList, @NonNull Space openFail, @NonNull Space openSuccess,
      @NonNull Space saveFail, @NonNull Space saveSuccess, @NonNull Space shareFail,
      @NonNull Space shareSuccess, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.scrollContainer = scrollContainer;
    this.emptyGroup = emptyGroup;
    this.contentGroup = contentGroup;
    this.chatList = chatList;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, giving a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams of the parent's
    // type for the root without adding it yet.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it; adding the root
    // here instead of during inflation keeps the returned value the layout's own root rather than
    // the parent, so bind receives the right view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views of R.layout.fragment_chat under rootView by their ids.
   */
  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Arguments follow the constructor's parameter order, and findViewById's generic result is
    // inferred from each parameter type, so a view listed in the wrong position fails with
    // ClassCastException at runtime. rootView itself must be a ConstraintLayout for the cast to
    // succeed.
    return new FragmentChatBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.empty_text),
        rootView.findViewById(R.id.scroll_container),
        rootView.findViewById(R.id.empty_group),
        rootView.findViewById(R.id.content_group),
        rootView.findViewById(R.id.image_view),
        rootView.findViewById(R.id.image_view2),
        rootView.findViewById(R.id.chat_list),
        rootView.findViewById(R.id.open_fail),
        rootView.findViewById(R.id.open_success),
        rootView.findViewById(R.id.save_fail),
        rootView.findViewById(R.id.save_success),
        rootView.findViewById(R.id.share_fail),
        rootView.findViewById(R.id.share_success),
        rootView.findViewById(R.id.text_view2),
        rootView.findViewById(R.id.text_view3),
        rootView.findViewById(R.id.tv_action));
  }
}
