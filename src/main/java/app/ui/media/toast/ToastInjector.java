package app.ui.media.toast;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * Holds a toast whose view was given a safe context (see SafeToastContext), so that showing it
 * cannot crash the app when its window can't be added.
 */
public final class ToastInjector {
    public final Toast toast;

    public ToastInjector(Context context, Toast toast) {
        this.toast = toast;
    }

    /**
     * Gives the toast's view the context that its window manager is looked up from. Text toasts
     * have no view from Android 11 on; nothing is done then.
     */
    public static void setViewContext(View view, Context context) {
        if (view == null) {
            return;
        }
        try {
            Field field = View.class.getDeclaredField("mContext");
            field.setAccessible(true);
            field.set(view, context);
        } catch (Throwable ignored) {
            // The view keeps its own context.
        }
    }
}
