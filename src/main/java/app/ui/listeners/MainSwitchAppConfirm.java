/*
 * Confirm callback for SwitchAppDialog that moves MainActivity to the chosen folder index and logs
 * one switch_app analytics event named after the resulting folder. Confirming the index already
 * stored in MyApp.currentFolder does nothing at all; indices outside 0 to 9 are switched but log
 * no event.
 */
package app.ui.listeners;

import com.app.sdk.common.analytics.AnalyticsHelper;
import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.ui.activity.MainActivity;
import com.prirara.whatsapp.status.saver.download.ui.dialog.SwitchAppDialog;

import java.util.Objects;

/**
 * Implements SwitchAppDialog.AddCallback; the dialog supplies the chosen index through onConfirm.
 */
public final class MainSwitchAppConfirm implements SwitchAppDialog.AddCallback {
    public final MainActivity activity; // 主活动的实例

    // 构造函数，接受主活动的实例
    public MainSwitchAppConfirm(MainActivity activity) {
        this.activity = activity; // 初始化主活动的实例
    }

    @Override
    public final void onConfirm(int index) {
        MainActivity activity = this.activity; // 获取当前活动实例
        Objects.requireNonNull(activity); // 确保活动实例不为空
        // Equal indices return without side effects, e.g. confirming 2 while currentFolder is 2
        // neither switches nor logs.
        if (index != MyApp.currentFolder) { // 如果选择的索引不同于当前应用索引
            // The folder is switched first. The label below is picked from MyApp.currentFolder as it
            // stands after switchFolder returns, not from index.
            activity.switchFolder(index, true, false); // 切换到选中的文件夹
            // Each case returns right after its single log call, so exactly one event fires for 0
            // to 9 and none otherwise.
            switch (MyApp.currentFolder) { // 根据当前应用索引进行逻辑处理
                case 0:
                    AnalyticsHelper.logEventWithLabel("switch_app", "WA_main"); // 记录切换到WhatsApp应用的事件
                    return;
                case 1:
                    AnalyticsHelper.logEventWithLabel("switch_app", "Business_main"); // 记录切换到WhatsApp Business应用的事件
                    return;
                case 2:
                    AnalyticsHelper.logEventWithLabel("switch_app", "GB_main"); // 记录切换到GB WhatsApp应用的事件
                    return;
                // 3 and 4 are the two parallel folders; PathPermissionResultCallback groups the
                // same pair under parallel_path_permission.
                case 3:
                    AnalyticsHelper.logEventWithLabel("switch_app", "ParallelWA_main"); // 记录切换到平行WhatsApp应用的事件
                    return;
                case 4:
                    AnalyticsHelper.logEventWithLabel("switch_app", "ParallelWAB_main"); // 记录切换到平行WhatsApp Business应用的事件
                    return;
                case 5:
                    AnalyticsHelper.logEventWithLabel("switch_app", "Multiple_main"); // 记录切换到多用户应用的事件
                    return;
                case 6:
                    AnalyticsHelper.logEventWithLabel("switch_app", "2Space_main"); // 记录切换到双空间应用的事件
                    return;
                // 7 is also the only value PathPermissionResultCallback logs as
                // clone_path_permission.
                case 7:
                    AnalyticsHelper.logEventWithLabel("switch_app", "Clone_main"); // 记录切换到克隆应用的事件
                    return;
                case 8:
                    AnalyticsHelper.logEventWithLabel("switch_app", "2Account_main"); // 记录切换到双账户应用的事件
                    return;
                case 9:
                    AnalyticsHelper.logEventWithLabel("switch_app", "DualSpace_main"); // 记录切换到双空间应用的事件
                    return;
                default:
                    return; // 默认情况下不做任何处理
            }
        }
    }
}
