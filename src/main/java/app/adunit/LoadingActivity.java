/*
 * Transparent full-screen activity that builds a large progress spinner and a close button. Back
 * presses and clicks both route to dismiss, which has an empty body here. Loading state changes
 * are posted as a LoadingStateTask instead of being applied directly, and the error dialog appears
 * only while the activity is not finishing.
 */
package app.adunit;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.adunit.io.ErrorDialogClickListener;
import app.adunit.io.LoadingStateTask;
import app.adunit.io.TrackingManager;
import h.d.utils.MessageHelper;

import java.util.Objects;

public class LoadingActivity extends Activity implements View.OnClickListener {

    public RelativeLayout rootLayout = null;
    public ProgressBar progressBar;
    public CloseButton closeButton;
    public RelativeLayout.LayoutParams layoutParams;

    /**
     * Goes through ConnectUtils.post, so the view change runs in LoadingStateTask rather than
     * inline.
     */
    public void setLoading(boolean isLoading) {
        final boolean loading = isLoading;
        ConnectUtils.post(new LoadingStateTask(this, loading));
    }

    public void showErrorDialog() {
        if (!this.isFinishing()) {
            (new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert)).setMessage("An error occurred. Please try again later.").setPositiveButton("OK", new ErrorDialogClickListener(this)).create().show();
        }

    }

    @Override
    public void onBackPressed() {
        this.dismiss();
    }

    @Override
    public void onClick(View view) {
        this.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Window features must be requested before super.onCreate adds content; 1 is the no-title
        // feature.
        this.requestWindowFeature(1);
        super.onCreate(bundle);
        // 1024 makes the window full-screen, and 16777216 turns on hardware acceleration.
        this.getWindow().setFlags(1024, 1024);
        this.getWindow().setFlags(16777216, 16777216);
        // Colour 0 is fully transparent, so whatever lies behind the activity shows through.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        this.rootLayout = new RelativeLayout(this);
        this.rootLayout.setLayoutParams(this.layoutParams);
        this.rootLayout.setBackgroundColor(0);
        this.progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleLarge);
        // Wrap-content in both directions, with layout rule 13 centring it in its RelativeLayout
        // parent.
        this.progressBar.setLayoutParams(MessageHelper.createLayoutParams(-2, -2, 13));
        this.closeButton = new CloseButton(this);
        this.closeButton.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Throws NullPointerException on start if TrackingManager.instance has not been set.
        Objects.requireNonNull(TrackingManager.instance);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void dismiss() {
    }


}
