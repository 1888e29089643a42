/*
 * Shows the privacy-policy agreement screen: a sentence in which the policy title is styled as a
 * clickable span, and an agree button. Tapping agree, debounced by DateHelper.isFastClick, logs
 * "click_start" and asks for storage permission through the base activity. When permission is
 * confirmed, either by an activity result with legacy storage access or by request code 1000 with
 * both storage permissions granted, finishOnboarding records the onboarding flags and replaces
 * this screen with MainActivity.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.databinding.ActivityPrivacyPolicyBinding;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.ui.view.AutoFitImageView;

import lib.text.span.SpanText;
import app.media.callbacks.MediaFileUtils;
import app.ui.listeners.PrivacyPolicyDialogCallback;
import app.ui.listeners.PrivacyPolicyPermissionCallback;
import lib.common.app.kit.widget.NoOpTouchListener;
import com.app.sdk.common.analytics.AnalyticsHelper;
import com.app.sdk.common.util.ActivityHelper;

public class PrivacyPolicyActivity extends BaseActivity {
    @Override
    public ViewBinding createBinding() {
        // Same lookup-or-throw pattern as the other screens: id tracks the child being checked, so
        // a missing view is named in the exception, and the root is cast to LinearLayout.
        View view = getLayoutInflater().inflate(R.layout.activity_privacy_policy, null, false);
        // Id of the view being looked up; reported if the layout lacks it.
        int id = R.id.btn_agree;
        missingId:
        {
            Button button = view.findViewById(id);
            if (button == null) {
                break missingId;
            }
            id = R.id.imageView;
            AutoFitImageView imageView1 = view.findViewById(id);
            if (imageView1 == null) {
                break missingId;
            }
            id = R.id.imageView2;
            AutoFitImageView imageView2 = view.findViewById(id);
            if (imageView2 == null) {
                break missingId;
            }
            id = R.id.textView;
            TextView textView1 = view.findViewById(id);
            if (textView1 == null) {
                break missingId;
            }
            id = R.id.tv_text2;
            TextView textView2 = view.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }
            return new ActivityPrivacyPolicyBinding((LinearLayout) view, button, imageView1, imageView2, textView1,
                    textView2);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ActivityHelper.setupActivity(this);
        ((ActivityPrivacyPolicyBinding) binding).btnAgree.setEnabled(true);
        ((ActivityPrivacyPolicyBinding) binding).btnAgree.setOnTouchListener(new NoOpTouchListener());
        // The policy title is inserted into the longer sentence and then searched for, so only
        // that substring gets the font, color and click handling.
        String string = getString(R.string.privacy_policy);
        SpanText spanText = SpanText.of(getString(R.string.privcy_text, string));
        spanText.find(string);
        spanText.font("roboto_regular");
        spanText.textColor(R.color.color_blue);
        spanText.color = ContextCompat.getColor(spanText.context, R.color.color_blue);
        spanText.apply();
        // Tapping the styled title inside tvText2 runs PrivacyPolicyDialogCallback bound to this
        // activity.
        spanText.onClick(((ActivityPrivacyPolicyBinding) binding).tvText2, new PrivacyPolicyDialogCallback(this));
        ((ActivityPrivacyPolicyBinding) binding).tvText2.setText(spanText);
        ((ActivityPrivacyPolicyBinding) binding).btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated taps within the fast-click window are dropped, so the event and
                // permission request fire once per deliberate tap.
                if (DateHelper.isFastClick()) {
                    return;
                }
                AnalyticsHelper.logEvent("click_start");
                requestPermission(new PrivacyPolicyPermissionCallback(PrivacyPolicyActivity.this));
            }
        });
    }


    @Override
    public void onResultReceived(ActivityResult activityResult) {
        super.onResultReceived(activityResult);
        // Any activity result is checked against legacy storage permission; onboarding finishes
        // only when it is held.
        if (MediaFileUtils.hasLegacyStoragePermission()) {
            finishOnboarding();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 is handled here; the permissions are checked against the
        // application context rather than this activity.
        if (requestCode == 1000) {
            MyApp context = MyApp.appInstance;
            String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
            // Continue only once both storage permissions are granted.
            boolean granted = true;
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            if (granted) {
                finishOnboarding();
            }
        }
    }

    public final void finishOnboarding() {
        // Both flags are committed synchronously before MainActivity starts, so they are already
        // stored when it runs.
        DateHelper.getPrefsEditor(this).putBoolean("FIRST_TIME_OPEN", false).commit();
        DateHelper.getPrefsEditor(this).putBoolean("HAS_ENTER_MAIN", true).commit();

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // Finishing after the fade transition removes this screen from the back stack, so back
        // from MainActivity does not return here.
        finish();
    }

}
