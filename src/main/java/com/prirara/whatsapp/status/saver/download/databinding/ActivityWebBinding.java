/*
 * Gathers the views of an in-app web screen under one ConstraintLayout root: a URL field,
 * navigation buttons, a loading spinner, an overlay frame and a native banner ad holder. Screen
 * code builds it once with every view already found, then reads the public final fields instead of
 * calling findViewById. getRoot hands back the root for attaching or setting as content. No field
 * can be reassigned, so the binding stays bound to the tree it was created from.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.prirara.whatsapp.status.saver.download.ad.NativeBannerProvider;
import com.prirara.whatsapp.status.saver.download.ui.view.StatusBarView;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatEditText urlEditText;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * A ConstraintLayout Group; changing its visibility changes the visibility of every view it
   * references at once.
   */
  @NonNull
  public final Group linkGroup;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton forwardButton;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageButton refreshButton;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final SpinKitView loadingView;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final View divider;

  @NonNull
  public final View separator;

  /**
   * Ad holder view, filled from the constructor's bannerAdProvider argument, so the field and the
   * parameter carry different names for the same object.
   */
  @NonNull
  public final NativeBannerProvider viewAdWeb;

  @NonNull
  public final View footerDivider;

  /**
   * Every argument is marked non-null and copied into the field of the matching name. Several
   * parameters share a type (ConstraintLayout, ImageButton, ImageView, FrameLayout), so passing
   * views in the wrong position compiles but puts them in the wrong fields.
   */
  public ActivityWebBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull ConstraintLayout editLayout, @NonNull AppCompatEditText urlEditText,
      @NonNull FrameLayout frameContainer, @NonNull Group linkGroup,
      @NonNull ImageButton backButton, @NonNull ImageButton forwardButton,
      @NonNull ImageView bannerImage, @NonNull ImageButton refreshButton,
      @NonNull ImageButton shareButton, @NonNull ImageView imageView, @NonNull ImageButton menuButton,
      @NonNull ImageView logoImage, @NonNull FrameLayout overlayFrame, @NonNull SpinKitView loadingView,
      @NonNull SpinKitView spinner, @NonNull StatusBarView statusBar, @NonNull View divider,
      @NonNull TextView hintText, @NonNull View separator,
      @NonNull NativeBannerProvider bannerAdProvider, @NonNull View footerDivider) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.urlEditText = urlEditText;
    this.frameContainer = frameContainer;
    this.linkGroup = linkGroup;
    this.backButton = backButton;
    this.forwardButton = forwardButton;
    this.bannerImage = bannerImage;
    this.refreshButton = refreshButton;
    this.shareButton = shareButton;
    this.imageView = imageView;
    this.menuButton = menuButton;
    this.logoImage = logoImage;
    this.overlayFrame = overlayFrame;
    this.loadingView = loadingView;
    this.statusBar = statusBar;
    this.divider = divider;
    this.separator = separator;
    this.viewAdWeb = bannerAdProvider;
    this.footerDivider = footerDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the outer ConstraintLayout, the view to attach or set as the screen's content.
    return rootView;
  }
}
