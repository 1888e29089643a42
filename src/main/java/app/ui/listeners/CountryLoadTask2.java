/*
 * Runnable that loads the country list, orders it by name and hands it to the country screen. Load
 * errors are printed and swallowed, leaving an empty list, so the screen is still set up. The
 * sorted list replaces countryActivity.countries before the setup runnable is posted with
 * runOnUiThread.
 */
package app.ui.listeners;

import com.prirara.whatsapp.status.saver.download.ui.activity.CountryActivity;
import com.prirara.whatsapp.status.saver.download.ui.activity.CountryNameComparator;

import app.country.data.model.Country;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

import org.json.JSONException;

public final class CountryLoadTask2 implements Runnable {
    public final CountryActivity countryActivity;

    public CountryLoadTask2(CountryActivity countryActivity) {
        this.countryActivity = countryActivity;
    }

    @Override
    public final void run() {
        CountryActivity countryActivity = this.countryActivity;
        ArrayList countries = new ArrayList();
        try {
            // If load throws, getAll is skipped and the list stays empty.
            Country.load(countryActivity, 3);
            countries.addAll(Country.getAll());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sort the countries by name
        TreeMap countriesByName = new TreeMap(new CountryNameComparator(countryActivity));
        // The map is keyed by name. If the comparator treats two countries' names as equal, only
        // the last one put is kept.
        Iterator it = countries.iterator();
        while (it.hasNext()) {
            Country country = (Country) it.next();
            countriesByName.put(country.name, country);
        }
        // values() comes out in the comparator's order, and that ordering gives the sorted list.
        countryActivity.countries = new ArrayList(countriesByName.values());
        // The list is assigned before the setup step is posted, so the UI-thread runnable sees the
        // new list.
        countryActivity.runOnUiThread(new CountrySetupRunnable(countryActivity));
    }
}
