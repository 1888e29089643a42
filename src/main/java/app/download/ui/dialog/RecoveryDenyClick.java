/*
 * Deny handler for the recovery feature prompt: it logs a "no" analytics event and pops the top
 * entry of the host activity's fragment back stack, without opening any other screen.
 */
package app.download.ui.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.prirara.whatsapp.status.saver.download.ui.dialog.NewRecoveryFunctionDialog;

import com.app.sdk.common.analytics.AnalyticsHelper;

public final class RecoveryDenyClick implements View.OnClickListener {  public final NewRecoveryFunctionDialog dialog;

    @Override
    public final void onClick(View view) {
        NewRecoveryFunctionDialog dialog = this.dialog;
        NewRecoveryFunctionDialog.Companion companion = NewRecoveryFunctionDialog.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
        AnalyticsHelper.logEventWithLabel("noti_permission", "no");
        // The activity or its fragment manager may be absent, and then nothing is popped. Any
        // exception is printed instead of being thrown into the click dispatch.
        try {
            FragmentActivity activity = dialog.getActivity();
            if (activity != null) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    supportFragmentManager.popBackStack();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RecoveryDenyClick(NewRecoveryFunctionDialog dialog) {
        this.dialog = dialog;
    }}
