/*
 * Click handler that asks the direct-chat activity to select the tab with id R.id.tab_wa; it keeps
 * only the activity it acts on.
 */
package app.ui.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.ui.activity.DirectChatActivity;

public final class DirectChatClickListenerB implements View.OnClickListener {
   public final DirectChatActivity activity;

   public DirectChatClickListenerB(DirectChatActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.selectTab(R.id.tab_wa);
   }
}
