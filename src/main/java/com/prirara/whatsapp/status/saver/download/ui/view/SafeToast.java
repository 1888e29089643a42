/*
 * Shows toasts whose internal message handler is swapped, through reflection, for a wrapper that
 * catches window bad-token errors. The static block locates the toast's private mTN object and its
 * mHandler field once. makeSafeToast then builds a toast, replaces that handler with a SafeHandler
 * around the original, and shows it.
 */
package com.prirara.whatsapp.status.saver.download.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;

public class SafeToast {

    public static Field tnField;
    public static Field handlerField;

    static {
        try {

            // If either field cannot be found, the fields stay null. makeSafeToast then hits an
            // exception inside its own catch block and shows an unwrapped toast.
            tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            handlerField = tnField.getType().getDeclaredField("mHandler");
            handlerField.setAccessible(true);

        } catch (Exception e) {
            e.getMessage();
        }
    }

    // Wraps the toast's internal handler so a BadTokenException while showing does not crash the app.
    public static Toast makeSafeToast(Context context, CharSequence text, int duration) {
        Toast toast = Toast.makeText(context.getApplicationContext(), text, duration);
        try {
            Object tn = tnField.get(toast);
            Handler preHandler = (Handler) handlerField.get(tn);
            // No listener is passed here, so a caught bad-token error is only printed.
            handlerField.set(tn, new SafeHandler(toast, preHandler, null));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        toast.setDuration(duration);
        toast.setText(text);
        toast.show();
        return toast;
    }


    public interface BadTokenListener {
        void onBadTokenCaught(@NonNull Toast toast);
    }

    public static class SafeHandler extends Handler {
        public Handler mOriginImpl;
        public BadTokenListener mBadTokenListener;
        public Toast mToast;

        public SafeHandler(Toast toast, Handler handler, BadTokenListener listener) {
            mToast = toast;
            mOriginImpl = handler;
            mBadTokenListener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                // Every message is delegated to the original handler. Only BadTokenException is
                // caught; other exceptions still propagate.
                mOriginImpl.handleMessage(msg);
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
                if (mBadTokenListener != null) {
                    mBadTokenListener.onBadTokenCaught(mToast);
                }
            }
        }
    }
}
