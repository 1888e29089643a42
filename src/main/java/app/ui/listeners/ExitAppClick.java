/*
 * Exit-app handler for ExitAdActivity: the static flag adEnabled gates a single exit_app analytics
 * event, and the activity always closes with RESULT_OK (-1) whether or not the event fired.
 */
package app.ui.listeners;

import android.view.View;

import com.app.sdk.common.analytics.AnalyticsHelper;
import com.prirara.whatsapp.status.saver.download.ui.activity.ExitAdActivity;

import java.util.Objects;

// 该类用于处理退出应用的点击事件
public final class ExitAppClick implements View.OnClickListener {
    public final ExitAdActivity activity; // 关联的退出广告活动

    // 构造方法，接收退出广告活动实例
    public ExitAppClick(ExitAdActivity exitAdActivity) {
        this.activity = exitAdActivity; // 初始化关联的活动
    }

    // 处理点击事件
    @Override
    public final void onClick(View view) {
        ExitAdActivity activity = this.activity; // 获取当前活动实例
        Objects.requireNonNull(activity); // 检查活动实例是否为空
        // 如果广告是启用状态
        if (ExitAdActivity.adEnabled) {
            // Clearing the flag before logging makes the event one-shot across all ExitAdActivity
            // instances, because the flag is static; later clicks log nothing while it stays
            // false.
            ExitAdActivity.adEnabled = false; // 禁用广告
            AnalyticsHelper.logEventWithLabel("exit_tools_click", "exit_app"); // 记录退出应用的事件
        }
        activity.setResult(-1); // 设置结果为完成
        activity.finish(); // 结束当前活动
    }
}
