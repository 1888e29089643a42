/*
 * Cancel button handler for ExitAdActivity: it logs exit_tools_click with label cancel only while
 * toolsLayout is shown, then always closes the activity with result code 0, which is
 * Activity.RESULT_CANCELED.
 */
package app.ui.listeners;

import android.view.View;

import com.app.sdk.common.analytics.AnalyticsHelper;
import com.prirara.whatsapp.status.saver.download.databinding.ActivityExitAdBinding;
import com.prirara.whatsapp.status.saver.download.ui.activity.ExitAdActivity;

// 在退出广告页面点击取消按钮的行为类
public final class ExitAdCancelClick implements View.OnClickListener {
    public final ExitAdActivity activity; // 关联的退出广告活动

    // 构造函数，用于初始化活动
    public ExitAdCancelClick(ExitAdActivity exitAdActivity) {
        this.activity = exitAdActivity; // 将传入的活动赋值给成员变量
    }

    // 处理点击事件
    @Override
    public final void onClick(View view) {
        ExitAdActivity activity = this.activity; // 获取当前的退出广告活动
        // 检查工具布局是否可见
        if (((ActivityExitAdBinding) activity.binding).toolsLayout.getVisibility() == 0) {
            // 记录取消事件到分析系统中
            AnalyticsHelper.logEventWithLabel("exit_tools_click", "cancel"); // 记录取消操作
        }
        // The result has to be set before finish for the launching caller to receive it.
        activity.setResult(0); // 设置活动结果为0，表示取消
        activity.finish(); // 结束当前活动
    }
}
