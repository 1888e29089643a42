/*
 * Loads the country list, picks the country that matches the device locale or else US, and posts a
 * CountryFlagUpdater with that choice to the UI thread.
 */
package app.ui.listeners;

import com.prirara.whatsapp.status.saver.download.ui.activity.DirectChatActivity;

import app.country.data.model.Country;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;

public final class CountryLoadTask implements Runnable {
   public final DirectChatActivity activity;

   public CountryLoadTask(DirectChatActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      DirectChatActivity activity = this.activity;
      ArrayList list = new ArrayList<>();
      try {
         Country.load(activity, 3);
         list.addAll(Country.getAll());
      } catch (IOException | JSONException e) {
         e.printStackTrace();
      }
      if (list.size() > 0) {
         Country country = null;
         // Prefer the device's country, fall back to US
         for (Country candidate : (ArrayList<Country>) list) {
            if (candidate.code.equals("US")) {
               country = candidate;
            }
            // For example, with locale FR a list of US then FR ends on FR, while a list with no FR
            // entry ends holding US.
            if (candidate.code.equals(activity.getResources().getConfiguration().locale.getCountry())) {
               country = candidate;
               break;
            }
         }
         if (country != null) {
            activity.runOnUiThread(new CountryFlagUpdater(activity, country));
         }
         return;
      }
   }
}
