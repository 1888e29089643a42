package app.ui.listeners;

import com.prirara.whatsapp.status.saver.download.ui.activity.DirectChatActivity;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;

/**
 * Loads the country list and posts the chosen country to the UI thread, since views are updated
 * there.
 */
public final class CountryLoadTask implements Runnable {
   public final DirectChatActivity activity;

   public CountryLoadTask(DirectChatActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      DirectChatActivity activity = this.activity;
      ArrayList list = new ArrayList<>();
      // A load error is printed and leaves the list empty, so nothing on screen changes.
      try {
         h.q.a.a.f_2.c(activity, 3);
         list.addAll(h.q.a.a.f_2.b());
      } catch (IOException | JSONException e) {
         e.printStackTrace();
      }
      if (list.size() > 0) {
         h.q.a.a.f_2 country = null;
         // Prefer the device's country, fall back to US
         for (h.q.a.a.f_2 candidate : (ArrayList<h.q.a.a.f_2>) list) {
            if (candidate.d.equals("US")) {
               country = candidate;
            }
            if (candidate.d.equals(activity.getResources().getConfiguration().locale.getCountry())) {
               country = candidate;
               break;
            }
         }
         if (country != null) {
            String message = "initCountryFlagAndCode: " + country;
            activity.runOnUiThread(new CountryFlagUpdater(activity, country));
         }
         return;
      }
   }
}
