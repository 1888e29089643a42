/*
 * Allow handler for the recovery feature prompt: it logs the choice to analytics, pops the top
 * entry of the host activity's fragment back stack, and then starts the home screen through the
 * dialog.
 */
package app.download.ui.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.prirara.whatsapp.status.saver.download.ui.activity.HomeActivity;
import com.prirara.whatsapp.status.saver.download.ui.dialog.NewRecoveryFunctionDialog;

import com.app.sdk.common.analytics.AnalyticsHelper;

public final class RecoveryAllowClick implements View.OnClickListener {  public final NewRecoveryFunctionDialog dialog;

    @Override
    public final void onClick(View view) {
        NewRecoveryFunctionDialog dialog = this.dialog;
        NewRecoveryFunctionDialog.Companion companion = NewRecoveryFunctionDialog.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
        // The label "try" sets this choice apart from the deny handler's "no" under the same event
        // name.
        AnalyticsHelper.logEventWithLabel("noti_permission", "try");
        // Any exception from popping the back stack is printed and swallowed, so the home screen
        // is still started afterwards.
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
        // The activity is read again after the pop. If it is null, no calling intent is built and
        // nothing starts.
        FragmentActivity hostActivity = dialog.getActivity();
        if (hostActivity != null) {
            dialog.startActivity(HomeActivity.Companion.getCallingIntent(hostActivity));
        }
    }

    public RecoveryAllowClick(NewRecoveryFunctionDialog dialog) {
        this.dialog = dialog;
    }}
