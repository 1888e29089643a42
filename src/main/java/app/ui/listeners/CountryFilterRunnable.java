package app.ui.listeners;

import android.text.TextUtils;

import com.prirara.whatsapp.status.saver.download.ui.activity.CountryActivity;

import app.country.data.model.Country;

import java.util.ArrayList;

/**
 * Filters countries by the query and hands the result to the UI thread to display.
 */
public final class CountryFilterRunnable implements Runnable {
    public final CountryActivity activity;
    public final String query;

    @Override
    public final void run() {
        CountryActivity countryActivity = this.activity;
        String str = this.query;
        // Until countries is loaded nothing is posted, so the list stays as it is.
        if (countryActivity.countries != null) {
            ArrayList arrayList = new ArrayList();
            // A null or empty query shows every country.
            if (TextUtils.isEmpty(str)) {
                arrayList.addAll(countryActivity.countries);
            } else {
                for (Country next : countryActivity.countries) {
                    // Case-insensitive substring match on the name in the default locale, e.g.
                    // "ind" matches "India".
                    if (next.name.toLowerCase().contains(str.toLowerCase())) {
                        arrayList.add(next);
                    }
                }
            }
            // A new list each time, so the adapter never holds the activity's source list.
            countryActivity.runOnUiThread(new CountryListUpdateRunnable(countryActivity, arrayList));
        }
    }

    public CountryFilterRunnable(CountryActivity countryActivity, String str) {
        this.activity = countryActivity;
        this.query = str;
    }
}
