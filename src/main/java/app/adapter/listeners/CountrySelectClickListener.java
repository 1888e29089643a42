/*
 * Reports a tapped country row to the adapter's countrySelectListener with the stored position and
 * Country. The clicked view is not passed on, and nothing happens while no listener is set.
 */
package app.adapter.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.adapter.CountryRvAdapter;

import app.country.data.model.Country;

public final class CountrySelectClickListener implements View.OnClickListener {
  public final CountryRvAdapter adapter;

  public final Country country;

  public final int position;

  public CountrySelectClickListener(CountryRvAdapter adapter, int position, Country country) {
    this.adapter = adapter;
    this.position = position;
    this.country = country;
  }

  @Override
  public final void onClick(View v) {
    CountryRvAdapter.CountrySelectListener listener = adapter.countrySelectListener;
    if (listener != null) {
      listener.onSelected(position, country);
    }
  }
}
