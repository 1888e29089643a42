package com.prirara.whatsapp.status.saver.download.ui.view.toast;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Region;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

/**
 * A special ContextWrapper which can be used as a Context for the Toast class.
 *
 * Its application context hands out a wrapper of the WindowManager, so that an error
 * raised while the toast view is added (e.g. BadTokenException) is swallowed instead
 * of crashing the app.
 */
public final class SafeToastContext extends ContextWrapper {

    public static final int defaultFlags;

    /**
     * the toast shown with this context
     */
    @NonNull
    public Toast toast;

    static {
        defaultFlags = 0;
    }

    /**
     * @param base base context
     * @param toast the toast object
     */
    public SafeToastContext(@NonNull final Context base, @NonNull final Toast toast) {
        super(base);
        this.toast = toast;
    }

    @Override
    public Context getApplicationContext() {
        // Each call returns a new wrapper, so any window manager looked up through the application
        // context is always a new WindowManagerWrapper around the real one.
        return new ApplicationContextWrapper(getBaseContext().getApplicationContext());
    }

    /**
     * Wrapper for the application context
     */
    public final class ApplicationContextWrapper extends ContextWrapper {

        private ApplicationContextWrapper(@NonNull final Context base) {
            super(base);
        }

        @Override
        public Object getSystemService(@NonNull final String name) {
            // Only the window service is wrapped; every other service comes unchanged from the
            // real application context.
            if (Context.WINDOW_SERVICE.equals(name)) {
                return new WindowManagerWrapper((WindowManager) getBaseContext().getSystemService(name));
            }
            return super.getSystemService(name);
        }
    }

    /**
     * Wrapper for the WindowManager used by the view which prevents leaking errors:
     * if the view cannot be added, no exception gets thrown.
     */
    public final class WindowManagerWrapper implements WindowManager {
        private static final String TAG = "WindowManagerWrapper";

        @NonNull
        private final WindowManager base;

        private WindowManagerWrapper(@NonNull final WindowManager base) {
            this.base = base;
        }

        @Override
        public void addView(final View view, final ViewGroup.LayoutParams layoutParams) {
            // Any failure while adding the view is swallowed, so the caller cannot tell whether
            // the view was shown.
            try {
                base.addView(view, layoutParams);
            } catch (final WindowManager.BadTokenException e) {
                e.getMessage();
            } catch (final Throwable ignored) {
                // any other failure is ignored as well
            }
        }

        @Override
        public Display getDefaultDisplay() {
            return base.getDefaultDisplay();
        }

        /**
         * Unlike addView, removal and layout updates are not guarded, so their exceptions still
         * reach the caller.
         */
        @Override
        public void removeView(final View view) {
            base.removeView(view);
        }

        @Override
        public void removeViewImmediate(final View view) {
            base.removeViewImmediate(view);
        }

        @Override
        public void updateViewLayout(final View view, final ViewGroup.LayoutParams params) {
            base.updateViewLayout(view, params);
        }

        @Override
        public void requestAppKeyboardShortcuts(final KeyboardShortcutsReceiver receiver, final int deviceId) {
            base.requestAppKeyboardShortcuts(receiver, deviceId);
        }

        @Override
        public Region getCurrentImeTouchRegion() {
            return base.getCurrentImeTouchRegion();
        }
    }
}
