/*
 * Click handler that switches the direct-chat activity to the tab with id R.id.tab_gbwa by calling
 * selectTab; its only state is the activity reference.
 */
package app.ui.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.ui.activity.DirectChatActivity;

public final class DirectChatClickListener implements View.OnClickListener {
   public final DirectChatActivity activity;

   public DirectChatClickListener(DirectChatActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.selectTab(R.id.tab_gbwa);
   }
}
