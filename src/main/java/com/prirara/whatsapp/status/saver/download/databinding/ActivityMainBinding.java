/*
 * Holds the views of a drawer-based main screen passed in by the caller: a DrawerLayout root, a
 * ConstraintLayout content area, a banner, ImageViews, twenty DrawerItemView entries, a
 * StorageTabLayout, text and plain views, and a NoScrollViewPager. The constructor takes
 * forty-nine views and keeps forty-six, most under names that differ from their argument names.
 * Check the field-to-argument assignments in the constructor before changing a call. getRoot
 * returns rootView.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.prirara.whatsapp.status.saver.download.ad.InternalReferralImageView;
import com.prirara.whatsapp.status.saver.download.ad.NativeBannerProvider;
import com.prirara.whatsapp.status.saver.download.ui.view.DrawerItemView;
import com.prirara.whatsapp.status.saver.download.ui.view.NoScrollViewPager;
import com.prirara.whatsapp.status.saver.download.ui.view.StorageTabLayout;
import com.prirara.whatsapp.status.saver.download.ui.view.ToggleImageView;

/**
 * The root is a DrawerLayout, and drawerLayout is a second DrawerLayout field holding the same
 * root. Fields carry the names MainActivity and its helpers read.
 */
public final class ActivityMainBinding implements ViewBinding {
   @NonNull
   public final DrawerLayout rootView;
   /**
    * contentLayout takes the ConstraintLayout argument named drawerLayout, while the field
    * drawerLayout takes the DrawerLayout argument drawerContent. The names cross but the types
    * differ, so swapping those two arguments does not compile.
    */
   @NonNull
   public final ConstraintLayout contentLayout;
   /**
    * Holds the drawerContent argument, which is separate from rootView in the constructor. Both
    * are DrawerLayout, so exchanging them compiles, and getRoot returns only rootView.
    */
   @NonNull
   public final DrawerLayout drawerLayout;
   /**
    * Takes the argument named csStatus.
    */
   @NonNull
   public final NativeBannerProvider bannerAd;
   /**
    * addAppsIcon through repostIcon take ivNum1 through ivNum6 in order, skipping ivNum10. There
    * is no ivNum7, because tiv fills that slot, and ivNum8 and ivNum9 go to shareIcon and
    * premiumIcon. All of these are ImageView, so a swap compiles.
    */
   @NonNull
   public final ImageView addAppsIcon;
   @NonNull
   public final ImageView deleteIcon;
   @NonNull
   public final ImageView saveIcon;
   @NonNull
   public final ImageView exitSelectIcon;
   @NonNull
   public final ImageView menuIcon;
   @NonNull
   public final ImageView repostIcon;
   /**
    * Sits between repostIcon and shareIcon in field and argument order.
    */
   @NonNull
   public final ToggleImageView toggleIcon;
   @NonNull
   public final ImageView shareIcon;
   @NonNull
   public final ImageView premiumIcon;
   /**
    * selectBar takes ly, and topBar takes the ConstraintLayout named clBlueBg.
    */
   @NonNull
   public final LinearLayout selectBar;
   @NonNull
   public final ConstraintLayout topBar;
   /**
    * drawerEvb through drawerMultiple take btnO through btnZ in order, twelve items, which come
    * before btnA to btnH in the argument list.
    */
   @NonNull
   public final DrawerItemView drawerEvb;
   @NonNull
   public final DrawerItemView drawerVbe;
   @NonNull
   public final DrawerItemView drawerRecovery;
   @NonNull
   public final DrawerItemView drawerWeb;
   @NonNull
   public final DrawerItemView drawerBusiness;
   @NonNull
   public final DrawerItemView drawerClone;
   @NonNull
   public final DrawerItemView drawerContact;
   @NonNull
   public final DrawerItemView drawerDualSpace;
   @NonNull
   public final DrawerItemView drawerFeedback;
   @NonNull
   public final DrawerItemView drawerGb;
   @NonNull
   public final DrawerItemView drawerMoreApps;
   @NonNull
   public final DrawerItemView drawerMultiple;
   /**
    * drawerParallelWa through drawerTwoSpace take btnA through btnH in order. All are
    * DrawerItemView, so reordering these arguments compiles but swaps drawer items.
    */
   @NonNull
   public final DrawerItemView drawerParallelWa;
   @NonNull
   public final DrawerItemView drawerParallelWab;
   @NonNull
   public final DrawerItemView drawerRate;
   @NonNull
   public final DrawerItemView drawerShare;
   @NonNull
   public final DrawerItemView drawerWhatsApp;
   @NonNull
   public final DrawerItemView drawerTutorial;
   @NonNull
   public final DrawerItemView drawerTwoAccount;
   @NonNull
   public final DrawerItemView drawerTwoSpace;
   /**
    * storageTabs takes llDocLayout.
    */
   @NonNull
   public final StorageTabLayout storageTabs;
   /**
    * The five TextView fields take tvDesc, tvDocUrl, tvTitleText, tvIcon and tvTvPrivate in that
    * order. For example, premiumText holds tvDesc and folderText holds tvTitleText.
    */
   @NonNull
   public final TextView premiumText;
   @NonNull
   public final TextView appNameText;
   @NonNull
   public final TextView folderText;
   @NonNull
   public final TextView hintText;
   @NonNull
   public final TextView subHintText;
   /**
    * dividerView, maskView, statusBarView and floatingButton take vw1, vw2, vw4 and vwR, and there
    * is no vw3. statusBarView is a plain View here.
    */
   @NonNull
   public final View dividerView;
   @NonNull
   public final View maskView;
   @NonNull
   public final View statusBarView;
   @NonNull
   public final View floatingButton;
   /**
    * Takes the last argument, viewPager.
    */
   @NonNull
   public final NoScrollViewPager mainPager;

   /**
    * blIndicatorOne, ivNum10 and csSavedHistory are not stored. ivNum10 sits between ivNum1 and
    * ivNum2, so the ImageView arguments are not in numeric order.
    */
   public ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout blIndicatorOne, @NonNull ConstraintLayout drawerLayout, @NonNull DrawerLayout drawerContent, @NonNull NativeBannerProvider csStatus, @NonNull ImageView ivNum1, @NonNull ImageView ivNum10, @NonNull ImageView ivNum2, @NonNull ImageView ivNum3, @NonNull ImageView ivNum4, @NonNull InternalReferralImageView csSavedHistory, @NonNull ImageView ivNum5, @NonNull ImageView ivNum6, @NonNull ToggleImageView tiv, @NonNull ImageView ivNum8, @NonNull ImageView ivNum9, @NonNull LinearLayout ly, @NonNull ConstraintLayout clBlueBg, @NonNull DrawerItemView btnO, @NonNull DrawerItemView btnP, @NonNull DrawerItemView btnQ, @NonNull DrawerItemView btnR, @NonNull DrawerItemView btnS, @NonNull DrawerItemView btnT, @NonNull DrawerItemView btnU, @NonNull DrawerItemView btnV, @NonNull DrawerItemView btnW, @NonNull DrawerItemView btnX, @NonNull DrawerItemView btnY, @NonNull DrawerItemView btnZ, @NonNull DrawerItemView btnA, @NonNull DrawerItemView btnB, @NonNull DrawerItemView btnC, @NonNull DrawerItemView btnD, @NonNull DrawerItemView btnE, @NonNull DrawerItemView btnF, @NonNull DrawerItemView btnG, @NonNull DrawerItemView btnH, @NonNull StorageTabLayout llDocLayout, @NonNull TextView tvDesc, @NonNull TextView tvDocUrl, @NonNull TextView tvTitleText, @NonNull TextView tvIcon, @NonNull TextView tvTvPrivate, @NonNull View vw1, @NonNull View vw2, @NonNull View vw4, @NonNull View vwR, @NonNull NoScrollViewPager viewPager) {
      // Assignments follow field declaration order. Every field is final, so each must be set
      // exactly once in this constructor or the class does not compile.
      this.rootView = rootView;
      this.contentLayout = drawerLayout;
      this.drawerLayout = drawerContent;
      this.bannerAd = csStatus;
      this.addAppsIcon = ivNum1;
      this.deleteIcon = ivNum2;
      this.saveIcon = ivNum3;
      this.exitSelectIcon = ivNum4;
      this.menuIcon = ivNum5;
      this.repostIcon = ivNum6;
      this.toggleIcon = tiv;
      this.shareIcon = ivNum8;
      this.premiumIcon = ivNum9;
      this.selectBar = ly;
      this.topBar = clBlueBg;
      this.drawerEvb = btnO;
      this.drawerVbe = btnP;
      this.drawerRecovery = btnQ;
      this.drawerWeb = btnR;
      this.drawerBusiness = btnS;
      this.drawerClone = btnT;
      this.drawerContact = btnU;
      this.drawerDualSpace = btnV;
      this.drawerFeedback = btnW;
      this.drawerGb = btnX;
      this.drawerMoreApps = btnY;
      this.drawerMultiple = btnZ;
      this.drawerParallelWa = btnA;
      this.drawerParallelWab = btnB;
      this.drawerRate = btnC;
      this.drawerShare = btnD;
      this.drawerWhatsApp = btnE;
      this.drawerTutorial = btnF;
      this.drawerTwoAccount = btnG;
      this.drawerTwoSpace = btnH;
      this.storageTabs = llDocLayout;
      this.premiumText = tvDesc;
      this.appNameText = tvDocUrl;
      this.folderText = tvTitleText;
      this.hintText = tvIcon;
      this.subHintText = tvTvPrivate;
      this.dividerView = vw1;
      this.maskView = vw2;
      this.statusBarView = vw4;
      this.floatingButton = vwR;
      this.mainPager = viewPager;
   }

   @Override
   @NonNull
   public View getRoot() {
      // Returns the DrawerLayout passed as rootView, not contentLayout or the drawerLayout field.
      return rootView;
   }

}
