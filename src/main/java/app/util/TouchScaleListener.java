/*
 * Gives views a press effect by shrinking them to 96 percent while touched and restoring full size
 * on release or cancel.
 */
package app.util;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

public class TouchScaleListener implements View.OnTouchListener {

  /**
   * 设置触摸缩放.
   *
   * @param views 需要设置的视图
   */
  public static void setTouchScale(View... views) {
    // One listener instance is shared by all views, and null views are skipped.
    TouchScaleListener listener = new TouchScaleListener();
    for (View view : views) {
      if (view != null) {
        view.setOnTouchListener(listener);
      }
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        v.setScaleX(0.96f);
        v.setScaleY(0.96f);
        break;
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        v.setScaleX(1f);
        v.setScaleY(1f);
        break;
    }
    // Returning false leaves the event unconsumed, so clicks still fire.
    return false;
  }
}
