/*
 * Activity-result callback for MainActivity that ignores the returned result and always calls
 * showJoinSurveyIfDue, so the survey check runs after every return from the launched activity,
 * whatever its result code.
 */
package app.ui.listeners;

import androidx.activity.result.ActivityResultCallback;

import com.prirara.whatsapp.status.saver.download.ui.activity.MainActivity;

// 主活动结果回调类，处理从其他活动返回时的结果
public final class MainActivityResultCallback implements ActivityResultCallback {
    public final MainActivity activity; // 关联的主活动

    // 构造函数，传入主活动
    public MainActivityResultCallback(MainActivity mainActivity) {
        this.activity = mainActivity; // 初始化主活动
    }

    // 处理活动结果的回调方法
    @Override
    public final void onActivityResult(Object result) {
        MainActivity activity = this.activity; // 获取主活动
        activity.showJoinSurveyIfDue(); // 显示需要参与的调查
    }
}
