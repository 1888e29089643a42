/*
 * Replaces the country adapter's list with a filtered one and redraws every row;
 * CountryFilterRunnable posts it to the UI thread.
 */
package app.ui.listeners;

import com.prirara.whatsapp.status.saver.download.adapter.CountryRvAdapter;
import com.prirara.whatsapp.status.saver.download.ui.activity.CountryActivity;

import java.util.ArrayList;

public final class CountryListUpdateRunnable implements Runnable {
    public final CountryActivity activity;
    public final ArrayList filteredList;

    @Override
    public final void run() {
        CountryActivity countryActivity = this.activity;
        ArrayList filteredList = this.filteredList;
        // Expects the adapter that CountrySetupRunnable creates to exist already.
        CountryRvAdapter countryRvAdapter = countryActivity.adapter;
        // The list object itself is stored, so later changes to it show up in the adapter.
        countryRvAdapter.countries = filteredList;
        countryRvAdapter.notifyDataSetChanged();
    }

    public CountryListUpdateRunnable(CountryActivity countryActivity, ArrayList filteredList) {
        this.activity = countryActivity;
        this.filteredList = filteredList;
    }
}
