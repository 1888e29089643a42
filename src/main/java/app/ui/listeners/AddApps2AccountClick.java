/*
 * Click listener that passes the WaItemView captured at construction to AddAppsActivity.addApp
 * with the fixed code 8, so each instance serves exactly one item row.
 */
package app.ui.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.ui.activity.AddAppsActivity;
import com.prirara.whatsapp.status.saver.download.ui.view.WaItemView;

// 该类用于处理“添加应用到双账户”的点击事件
public final class AddApps2AccountClick implements View.OnClickListener {
    public final AddAppsActivity activity; // 与该点击事件关联的 AddAppsActivity
    public final WaItemView item; // 被点击的 WaItemView

    public AddApps2AccountClick(AddAppsActivity addAppsActivity, WaItemView waItemView) {
        this.activity = addAppsActivity; // 初始化活动
        this.item = waItemView; // 初始化点击的 item
    }

    // 处理点击事件
    @Override
    public final void onClick(View view) {
        AddAppsActivity activity = this.activity; // 获取当前活动
        WaItemView item = this.item; // 获取点击的 item
        // Code 8 is the MyApp.currentFolder value that MainSwitchAppConfirm logs as 2Account_main
        // and MainTabSelectionUpdater pairs with drawerTwoAccount.
        activity.addApp(item, 8); // 调用活动的方法，传入 item 和类型
    }
}
