/*
 * Click listener that passes the WaItemView captured at construction to AddAppsActivity.addApp
 * with the fixed code 3, one instance per item row.
 */
package app.ui.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.ui.activity.AddAppsActivity;
import com.prirara.whatsapp.status.saver.download.ui.view.WaItemView;

// 处理添加应用页面中“平行WhatsApp”应用点击事件的监听器
public final class AddAppsParallelWaClick implements View.OnClickListener {
    public final AddAppsActivity activity; // 关联的添加应用主页面
    public final WaItemView item; // 当前点击的应用项视图

    public AddAppsParallelWaClick(AddAppsActivity activity, WaItemView item) {
        this.activity = activity; // 初始化活动引用
        this.item = item; // 初始化点击的视图
    }

    // 当点击事件发生时执行的操作
    @Override
    public final void onClick(View view) {
        AddAppsActivity activity = this.activity; // 获取活动实例
        WaItemView item = this.item; // 获取点击的应用项视图
        // Code 3 is the value MainSwitchAppConfirm logs as ParallelWA_main;
        // PathPermissionResultCallback groups it with 4 under parallel_path_permission.
        activity.addApp(item, 3); // 调用添加应用的方法，类型为平行WhatsApp
    }
}
