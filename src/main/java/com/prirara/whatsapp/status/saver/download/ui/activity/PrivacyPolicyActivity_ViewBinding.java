/*
 * Binds the privacy policy screen's start button and message text, and makes a click on the button
 * begin a storage permission request. The click handler puts the read and write external storage
 * permissions into a set and splits them into normal and special sets. It then hands both sets and
 * two callbacks to d_2, and calls b() on an f_2 whose a field holds an e_2. Results come back
 * through the activity's onPermissionCallback and onPermissionResult. unbind clears both fields
 * and the button's listener.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity;

import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import c.l.a.b.a_2;
import c.l.a.b.d_2;
import c.l.a.b.e_2;
import c.l.a.b.f_2;

import com.prirara.whatsapp.status.saver.download.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class PrivacyPolicyActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity. It is nulled on unbind to mark the bindings as cleared.
   */
  public PrivacyPolicyActivity target;

  public View btnStartView;

  @UiThread
  public PrivacyPolicyActivity_ViewBinding(final PrivacyPolicyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'mBtnStart' and method 'requestPermission'");
    target.mBtnStart = Utils.castView(view, R.id.btn_start, "field 'mBtnStart'", Button.class);
    btnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        PrivacyPolicyActivity activity = target;
        String[] permissionArray = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        List<String> permissionList = new ArrayList<>(Arrays.asList(permissionArray));
        // Copying into a HashSet collapses duplicate names and does not keep the array's order.
        HashSet<String> normalPermissions = new HashSet<>(permissionList);
        // This set starts empty and gains an entry only in the background-location branch below.
        HashSet<String> specialPermissions = new HashSet<>();
        boolean requireBackgroundLocation;
        // Background location is handled differently depending on the API level
        if (normalPermissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
          int sdkInt = Build.VERSION.SDK_INT;
          int targetSdkVersion = activity.getApplicationInfo().targetSdkVersion;
          if (sdkInt >= 30 && targetSdkVersion >= 30) {
            normalPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
            requireBackgroundLocation = true;
          } else {
            if (sdkInt < 29) {
              normalPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
              specialPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
            }
            requireBackgroundLocation = false;
          }
        } else {
          requireBackgroundLocation = false;
        }
        d_2 builder = new d_2(target, null, normalPermissions, requireBackgroundLocation, specialPermissions);
        // Both lambdas capture the activity directly, so results reach it through its own methods
        // and not through this binding.
        builder.q = (scope, permissions) -> activity.onPermissionCallback(scope, permissions);
        builder.n = (allGranted, grantedList, deniedList) -> activity.onPermissionResult(allGranted, grantedList, deniedList);
        a_2 chain = new f_2(builder);
        chain.a = new e_2(builder);
        chain.b();
      }
    });
    // This lookup is required like the button's, so a layout without tv_msg fails at bind time.
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivacyPolicyActivity target = this.target;
    // A second unbind throws instead of touching views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnStart = null;
    target.mTvMsg = null;

    // Detaching the listener removes the view's reference to the click handler, and through it to
    // the activity.
    btnStartView.setOnClickListener(null);
    btnStartView = null;

    super.unbind();
  }
}
