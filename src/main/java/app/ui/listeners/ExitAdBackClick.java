/*
 * Click listener that routes the back button of ExitAdActivity through the activity's own
 * onBackPressed, so whatever back handling that activity defines applies instead of a plain
 * finish.
 */
package app.ui.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.ui.activity.ExitAdActivity;

// 处理退出广告页面中点击返回按钮的事件监听器
public final class ExitAdBackClick implements View.OnClickListener {
    public final ExitAdActivity activity; // 关联的退出广告活动

    // 构造函数，用于传入退出广告活动实例
    public ExitAdBackClick(ExitAdActivity exitAdActivity) {
        this.activity = exitAdActivity; // 初始化退出广告活动实例
    }

    // 当点击事件发生时执行的操作
    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed(); // 调用活动的返回按钮默认行为
    }
}
