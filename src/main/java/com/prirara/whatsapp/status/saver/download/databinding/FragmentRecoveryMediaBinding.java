/*
 * Binds the recovery-media fragment's layout: inflate creates the tree from
 * R.layout.fragment_recovery_media and passes its root to bind, which looks up each child by id
 * and calls the constructor. Both inflate overloads end in bind, so the lookup list there is the
 * single place that ties ids to constructor parameters. The binding exposes the title, two groups,
 * the recovery list and a divider.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentRecoveryMediaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * A ConstraintLayout Group; changing its visibility changes that of every view it references.
   */
  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final RecyclerView recoveryList;

  @NonNull
  public final View divider;

  public FragmentRecoveryMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull ConstraintLayout header,
      @NonNull Guideline guideTop, @NonNull Group emptyGroup, @NonNull Group contentGroup,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull RecyclerView recoveryList, @NonNull Space tabStartSpace,
      @NonNull Space tabEndSpace, @NonNull TextView messageText, @NonNull TextView emptyText,
      @NonNull TextView titleBottom, @NonNull View divider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.emptyGroup = emptyGroup;
    this.contentGroup = contentGroup;
    this.recoveryList = recoveryList;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecoveryMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecoveryMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is passed only so the root gets matching LayoutParams; attachToRoot stays false so
    // the returned view is the fragment layout, not the parent.
    View root = inflater.inflate(R.layout.fragment_recovery_media, parent, false);
    // Needs a non-null parent when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views of R.layout.fragment_recovery_media under rootView by their ids.
   */
  @NonNull
  public static FragmentRecoveryMediaBinding bind(@NonNull View rootView) {
    // Argument order must match the constructor: guide_top fills the Guideline parameter and
    // recovery_list the RecyclerView one, and swapping entries shows up as a ClassCastException at
    // runtime. The root must be a ConstraintLayout.
    return new FragmentRecoveryMediaBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.title_text),
        rootView.findViewById(R.id.header),
        rootView.findViewById(R.id.guide_top),
        rootView.findViewById(R.id.empty_group),
        rootView.findViewById(R.id.content_group),
        rootView.findViewById(R.id.left_icon),
        rootView.findViewById(R.id.right_icon),
        rootView.findViewById(R.id.recovery_list),
        rootView.findViewById(R.id.tab_start_space),
        rootView.findViewById(R.id.tab_end_space),
        rootView.findViewById(R.id.message_text),
        rootView.findViewById(R.id.empty_text),
        rootView.findViewById(R.id.title_bottom),
        rootView.findViewById(R.id.divider));
  }
}
