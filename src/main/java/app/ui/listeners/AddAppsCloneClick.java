/*
 * Click listener that passes the WaItemView captured at construction to AddAppsActivity.addApp
 * with the fixed code 7, so each instance serves exactly one item row.
 */
package app.ui.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.ui.activity.AddAppsActivity;
import com.prirara.whatsapp.status.saver.download.ui.view.WaItemView;

// 处理“克隆”选项点击事件的监听器，关联于添加应用活动
public final class AddAppsCloneClick implements View.OnClickListener {
    public final AddAppsActivity activity; // 关联的活动实例
    public final WaItemView item; // 关联的WaItemView实例

    public AddAppsCloneClick(AddAppsActivity addAppsActivity, WaItemView waItemView) {
        this.activity = addAppsActivity; // 初始化活动实例
        this.item = waItemView; // 初始化WaItemView实例
    }

    // 处理点击事件
    @Override
    public final void onClick(View view) {
        AddAppsActivity activity = this.activity; // 获取活动实例
        WaItemView item = this.item; // 获取WaItemView实例
        // Code 7 is the MyApp.currentFolder value that MainSwitchAppConfirm logs as Clone_main and
        // PathPermissionResultCallback singles out for clone_path_permission.
        activity.addApp(item, 7); // 调用添加应用的方法
    }
}
