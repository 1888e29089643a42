package app.util;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.ui.view.toast.SafeToastContext;

import app.ui.media.toast.ToastInjector;

public class ToastUtil {

    public static final int DURATION_SHORT = Toast.LENGTH_SHORT;
    public static final int DURATION_LONG = Toast.LENGTH_LONG;

    static Handler sHandler = new Handler(Looper.getMainLooper());

    /**
     * 显示 Toast。
     *
     * @param msg  显示的字符串资源
     * @param duration 显示时间
     */
    public static void showToast(@StringRes int msg, final int duration) {
        // MyApp.appInstance must be set before the first call.
        final CharSequence text = MyApp.appInstance.getResources().getText(msg);
        showToast(text.toString(), duration);
    }

    /**
     * 显示 Toast。
     *
     * @param text 显示的字符串
     * @param duration 显示时间
     */
    @SuppressLint("ShowToast")
    public static void showToast(final CharSequence text, final int duration) {
        final MyApp appContext = MyApp.appInstance;
        // Always built on the application context, so callers need no Activity.
        Toast toast = Toast.makeText(appContext, text, duration);
        // 为 Toast 的视图设置安全的 Context 后显示
        ToastInjector.setViewContext(toast.getView(), new SafeToastContext(appContext, toast));
        // Shows the toast held by a ToastInjector wrapping this same toast.
        new ToastInjector(appContext, toast).toast.show();
    }

    /**
     * 显示格式化字符串的 Toast。
     *
     * @param format 显示的字符串，支持String.format()作用的占位符
     * @param duration 显示时间
     * @param args 支持String.format()作用的占位符的参数值
     */
    public static void showFormattedToast(String format, final int duration, Object... args) {
        // Uses the default locale, so number and date formats follow the device.
        showToast(String.format(format, args), duration);
    }


}
