/*
 * Handles the Uri returned by a path permission request from BaseActivity. A null Uri counts as a
 * refusal and logs a no event; a non-null one is persisted and compared with
 * MediaFileUtils.getStatusTreeUri, where a match logs allow, may log finish_all_permission and
 * reports success to the activity's permissionCallback, while any other folder makes the activity
 * request the path again with the same callback. The event name follows MyApp.currentFolder: 3 or
 * 4 give parallel_path_permission, 7 gives clone_path_permission, everything else path_permission.
 */
package app.ui.listeners;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.app.sdk.common.analytics.AnalyticsHelper;
import app.media.callbacks.MediaFileUtils;
import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.model.helper.PermissionHelper;
import com.prirara.whatsapp.status.saver.download.ui.activity.BaseActivity;

import java.util.Objects;

// 处理路径权限结果的回调类
public final class PathPermissionResultCallback implements ActivityResultCallback {

    // 当前的活动实例
    public final BaseActivity activity;

    // 构造函数，接受活动实例
    public PathPermissionResultCallback(BaseActivity baseActivity) {
        this.activity = baseActivity; // 初始化活动实例
    }

    // 处理活动结果
    @Override
    public final void onActivityResult(Object result) {
        BaseActivity activity = this.activity; // 获取活动实例
        Uri uri = (Uri) result; // 强制转换结果为 Uri 类型
        Objects.requireNonNull(activity); // 确保活动实例不为空
        // On refusal permissionCallback is never invoked, so the requester gets no result on this
        // path.
        if (uri == null) { // 如果 URI 为空
            int currentFolder = MyApp.currentFolder; // 获取当前应用的状态
            // 根据状态记录分析数据
            if (currentFolder == 3 || currentFolder == 4) {
                AnalyticsHelper.logEventWithLabel("parallel_path_permission", "no"); // 记录并行路径权限的拒绝事件
            } else if (currentFolder != 7) {
                AnalyticsHelper.logEventWithLabel("path_permission", "no"); // 记录普通路径权限的拒绝事件
            } else {
                AnalyticsHelper.logEventWithLabel("clone_path_permission", "no"); // 记录克隆路径权限的拒绝事件
            }
        } else { // 如果 URI 不为空
            // Flag 3 is FLAG_GRANT_READ_URI_PERMISSION | FLAG_GRANT_WRITE_URI_PERMISSION (1 | 2);
            // a failure is only printed, and the comparison below still runs.
            try {
                // 获取持久权限
                activity.getContentResolver().takePersistableUriPermission(uri, 3); // 请求持久访问权限
            } catch (Exception e) { // 捕获异常
                e.printStackTrace(); // 打印异常信息
            }
            // 获取状态树 URI
            String statusTreeUri = MediaFileUtils.getStatusTreeUri();
            // 如果选中的 URI 与状态树 URI 相同
            if (uri.toString().equals(statusTreeUri)) {
                int currentFolder = MyApp.currentFolder; // 获取当前应用的状态
                // 根据状态记录分析数据
                if (currentFolder == 3 || currentFolder == 4) {
                    AnalyticsHelper.logEventWithLabel("parallel_path_permission", "allow"); // 记录并行路径权限的允许事件
                } else if (currentFolder != 7) {
                    AnalyticsHelper.logEventWithLabel("path_permission", "allow"); // 记录普通路径权限的允许事件
                } else {
                    AnalyticsHelper.logEventWithLabel("clone_path_permission", "allow"); // 记录克隆路径权限的允许事件
                }
                // 检查通知和存储权限
                if (PermissionHelper.isNotificationListenerEnabled() && PermissionHelper.hasStoragePermission()) {
                    // Logged on every matching pick while both checks pass, so it can repeat
                    // across requests.
                    AnalyticsHelper.logEvent("finish_all_permission"); // 记录所有权限已完成的事件
                }
                // 调用权限回调
                BaseActivity.PermissionCallback permissionCallback = activity.permissionCallback; // 获取权限回调实例
                // Both flags are passed as true; MainPermissionCallback, one implementation,
                // ignores them.
                if (permissionCallback != null) { // 如果回调不为空
                    permissionCallback.onCallback(true, true); // 执行回调
                }
            } else {
                // 请求路径权限
                activity.requestPathPermission(activity.permissionCallback); // 请求路径权限
            }
        }
    }
}
