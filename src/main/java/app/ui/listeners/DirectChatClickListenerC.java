/*
 * Click handler that calls selectTab on the direct-chat activity with R.id.fl_content as the tab
 * id, and holds no state besides that activity.
 */
package app.ui.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.ui.activity.DirectChatActivity;

public final class DirectChatClickListenerC implements View.OnClickListener {
   public final DirectChatActivity activity;

   public DirectChatClickListenerC(DirectChatActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.selectTab(R.id.fl_content);
   }
}
