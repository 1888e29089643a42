/*
 * Activity-result callback that ignores the result and, only when BuildVersion.isAndroid11OrLater
 * is false, asks MainActivity to request folder permission; on Android 11 and later it does
 * nothing.
 */
package app.ui.listeners;

import androidx.activity.result.ActivityResultCallback;

import app.util.BuildVersion;
import com.prirara.whatsapp.status.saver.download.ui.activity.MainActivity;

import java.util.Objects;

// 处理主活动结果检查的回调类
public final class MainActivityResultCheckCallback implements ActivityResultCallback {

    // 引用主活动
    public final MainActivity activity;

    public MainActivityResultCheckCallback(MainActivity mainActivity) {
        this.activity = mainActivity; // 初始化主活动引用
    }

    // 重写回调方法，处理活动结果
    @Override
    public final void onActivityResult(Object result) {
        MainActivity activity = this.activity; // 获取主活动引用
        // Throws NullPointerException immediately if the callback was built without an activity.
        Objects.requireNonNull(activity); // 检查活动是否为空
        if (!BuildVersion.isAndroid11OrLater()) {
            activity.requestFolderPermission(); // 请求文件夹权限
        }
    }
}
