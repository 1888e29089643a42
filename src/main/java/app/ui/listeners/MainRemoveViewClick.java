/*
 * Click handler that removes a ColoredPopupLayout overlay from MainActivity's contentLayout and,
 * when a Window was supplied, resets the status bar: system UI flags are reset to light status bar
 * only, the window draws the system bar background and the status bar colour becomes transparent.
 */
package app.ui.listeners;

import android.view.View;
import android.view.Window;

import app.ui.media.ColoredPopupLayout;
import com.prirara.whatsapp.status.saver.download.databinding.ActivityMainBinding;
import com.prirara.whatsapp.status.saver.download.ui.activity.BaseActivity;
import com.prirara.whatsapp.status.saver.download.ui.activity.MainActivity;

// 处理主界面移除视图点击事件的监听器
public final class MainRemoveViewClick implements View.OnClickListener {
    public final MainActivity activity; // 与此监听器关联的主活动
    public final ColoredPopupLayout overlay; // 需要移除的覆盖视图
    public final Window window; // 当前窗口

    // 构造函数，接收主活动、覆盖视图和窗口作为参数
    public MainRemoveViewClick(MainActivity activity, ColoredPopupLayout overlay, Window window) {
        this.activity = activity; // 初始化活动
        this.overlay = overlay; // 初始化覆盖视图
        this.window = window; // 初始化窗口
    }

    // 处理视图点击事件，移除覆盖视图和恢复系统窗口属性
    @Override
    public final void onClick(View view) {
        BaseActivity activity = this.activity; // 获取主活动
        ColoredPopupLayout overlay = this.overlay; // 获取覆盖视图
        Window window = this.window; // 获取窗口
        // 从内容布局中移除覆盖视图
        ((ActivityMainBinding) activity.binding).contentLayout.removeView(overlay); // 移除覆盖视图
        // A null window skips only the status bar reset; the overlay is still removed first.
        if (window != null) { // 如果窗口不为空
            // 恢复系统窗口属性
            window.getDecorView().setSystemUiVisibility(0); // 设置系统可见性
            window.getDecorView().setSystemUiVisibility(8192); // 浅色状态栏（深色图标）
            window.addFlags(Integer.MIN_VALUE); // 添加 FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            // setStatusBarColor only takes effect with the flag added on the previous line, so
            // that step must come first.
            window.setStatusBarColor(0); // 设置状态栏颜色为透明
        }
    }
}
