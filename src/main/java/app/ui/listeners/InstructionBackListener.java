/*
 * Back button handler for the instruction screen; it calls onBackPressed, so a click behaves just
 * like the system back action.
 */
package app.ui.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.prirara.whatsapp.status.saver.download.ui.activity.InstructionActivity;

public final class InstructionBackListener implements View.OnClickListener {
   public final InstructionActivity activity;

   public InstructionBackListener(InstructionActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      ComponentActivity activity = this.activity;
      activity.onBackPressed();
   }
}
