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
 * The root is a DrawerLayout, and drawerContent is a second DrawerLayout field. getRoot returns
 * rootView, not drawerContent.
 */
public final class ActivityMainBinding implements ViewBinding {
   @NonNull
   public final DrawerLayout rootView;
   @NonNull
   public final ConstraintLayout drawerLayout;
   @NonNull
   public final DrawerLayout drawerContent;
   /**
    * Filled from the csStatus argument, the fifth constructor position.
    */
   @NonNull
   public final NativeBannerProvider nativeBanner;
   @NonNull
   public final ImageView ivNum1;
   @NonNull
   public final ImageView ivNum2;
   @NonNull
   public final ImageView ivNum3;
   @NonNull
   public final ImageView ivNum4;
   @NonNull
   public final ImageView ivNum5;
   @NonNull
   public final ImageView ivNum6;
   /**
    * Sits between ivNum6 and ivNum8 in field and argument order. There is no ivNum7 field.
    */
   @NonNull
   public final ToggleImageView tiv;
   @NonNull
   public final ImageView ivNum8;
   @NonNull
   public final ImageView ivNum9;
   @NonNull
   public final LinearLayout ly;
   @NonNull
   public final ConstraintLayout clBlueBg;
   @NonNull
   public final DrawerItemView btnO;
   @NonNull
   public final DrawerItemView btnP;
   @NonNull
   public final DrawerItemView btnQ;
   @NonNull
   public final DrawerItemView btnR;
   @NonNull
   public final DrawerItemView btnS;
   @NonNull
   public final DrawerItemView btnT;
   @NonNull
   public final DrawerItemView btnU;
   @NonNull
   public final DrawerItemView btnV;
   @NonNull
   public final DrawerItemView btnW;
   @NonNull
   public final DrawerItemView btnX;
   @NonNull
   public final DrawerItemView btnY;
   @NonNull
   public final DrawerItemView btnZ;
   /**
    * clDevelopment through ivStatus take btnA through btnH in order. csGrid is btnB, dtNotKnow
    * btnC, ivInfo btnD, ivLock btnE, ivNo btnF, ivOne btnG and ivStatus btnH. All are
    * DrawerItemView, so reordering these arguments compiles but swaps drawer items.
    */
   @NonNull
   public final DrawerItemView clDevelopment;
   @NonNull
   public final DrawerItemView csGrid;
   @NonNull
   public final DrawerItemView dtNotKnow;
   @NonNull
   public final DrawerItemView ivInfo;
   @NonNull
   public final DrawerItemView ivLock;
   @NonNull
   public final DrawerItemView ivNo;
   @NonNull
   public final DrawerItemView ivOne;
   @NonNull
   public final DrawerItemView ivStatus;
   @NonNull
   public final StorageTabLayout llDocLayout;
   @NonNull
   public final TextView tvDesc;
   @NonNull
   public final TextView tvDocUrl;
   @NonNull
   public final TextView tvIcon;
   @NonNull
   public final TextView tvTvPrivate;
   @NonNull
   public final View vw1;
   @NonNull
   public final View vw2;
   @NonNull
   public final View vw4;
   @NonNull
   public final View vwR;
   @NonNull
   public final NoScrollViewPager viewPager;

   /**
    * blIndicatorOne, ivNum10, csSavedHistory and tvTitleText are not stored. ivNum10 sits between
    * ivNum1 and ivNum2, so the ImageView arguments are not in numeric order.
    */
   public ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout blIndicatorOne, @NonNull ConstraintLayout drawerLayout, @NonNull DrawerLayout drawerContent, @NonNull NativeBannerProvider csStatus, @NonNull ImageView ivNum1, @NonNull ImageView ivNum10, @NonNull ImageView ivNum2, @NonNull ImageView ivNum3, @NonNull ImageView ivNum4, @NonNull InternalReferralImageView csSavedHistory, @NonNull ImageView ivNum5, @NonNull ImageView ivNum6, @NonNull ToggleImageView tiv, @NonNull ImageView ivNum8, @NonNull ImageView ivNum9, @NonNull LinearLayout ly, @NonNull ConstraintLayout clBlueBg, @NonNull DrawerItemView btnO, @NonNull DrawerItemView btnP, @NonNull DrawerItemView btnQ, @NonNull DrawerItemView btnR, @NonNull DrawerItemView btnS, @NonNull DrawerItemView btnT, @NonNull DrawerItemView btnU, @NonNull DrawerItemView btnV, @NonNull DrawerItemView btnW, @NonNull DrawerItemView btnX, @NonNull DrawerItemView btnY, @NonNull DrawerItemView btnZ, @NonNull DrawerItemView btnA, @NonNull DrawerItemView btnB, @NonNull DrawerItemView btnC, @NonNull DrawerItemView btnD, @NonNull DrawerItemView btnE, @NonNull DrawerItemView btnF, @NonNull DrawerItemView btnG, @NonNull DrawerItemView btnH, @NonNull StorageTabLayout llDocLayout, @NonNull TextView tvDesc, @NonNull TextView tvDocUrl, @NonNull TextView tvTitleText, @NonNull TextView tvIcon, @NonNull TextView tvTvPrivate, @NonNull View vw1, @NonNull View vw2, @NonNull View vw4, @NonNull View vwR, @NonNull NoScrollViewPager viewPager) {
      this.rootView = rootView;
      this.drawerLayout = drawerLayout;
      this.drawerContent = drawerContent;
      this.nativeBanner = csStatus;
      this.ivNum1 = ivNum1;
      this.ivNum2 = ivNum2;
      this.ivNum3 = ivNum3;
      this.ivNum4 = ivNum4;
      this.ivNum5 = ivNum5;
      this.ivNum6 = ivNum6;
      this.tiv = tiv;
      this.ivNum8 = ivNum8;
      this.ivNum9 = ivNum9;
      this.ly = ly;
      this.clBlueBg = clBlueBg;
      this.btnO = btnO;
      this.btnP = btnP;
      this.btnQ = btnQ;
      this.btnR = btnR;
      this.btnS = btnS;
      this.btnT = btnT;
      this.btnU = btnU;
      this.btnV = btnV;
      this.btnW = btnW;
      this.btnX = btnX;
      this.btnY = btnY;
      this.btnZ = btnZ;
      this.clDevelopment = btnA;
      this.csGrid = btnB;
      this.dtNotKnow = btnC;
      this.ivInfo = btnD;
      this.ivLock = btnE;
      this.ivNo = btnF;
      this.ivOne = btnG;
      this.ivStatus = btnH;
      this.llDocLayout = llDocLayout;
      this.tvDesc = tvDesc;
      this.tvDocUrl = tvDocUrl;
      this.tvIcon = tvIcon;
      this.tvTvPrivate = tvTvPrivate;
      this.vw1 = vw1;
      this.vw2 = vw2;
      this.vw4 = vw4;
      this.vwR = vwR;
      this.viewPager = viewPager;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

}
