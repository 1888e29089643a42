/*
 * Holds direct references to the views of the item_rv_chat_docs layout, so a document row can be
 * filled without repeated lookups. A caller either uses inflate, which inflates the layout and
 * hands the root to bind, or calls bind on a view that already holds this layout. bind resolves
 * each id with findViewById in constructor-argument order, and the constructor keeps a subset of
 * those views as public final fields. getRoot returns the ConstraintLayout root for attaching to a
 * parent or a holder.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import com.prirara.whatsapp.status.saver.download.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.prirara.whatsapp.status.saver.download.ui.view.ChatUnknownItemView;

public final class ItemRvChatDocsBinding implements ViewBinding {
  /**
   * Root of the row; bind casts the given view to ConstraintLayout, so a root of any other type
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbFileState;

  @NonNull
  public final LinearLayout clBg;

  /**
   * Filled from the view with id tv_btn_view, the third lookup in bind, not from an id spelled
   * like the field.
   */
  @NonNull
  public final ConstraintLayout clRootDocs;

  @NonNull
  public final FrameLayout clUnknown;

  @NonNull
  public final FrameLayout chatDocsFromQuoteLayout;

  @NonNull
  public final ChatUnknownItemView llUnknownContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvDeletedTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vDocsTouchRange;

  @NonNull
  public final View updateNone2;

  @NonNull
  public final View updateNone3;

  /**
   * Arguments are positional and must match the lookup order in bind; several share a type, so a
   * swapped pair still compiles.
   */
  public ItemRvChatDocsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbFileState,
      @NonNull LinearLayout clBg,
      @NonNull ConstraintLayout clRootDocs,
      @NonNull FrameLayout clUnknown,
      @NonNull FrameLayout chatDocsFromQuoteLayout,
      @NonNull Group chatDocsGroup,
      @NonNull ImageView chatDocsIcon,
      @NonNull ChatUnknownItemView llUnknownContent,
      @NonNull TextView tvName,
      @NonNull TextView tvDeletedTag,
      @NonNull TextView tvTime,
      @NonNull TextView chatDocsInfoText,
      @NonNull View vDocsTouchRange,
      @NonNull View updateNone2,
      @NonNull View updateNone3) {
    this.rootView = rootView;
    this.cbFileState = cbFileState;
    this.clBg = clBg;
    this.clRootDocs = clRootDocs;
    this.clUnknown = clUnknown;
    this.chatDocsFromQuoteLayout = chatDocsFromQuoteLayout;
    this.llUnknownContent = llUnknownContent;
    this.tvName = tvName;
    this.tvDeletedTag = tvDeletedTag;
    this.tvTime = tvTime;
    this.vDocsTouchRange = vDocsTouchRange;
    this.updateNone2 = updateNone2;
    this.updateNone3 = updateNone3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvChatDocsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's own layout parameters from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvChatDocsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach fixed at false, so the parent only supplies LayoutParams and attaching
    // happens in the step below.
    View root = inflater.inflate(R.layout.item_rv_chat_docs, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views of R.layout.item_rv_chat_docs under rootView by their ids.
   */
  @NonNull
  public static ItemRvChatDocsBinding bind(@NonNull View rootView) {
    // A missing id makes findViewById return null, which the field then holds; a view of the wrong
    // type throws ClassCastException when passed to the constructor.
    return new ItemRvChatDocsBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.cb_file_state),
        rootView.findViewById(R.id.cl_bg),
        rootView.findViewById(R.id.tv_btn_view),
        rootView.findViewById(R.id.cl_unknown),
        rootView.findViewById(R.id.chat_docs_from_quote_layout),
        rootView.findViewById(R.id.chat_docs_group),
        rootView.findViewById(R.id.chat_docs_icon),
        rootView.findViewById(R.id.ll_unknown_content),
        rootView.findViewById(R.id.tv_name),
        rootView.findViewById(R.id.tv_deleted_tag),
        rootView.findViewById(R.id.tv_time),
        rootView.findViewById(R.id.chat_docs_info_text),
        rootView.findViewById(R.id.v_docs_touch_range),
        rootView.findViewById(R.id.update_none2),
        rootView.findViewById(R.id.update_none3));
  }
}
