/*
 * Shows a chosen country on the direct-chat screen by setting the flag image and the dial-code
 * label; CountryLoadTask posts it with runOnUiThread because it touches views.
 */
package app.ui.listeners;

import com.prirara.whatsapp.status.saver.download.databinding.ActivityDirectChatBinding;
import com.prirara.whatsapp.status.saver.download.ui.activity.BaseActivity;
import com.prirara.whatsapp.status.saver.download.ui.activity.DirectChatActivity;

import app.country.data.model.Country;
import h.d.utils.MessageHelper;

public final class CountryFlagUpdater implements Runnable {
   public final DirectChatActivity activity;
   public final Country country;

   public CountryFlagUpdater(DirectChatActivity activity, Country country) {
      this.activity = activity;
      this.country = country;
   }

   @Override
   public final void run() {
      BaseActivity activity = this.activity;
      // The label is "+ " followed by dialCode, so a dial code of 44 shows as "+ 44".
      Country country = this.country;
      ((ActivityDirectChatBinding) activity.binding).ivCountryFlag.setImageResource(country.flagResId);
      ((ActivityDirectChatBinding) activity.binding).tvCountryCode.setText(MessageHelper.newBuilderFromString("+ ").append(country.dialCode).toString());
   }
}
