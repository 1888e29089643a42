/*
 * Filters the country screen's list with a case-insensitive substring match on country names. The
 * result is posted to the UI thread, where CountryListUpdateRunnable swaps it into the adapter.
 */
package app.ui.listeners;

import android.text.TextUtils;

import com.prirara.whatsapp.status.saver.download.ui.activity.CountryActivity;

import app.country.data.model.Country;

import java.util.ArrayList;

public final class CountryFilterRunnable implements Runnable {
    public final CountryActivity activity;
    public final String query;

    @Override
    public final void run() {
        CountryActivity countryActivity = this.activity;
        String query = this.query;
        // With no loaded country list, nothing is built and no update is posted.
        if (countryActivity.countries != null) {
            ArrayList filtered = new ArrayList();
            // TextUtils.isEmpty treats null and "" alike, so either one shows every country.
            if (TextUtils.isEmpty(query)) {
                filtered.addAll(countryActivity.countries);
            } else {
                for (Country country : countryActivity.countries) {
                    // Both sides are lowercased, so the query "IN" matches both "India" and
                    // "Argentina".
                    if (country.name.toLowerCase().contains(query.toLowerCase())) {
                        filtered.add(country);
                    }
                }
            }
            countryActivity.runOnUiThread(new CountryListUpdateRunnable(countryActivity, filtered));
        }
    }

    public CountryFilterRunnable(CountryActivity countryActivity, String query) {
        this.activity = countryActivity;
        this.query = query;
    }
}
