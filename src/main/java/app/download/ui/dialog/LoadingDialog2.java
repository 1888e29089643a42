/*
 * Dialog with the ScreensDialogTheme style that shows a layout resource the caller chooses.
 */
package app.download.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import com.prirara.whatsapp.status.saver.download.R;

public class LoadingDialog2 extends Dialog {
    public static LoadingDialog2 instance;

    public LoadingDialog2(Activity activity, @LayoutRes int i) {
        super(activity, R.style.ScreensDialogTheme);
        setContentView(LayoutInflater.from(getContext()).inflate(i, null));
        // Back presses and outside touches cannot close it, so code must call dismiss itself.
        setCancelable(false);
    }
}
