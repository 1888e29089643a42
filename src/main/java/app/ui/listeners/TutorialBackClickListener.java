/*
 * Click listener that hands a tap to the tutorial activity's onBackPressed, so the view acts like
 * the system back key on that screen.
 */
package app.ui.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.ui.activity.TutorialActivity;

public final class TutorialBackClickListener implements View.OnClickListener {
    public final TutorialActivity tutorialActivity;

    public TutorialBackClickListener(TutorialActivity tutorialActivity) {
        this.tutorialActivity = tutorialActivity;
    }

    @Override
    public final void onClick(View view) {
        this.tutorialActivity.onBackPressed();
    }
}
