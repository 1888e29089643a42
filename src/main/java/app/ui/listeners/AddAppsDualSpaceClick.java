/*
 * Click listener that passes the WaItemView captured at construction to AddAppsActivity.addApp
 * with the fixed code 9, one instance per item row.
 */
package app.ui.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.ui.activity.AddAppsActivity;
import com.prirara.whatsapp.status.saver.download.ui.view.WaItemView;

// 该类是添加双应用列表的双开空间点击监听器
public final class AddAppsDualSpaceClick implements View.OnClickListener {
    public final AddAppsActivity activity; // 关联的添加应用界面
    public final WaItemView item; // 关联的WhatsApp项视图

    // 构造方法，用于初始化关联的活动和WhatsApp项视图
    public AddAppsDualSpaceClick(AddAppsActivity activity, WaItemView item) {
        this.activity = activity; // 初始化活动
        this.item = item; // 初始化WhatsApp项视图
    }

    // 实现点击事件的处理方法
    @Override
    public final void onClick(View view) {
        // 调用活动的addApp方法，传递WhatsApp项视图和应用类型参数
        activity.addApp(this.item, 9); // 调用活动的addApp方法
    }
}
