/*
 * Click listener on AddAppsActivity that logs the analytics event click_no_shown and then opens
 * DualAppSurveyActivity with an explicit Intent; the survey's confirm listener later logs
 * choose_no_shown for each app the user picks.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.app.sdk.common.analytics.AnalyticsHelper;
import com.prirara.whatsapp.status.saver.download.ui.activity.AddAppsActivity;
import com.prirara.whatsapp.status.saver.download.ui.activity.DualAppSurveyActivity;

// 添加应用活动中的点击事件处理类，处理“打开调查”按钮的点击
public final class AddAppsOpenSurveyClick implements View.OnClickListener {
    public final AddAppsActivity activity; // 当前活动的引用

    public AddAppsOpenSurveyClick(AddAppsActivity addAppsActivity) {
        this.activity = addAppsActivity; // 初始化活动引用
    }

    // 处理点击事件的方法
    @Override
    public final void onClick(View view) {
        // The event is logged before startActivity, so it is recorded even if the launch itself
        // fails.
        AddAppsActivity activity = this.activity; // 获取当前活动
        // 记录点击事件到分析系统中
        AnalyticsHelper.logEvent("click_no_shown");
        // 创建并启动一个新的活动，跳转到调查页面
        activity.startActivity(new Intent(activity, DualAppSurveyActivity.class));
    }
}
