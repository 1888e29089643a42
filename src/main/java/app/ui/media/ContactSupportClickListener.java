/*
 * Opens the customer service screen from the empty-state view. Each click logs enter_contact
 * labelled empty, then starts the intent from CustomerServiceActivity.createIntent with argument
 * 2, using the view's context.
 */
package app.ui.media;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.ui.activity.CustomerServiceActivity;
import com.prirara.whatsapp.status.saver.download.ui.view.NewRecentEmptyView;

import com.app.sdk.common.analytics.AnalyticsHelper;

import java.util.Objects;

public final class ContactSupportClickListener implements View.OnClickListener {
    public final NewRecentEmptyView emptyView;

    public ContactSupportClickListener(NewRecentEmptyView newRecentEmptyView) {
        this.emptyView = newRecentEmptyView;
    }

    @Override
    public final void onClick(View view) {
        NewRecentEmptyView newRecentEmptyView = this.emptyView;
        // A null view fails here with NullPointerException before any event is logged.
        Objects.requireNonNull(newRecentEmptyView);
        AnalyticsHelper.logEventWithLabel("enter_contact", "empty");
        newRecentEmptyView.getContext().startActivity(CustomerServiceActivity.createIntent(newRecentEmptyView.getContext(), 2));
    }
}
