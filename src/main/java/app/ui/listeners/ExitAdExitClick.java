/*
 * Exit button handler for ExitAdActivity: it logs exit_tools_click with label exit only while
 * toolsLayout is visible, then always closes the activity with result code -1, Activity.RESULT_OK.
 */
package app.ui.listeners;

import android.view.View;

import com.app.sdk.common.analytics.AnalyticsHelper;
import com.prirara.whatsapp.status.saver.download.databinding.ActivityExitAdBinding;
import com.prirara.whatsapp.status.saver.download.ui.activity.ExitAdActivity;

// 该类用于处理退出广告页面中的“退出”按钮点击事件
public final class ExitAdExitClick implements View.OnClickListener {
    public final ExitAdActivity activity; // 与该点击事件相关的活动实例

    // 构造函数，用于初始化活动实例
    public ExitAdExitClick(ExitAdActivity exitAdActivity) {
        this.activity = exitAdActivity; // 初始化活动实例
    }

    // 处理点击事件的方法
    @Override
    public final void onClick(View view) {
        ExitAdActivity activity = this.activity; // 获取活动实例
        // 如果工具布局可见，记录点击事件
        if (((ActivityExitAdBinding) activity.binding).toolsLayout.getVisibility() == 0) {
            AnalyticsHelper.logEventWithLabel("exit_tools_click", "exit"); // 记录点击事件
        }
        // -1 is the same code MainResultFinishCallback tests for before finishing MainActivity;
        // set before finish so the caller receives it.
        activity.setResult(-1); // 设置结果为完成
        activity.finish(); // 结束当前活动
    }
}
