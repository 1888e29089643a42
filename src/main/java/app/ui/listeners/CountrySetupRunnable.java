/*
 * Builds the country list screen. It creates a new adapter over the activity's full country list,
 * attaches a selection callback bound to the activity, and gives the list view a vertical linear
 * layout.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.prirara.whatsapp.status.saver.download.adapter.CountryRvAdapter;
import com.prirara.whatsapp.status.saver.download.databinding.ActivityCountryBinding;
import com.prirara.whatsapp.status.saver.download.ui.activity.CountryActivity;

public final class CountrySetupRunnable implements Runnable {
    public final CountryActivity activity;

    @Override
    public final void run() {
        CountryActivity countryActivity = this.activity;
        CountryRvAdapter countryRvAdapter = new CountryRvAdapter(countryActivity.countries);
        // This is stored on the activity before setAdapter below, which reads the field back;
        // CountryListUpdateRunnable also relies on it being set.
        countryActivity.adapter = countryRvAdapter;
        countryRvAdapter.countrySelectListener = new CountrySelectCallback(countryActivity);
        ((ActivityCountryBinding) countryActivity.binding).countryList.setLayoutManager(new LinearLayoutManager(countryActivity));
        ((ActivityCountryBinding) countryActivity.binding).countryList.setAdapter(countryActivity.adapter);
    }

    public CountrySetupRunnable(CountryActivity countryActivity) {
        this.activity = countryActivity;
    }
}
