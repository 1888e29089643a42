package lib.common.app.kit.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch listener that consumes nothing, so the view's own touch and click handling go on as usual.
 */
public class NoOpTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
