/*
 * Touch listener on the survey's text field that stops the parent view from intercepting touches
 * while the field's text extends beyond its visible area. It never consumes the event.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.prirara.whatsapp.status.saver.download.databinding.ActivitySurveyBinding;
import com.prirara.whatsapp.status.saver.download.ui.activity.SurveyActivity;

public final class SurveyScrollTouchListener implements View.OnTouchListener {
    public final SurveyActivity surveyActivity;

    public SurveyScrollTouchListener(SurveyActivity surveyActivity) {
        this.surveyActivity = surveyActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SurveyActivity surveyActivity = this.surveyActivity;
        int scrollY = ((ActivitySurveyBinding) surveyActivity.binding).editText.getScrollY();
        // height is the text layout height minus the visible text area, which is the view height
        // less top and bottom compound padding. Example: a 500 px layout in a 200 px view with 20
        // px padding on each side gives 500 - 160 = 340.
        int height = ((ActivitySurveyBinding) surveyActivity.binding).editText.getLayout().getHeight() - ((((ActivitySurveyBinding) surveyActivity.binding).editText.getHeight() - ((ActivitySurveyBinding) surveyActivity.binding).editText.getCompoundPaddingTop()) - ((ActivitySurveyBinding) surveyActivity.binding).editText.getCompoundPaddingBottom());
        // While the text field can scroll its own content, keep the parent from stealing the touch
        boolean canScroll = false;
        if (height != 0) {
            // The check fails only when scrollY is at most 0 and at least height - 1. With height
            // 340, any scroll position sets canScroll. Text shorter than the field gives a
            // negative height, and at scrollY 0 nothing is blocked.
            if (!(scrollY <= 0 && scrollY >= height - 1)) {
                canScroll = true;
            }
        }
        if (canScroll) {
            ((ActivitySurveyBinding) surveyActivity.binding).editText.getParent().requestDisallowInterceptTouchEvent(true);
            // Action 1 is ACTION_UP. On release the parent may intercept again for the next
            // gesture.
            if (motionEvent.getAction() == 1) {
                ((ActivitySurveyBinding) surveyActivity.binding).editText.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false lets the text field still handle the touch itself.
        return false;
    }
}
