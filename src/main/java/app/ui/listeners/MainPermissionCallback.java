/*
 * Permission callback for MainActivity that ignores both result flags and shows the enter ad only
 * while the SHOW_ENTER_AD_ALTERNATELY preference is true, reading it with default true, clearing
 * it first and then showing the ad with a MainEnterAdListener.
 */
package app.ui.listeners;

import android.content.SharedPreferences;

import app.ads.helper.InterAdHelper;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.ui.activity.BaseActivity;
import com.prirara.whatsapp.status.saver.download.ui.activity.MainActivity;


// 该类实现了权限回调接口，主要用于处理权限请求后的结果回调
public final class MainPermissionCallback implements BaseActivity.PermissionCallback {
    public final MainActivity activity; // 关联的主活动

    // 构造函数，用于初始化主活动引用
    public MainPermissionCallback(MainActivity activity) {
        this.activity = activity; // 初始化主活动引用
    }

    // 在权限回调时执行的逻辑
    @Override
    public final void onCallback(boolean granted, boolean otherResult) {
        MainActivity activity = this.activity; // 获取当前主活动
        // 检查是否需要交替显示进入广告
        if (DateHelper.getBooleanPref(activity, "SHOW_ENTER_AD_ALTERNATELY", true)) {
            SharedPreferences.Editor prefsEditor = DateHelper.getPrefsEditor(activity); // 获取 SharedPreferences 编辑器
            prefsEditor.putBoolean("SHOW_ENTER_AD_ALTERNATELY", false); // 更新设置
            // commit writes synchronously, so the flag is already false when the ad starts and a
            // second callback arriving meanwhile skips the ad.
            prefsEditor.commit(); // 提交更改
            InterAdHelper.showEnterAd(activity, false, new MainEnterAdListener(activity)); // 显示进入广告
        }
    }
}
