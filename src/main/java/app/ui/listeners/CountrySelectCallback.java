/*
 * Handles a country picked in the list. It stores the country in the shared AppState.sCountry,
 * then finishes the activity with result code 81.
 */
package app.ui.listeners;

import com.prirara.whatsapp.status.saver.download.adapter.CountryRvAdapter;
import com.prirara.whatsapp.status.saver.download.ui.activity.CountryActivity;

import app.media.state.AppState;
import app.country.data.model.Country;

public final class CountrySelectCallback implements CountryRvAdapter.CountrySelectListener {
    public final CountryActivity countryActivity;

    public CountrySelectCallback(CountryActivity countryActivity) {
        this.countryActivity = countryActivity;
    }

    @Override
    public final void onSelected(int i, Country country) {
        CountryActivity countryActivity = this.countryActivity;
        // Writing under AppState.lock lets readers that also synchronise on that lock see the new
        // country.
        synchronized (AppState.lock) {
            AppState.sCountry = country;
        }
        countryActivity.setResult(81);
        countryActivity.finish();
    }
}
