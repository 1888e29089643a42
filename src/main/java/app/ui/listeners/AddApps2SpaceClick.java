/*
 * Click listener that passes the WaItemView captured at construction to AddAppsActivity.addApp
 * with the fixed code 6, so each instance serves exactly one item row.
 */
package app.ui.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.ui.activity.AddAppsActivity;
import com.prirara.whatsapp.status.saver.download.ui.view.WaItemView;

// 处理应用2Space点击事件的监听器
public final class AddApps2SpaceClick implements View.OnClickListener {
    public final AddAppsActivity activity; // 关联的活动
    public final WaItemView item; // 关联的WaItemView项

    public AddApps2SpaceClick(AddAppsActivity addAppsActivity, WaItemView waItemView) {
        this.activity = addAppsActivity; // 初始化活动
        this.item = waItemView; // 初始化项
    }

    // 处理点击事件
    @Override
    public final void onClick(View view) {
        AddAppsActivity activity = this.activity; // 获取关联的活动
        WaItemView item = this.item; // 获取关联的项
        // Code 6 is the MyApp.currentFolder value that MainSwitchAppConfirm logs as 2Space_main
        // and MainTabSelectionUpdater pairs with drawerTwoSpace.
        activity.addApp(item, 6); // 调用活动的addApp方法，传递项和应用类型
    }
}
