/*
 * Click listener that closes NotificationGuideActivity by calling finish directly, bypassing
 * onBackPressed and setting no result code.
 */
package app.ui.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.ui.activity.NotificationGuideActivity;

// 处理通知引导关闭点击事件的监听器
public final class NotificationGuideCloseClick implements View.OnClickListener {
    public final NotificationGuideActivity activity; // 关联的通知引导活动

    // 构造函数，初始化活动
    public NotificationGuideCloseClick(NotificationGuideActivity notificationGuideActivity) {
        this.activity = notificationGuideActivity; // 赋值活动
    }

    // 处理点击事件：关闭通知引导页面
    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
