/*
 * Binds fourteen views of the split screen, including a video player, its cover and background
 * card, two constraint groups and three duration labels, and sends clicks from six of them to the
 * fragment's single onViewClicked. Each clickable view is also kept in a field here so unbind can
 * remove its listener after the fragment's fields have been cleared.
 */
package com.prirara.whatsapp.status.saver.download.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirara.whatsapp.status.saver.download.ui.view.CircleImageView;
import com.sprylab.android.widget.TextureVideoView;

public class SplitFragment_ViewBinding implements Unbinder {

   public SplitFragment target;
   /**
    * These six fields mirror the clickable views only; views bound without a listener need no
    * entry here.
    */
   public View playBtnView;
   public View videoPlayerBgView;
   public View time10View;
   public View time20View;
   public View time30View;
   public View splitBtnView;


   @UiThread
   public SplitFragment_ViewBinding(final SplitFragment target, View source) {
      this.target = target;
      target.mAddBtn = Utils.findRequiredViewAsType(source, 2131296345, "field 'mAddBtn'", ImageView.class);
      // Bound as a plain View with no cast, so any view type with this id is accepted.
      target.mCoverViewBg = Utils.findRequiredView(source, 2131296424, "field 'mCoverViewBg'");
      View view = Utils.findRequiredView(source, 2131296737, "field 'mPlayBtn' and method 'onViewClicked'");
      target.mPlayBtn = Utils.castView(view, 2131296737, "field 'mPlayBtn'", ImageView.class);
      this.playBtnView = view;
      // Every listener in this class forwards the clicked view unchanged, so onViewClicked has to
      // branch on which of the six views it gets.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      // mChangeVideoBtn and mAddBtn get no listener from this binding.
      target.mChangeVideoBtn = Utils.findRequiredViewAsType(source, 2131296390, "field 'mChangeVideoBtn'", ImageView.class);
      target.mVideoCover = Utils.findRequiredViewAsType(source, 2131296972, "field 'mVideoCover'", CircleImageView.class);
      target.mVideoPlayer = Utils.findRequiredViewAsType(source, 2131296974, "field 'mVideoPlayer'", TextureVideoView.class);
      view = Utils.findRequiredView(source, 2131296975, "field 'mVideoPlayerBg' and method 'onViewClicked'");
      target.mVideoPlayerBg = Utils.castView(view, 2131296975, "field 'mVideoPlayerBg'", CardView.class);
      this.videoPlayerBgView = view;
      // The background card behind the player is itself clickable and shares the same handler as
      // the play button.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      target.mSplitBg = Utils.findRequiredViewAsType(source, 2131296838, "field 'mSplitBg'", ImageView.class);
      // Both are ConstraintLayout Groups, so setting a group's visibility shows or hides every
      // view it references at once.
      target.mPauseView = Utils.findRequiredViewAsType(source, 2131296728, "field 'mPauseView'", Group.class);
      target.mNonView = Utils.findRequiredViewAsType(source, 2131296707, "field 'mNonView'", Group.class);
      // The three duration labels are bound in the order 10, 20, 30, each with its own retained
      // view and listener.
      view = Utils.findRequiredView(source, 2131296906, "field 'mTime10' and method 'onViewClicked'");
      target.mTime10 = Utils.castView(view, 2131296906, "field 'mTime10'", TextView.class);
      this.time10View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      view = Utils.findRequiredView(source, 2131296907, "field 'mTime20' and method 'onViewClicked'");
      target.mTime20 = Utils.castView(view, 2131296907, "field 'mTime20'", TextView.class);
      this.time20View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      view = Utils.findRequiredView(source, 2131296908, "field 'mTime30' and method 'onViewClicked'");
      target.mTime30 = Utils.castView(view, 2131296908, "field 'mTime30'", TextView.class);
      this.time30View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      view = Utils.findRequiredView(source, 2131296839, "field 'mSplitBtn' and method 'onViewClicked'");
      target.mSplitBtn = Utils.castView(view, 2131296839, "field 'mSplitBtn'", TextView.class);
      this.splitBtnView = view;
      // The split button is the last view bound; if any earlier required view is missing or has
      // the wrong type, the constructor throws before this listener is set.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
   }

   @Override
   @CallSuper
   public void unbind() {
      SplitFragment target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // target is copied to a local first so the fragment's fields can still be nulled after
         // this binding drops its reference.
         this.target = null;
         target.mAddBtn = null;
         target.mCoverViewBg = null;
         target.mPlayBtn = null;
         target.mChangeVideoBtn = null;
         target.mVideoCover = null;
         target.mVideoPlayer = null;
         target.mVideoPlayerBg = null;
         target.mSplitBg = null;
         target.mPauseView = null;
         target.mNonView = null;
         target.mTime10 = null;
         target.mTime20 = null;
         target.mTime30 = null;
         target.mSplitBtn = null;
         // Listeners are cleared through the retained views, since the fragment's fields pointing
         // at the same views were nulled just above.
         this.playBtnView.setOnClickListener(null);
         this.playBtnView = null;
         this.videoPlayerBgView.setOnClickListener(null);
         this.videoPlayerBgView = null;
         this.time10View.setOnClickListener(null);
         this.time10View = null;
         this.time20View.setOnClickListener(null);
         this.time20View = null;
         this.time30View.setOnClickListener(null);
         this.time30View = null;
         this.splitBtnView.setOnClickListener(null);
         this.splitBtnView = null;
      }
   }
}
