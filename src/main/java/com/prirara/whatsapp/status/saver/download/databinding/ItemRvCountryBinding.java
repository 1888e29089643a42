/*
 * Bundles the root ConstraintLayout and two TextViews of a country row; no inflate or bind exists
 * here, so a caller must find the views itself and pass them to the constructor.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemRvCountryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final TextView countryPhoneCode;

  /**
   * Both TextViews share a type, so passing name and code in the wrong order still compiles.
   */
  public ItemRvCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countryName, @NonNull TextView countryPhoneCode) {
    this.rootView = rootView;
    this.countryName = countryName;
    this.countryPhoneCode = countryPhoneCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
