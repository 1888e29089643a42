/*
 * Click listener that closes AddAppsActivity by calling finish on the activity captured at
 * construction, without logging anything or setting a result code.
 */
package app.ui.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.ui.activity.AddAppsActivity;

// 点击关闭按钮时的事件监听器
public final class AddAppsCloseClick implements View.OnClickListener {
    public final AddAppsActivity activity; // 当前应用的添加应用活动

    // 构造函数，初始化活动
    public AddAppsCloseClick(AddAppsActivity activity) {
        this.activity = activity; // 设置活动
    }

    // 点击事件处理方法
    @Override
    public final void onClick(View view) {
        activity.finish(); // 关闭添加应用活动
    }
}
