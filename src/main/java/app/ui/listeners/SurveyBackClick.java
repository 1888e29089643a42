/*
 * Click listener for the back button in DualAppSurveyActivity that delegates to onBackPressed, the
 * same exit DualAppSurveyConfirmClick takes after a successful submit.
 */
package app.ui.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.ui.activity.DualAppSurveyActivity;

// 处理双应用调查返回按钮点击事件的监听器
public final class SurveyBackClick implements View.OnClickListener {
    public final DualAppSurveyActivity activity; // 与该监听器关联的活动

    public SurveyBackClick(DualAppSurveyActivity dualAppSurveyActivity) {
        this.activity = dualAppSurveyActivity; // 初始化关联的活动
    }

    // 当返回按钮被点击时的处理逻辑
    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed(); // 处理返回按钮的默认行为
    }
}
