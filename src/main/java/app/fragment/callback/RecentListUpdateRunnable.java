/*
 * UI-thread step that shows a loaded list of recent statuses in RecentFragment. An empty list
 * triggers a one-time guide overlay on MainActivity placed near the floating button, and the shown
 * state is kept both in an activity field and in preferences. A non-empty list removes the
 * fragment's empty view, records the first successful load once in preferences and analytics, and
 * calls onDataLoaded.
 */
package app.fragment.callback;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.ads.helper.StatusLoadFlags;
import app.ui.listeners.MainRemoveViewClick;
import app.ui.media.ColoredPopupLayout;

import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.databinding.ActivityMainBinding;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.ui.activity.MainActivity;
import com.prirara.whatsapp.status.saver.download.ui.fragment.RecentFragment;

import com.app.sdk.common.analytics.AnalyticsHelper;

import java.util.List;

public final class RecentListUpdateRunnable implements Runnable {

    public final RecentFragment fragment;
    public final List         list;

    public RecentListUpdateRunnable(RecentFragment recentFragment, List list) {
        this.fragment = recentFragment;
        this.list = list;
    }

    @Override
    public final void run() {
        RecentFragment fragment = this.fragment;
        List list = this.list;
        // The adapter receives the new list before either branch runs, so an empty list also
        // clears any old rows.
        fragment.adapter.setNewData(list);
        if (list.isEmpty()) {
            // The fragment must be hosted by MainActivity here, or this cast throws.
            MainActivity activity = (MainActivity) fragment.getActivity();
            // No statuses found: show the switch-app guide once
            if (!activity.switchAppShown) {
                Window window = activity.getWindow();
                if (window != null) {
                    // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which the window
                    // needs before setStatusBarColor takes effect.
                    window.addFlags(Integer.MIN_VALUE);
                    window.setStatusBarColor(activity.getResources().getColor(R.color.main_guide_status_bar));
                }
                // Setting the field and saving the preference keep the guide to a single showing;
                // commit writes the preference synchronously.
                activity.switchAppShown = true;
                SharedPreferences.Editor editor = DateHelper.getPrefsEditor(activity);
                editor.putBoolean("PRE_SWITCH_APP_SHOWN ", true);
                editor.commit();
                ColoredPopupLayout guideView = new ColoredPopupLayout(activity);
                int[] location = new int[2];
                ((ActivityMainBinding) activity.binding).floatingButton.getLocationInWindow(location);
                int x = location[0];
                int y = location[1];
                int left = location[0];
                ((ActivityMainBinding) activity.binding).floatingButton.getWidth();
                int top = location[1];
                ((ActivityMainBinding) activity.binding).floatingButton.getHeight();
                // Shifts the guide 17dp left of the anchor's window x; for example, an anchor at
                // 300px with dpToPxSystem(17) giving 51 yields offset 249.
                guideView.offset = x - DateHelper.dpToPxSystem(17.0F);
                // requestLayout makes the view lay itself out again with the new offset.
                guideView.requestLayout();
                guideView.setOnClickListener(new MainRemoveViewClick(activity, guideView, window));
                ((ActivityMainBinding) activity.binding).contentLayout.addView(guideView, -1, -1);
            }
        } else {
            View view = fragment.getEmptyView();
            // The empty view is detached from whatever parent holds it; if it has no parent,
            // nothing is removed.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // The flag is cleared and its false value saved, so success_status is logged at most
            // once while the flag stays false.
            if (StatusLoadFlags.firstLoadSucceeded) {
                StatusLoadFlags.firstLoadSucceeded = false;
                DateHelper.putBooleanPref(MyApp.getAppContext(), "PRE_FIRST_LOAD_STATUS_SUC", StatusLoadFlags.firstLoadSucceeded);
                AnalyticsHelper.logEvent("success_status");
            }
            fragment.onDataLoaded();
        }
    }
}
