/*
 * Activity-result callback that finishes MainActivity only when the launched activity returned
 * RESULT_OK (-1); any other code, including RESULT_CANCELED (0), leaves MainActivity open.
 */
package app.ui.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.prirara.whatsapp.status.saver.download.ui.activity.MainActivity;

import java.util.Objects;

// 该类用于在活动结果回调中处理主活动的结束逻辑
public final class MainResultFinishCallback implements ActivityResultCallback {
    public final MainActivity activity; // 关联的主活动

    // 构造函数，传入主活动实例
    public MainResultFinishCallback(MainActivity mainActivity) {
        this.activity = mainActivity; // 初始化主活动实例
    }

    // 处理活动结果回调
    @Override
    public final void onActivityResult(Object result) {
        MainActivity activity = this.activity; // 获取当前活动
        // The cast requires the launcher to use a contract whose output is ActivityResult, such as
        // StartActivityForResult; any other type throws ClassCastException.
        ActivityResult activityResult = (ActivityResult) result; // 强制转换结果对象
        Objects.requireNonNull(activity); // 检查活动是否为空
        // 如果结果码为 RESULT_OK
        if (activityResult.getResultCode() == -1) {
            activity.finish(); // 结束当前活动
        }
    }
}
