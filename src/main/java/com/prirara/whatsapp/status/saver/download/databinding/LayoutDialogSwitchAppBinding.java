/*
 * Implements ViewBinding with no fields or factories; its getRoot returns null instead of a view.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutDialogSwitchAppBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
