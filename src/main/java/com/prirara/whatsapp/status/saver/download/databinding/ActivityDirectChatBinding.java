/*
 * Binds the views of activity_direct_chat into typed fields. inflate looks up eighteen ids in a
 * fixed order and stops at the first one that is missing. The constructor then casts each array
 * slot, by position, to the type of its field. The position in the ids array is therefore the link
 * between an id and its field.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirara.whatsapp.status.saver.download.R;

/**
 * Views of the direct chat screen: the three app tabs, the country flag and code, the number and
 * message fields and the add / send buttons.
 */
public final class ActivityDirectChatBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so the cast in inflate fails for a layout with another root class.
   */
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final ImageView btnBack;
  @NonNull
  public final ImageView ivPremiumRecord;
  /**
   * Only tabWa and tabGbwa are LinearLayout fields; the middle app shows here through ivWab and
   * tvWab alone.
   */
  @NonNull
  public final LinearLayout tabWa;
  @NonNull
  public final FrameLayout flContent;
  @NonNull
  public final LinearLayout tabGbwa;
  @NonNull
  public final ImageView ivWa;
  @NonNull
  public final ImageView ivWab;
  @NonNull
  public final ImageView ivGbwa;
  @NonNull
  public final TextView tvWa;
  @NonNull
  public final TextView tvWab;
  @NonNull
  public final TextView tvGbwa;
  @NonNull
  public final ImageView ivCountryFlag;
  @NonNull
  public final TextView tvCountryCode;
  @NonNull
  public final EditText etPhone;
  @NonNull
  public final EditText etMessage;
  @NonNull
  public final TextView tvAdd;
  @NonNull
  public final TextView tvSend;
  @NonNull
  public final FrameLayout flAd;

  /**
   * views[i] must hold the view for the field assigned from it. For example, views[13] is the view
   * with R.id.et_phone and becomes etPhone as an EditText. The constructor is public, so a caller
   * that builds its own array must keep this order. A shorter array throws
   * ArrayIndexOutOfBoundsException, and a view of the wrong class throws ClassCastException.
   */
  public ActivityDirectChatBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.btnBack = (ImageView) views[0];
    this.ivPremiumRecord = (ImageView) views[1];
    this.tabWa = (LinearLayout) views[2];
    this.flContent = (FrameLayout) views[3];
    this.tabGbwa = (LinearLayout) views[4];
    this.ivWa = (ImageView) views[5];
    this.ivWab = (ImageView) views[6];
    this.ivGbwa = (ImageView) views[7];
    this.tvWa = (TextView) views[8];
    this.tvWab = (TextView) views[9];
    this.tvGbwa = (TextView) views[10];
    this.ivCountryFlag = (ImageView) views[11];
    this.tvCountryCode = (TextView) views[12];
    this.etPhone = (EditText) views[13];
    this.etMessage = (EditText) views[14];
    this.tvAdd = (TextView) views[15];
    this.tvSend = (TextView) views[16];
    this.flAd = (FrameLayout) views[17];
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates activity_direct_chat with no parent; a missing view is named in the exception. */
  @NonNull
  public static ActivityDirectChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    View root = inflater.inflate(R.layout.activity_direct_chat, null, false);
    // This order must match the indexes the constructor reads: 0 is btn_back and 17 is fl_ad.
    int[] ids = {R.id.btn_back, R.id.iv_premium_record, R.id.tab_wa, R.id.fl_content, R.id.tab_gbwa,
        R.id.iv_wa, R.id.iv_wab, R.id.iv_gbwa, R.id.tv_wa, R.id.tv_wab, R.id.tv_gbwa,
        R.id.iv_country_flag, R.id.tv_country_code, R.id.et_phone, R.id.et_message, R.id.tv_add,
        R.id.tv_send, R.id.fl_ad};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = root.findViewById(ids[i]);
      // Unlike a plain lookup, a missing id stops binding here instead of leaving a null field.
      if (views[i] == null) {
        // getResourceName returns the full package:type/entry name, so the exception shows which
        // id the layout lacks.
        String name = root.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
      }
    }
    return new ActivityDirectChatBinding((ConstraintLayout) root, views);
  }
}
