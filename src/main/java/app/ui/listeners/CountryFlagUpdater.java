package app.ui.listeners;

import com.prirara.whatsapp.status.saver.download.databinding.ActivityDirectChatBinding;
import com.prirara.whatsapp.status.saver.download.ui.activity.BaseActivity;
import com.prirara.whatsapp.status.saver.download.ui.activity.DirectChatActivity;

import h.d.utils.a;

/**
 * Fills the direct chat header with the chosen country. It must run on the UI thread because it
 * touches views.
 */
public final class CountryFlagUpdater implements Runnable {
   public final DirectChatActivity activity;
   public final h.q.a.a.f_2 country;

   public CountryFlagUpdater(DirectChatActivity activity, h.q.a.a.f_2 country) {
      this.activity = activity;
      this.country = country;
   }

   @Override
   public final void run() {
      BaseActivity activity = this.activity;
      h.q.a.a.f_2 country = this.country;
      ((ActivityDirectChatBinding) activity.binding).ivCountryFlag.setImageResource(country.f);
      ((ActivityDirectChatBinding) activity.binding).tvCountryCode.setText(a.m0("+ ").append(country.b).toString());
   }
}
