/*
 * Submits the survey in DualAppSurveyActivity: nothing happens unless the confirm button is
 * selected, which SurveyAppItemClickListener sets whenever pendingApps is non-empty. On submit it
 * logs one choose_no_shown event per pending app, labelled with that app's package name, shows a
 * success toast and goes back through onBackPressed.
 */
package app.ui.listeners;

import android.view.View;

import com.app.sdk.common.analytics.AnalyticsHelper;
import app.util.ToastUtil;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.bean.AppInfo;
import com.prirara.whatsapp.status.saver.download.databinding.ActivityDualAppSurveyBinding;
import com.prirara.whatsapp.status.saver.download.ui.activity.DualAppSurveyActivity;

import java.util.Iterator;

// 双开应用调查确认点击事件监听器
public final class DualAppSurveyConfirmClick implements View.OnClickListener {
    public final DualAppSurveyActivity activity; // 关联的双开应用调查活动

    // 构造函数，用于初始化关联的活动
    public DualAppSurveyConfirmClick(DualAppSurveyActivity activity) {
        this.activity = activity; // 初始化关联的活动
    }

    // 处理点击事件
    @Override
    public final void onClick(View view) {
        DualAppSurveyActivity activity = this.activity; // 获取当前关联的活动
        // 检查标题文本是否被选中
        if (((ActivityDualAppSurveyBinding) activity.binding).confirm.isSelected()) {
            // pendingApps is only read here, not cleared; duplicates are kept out solely by the
            // contains check in SurveyAppItemClickListener, so three selected apps give exactly
            // three events.
            Iterator<AppInfo> it = activity.pendingApps.iterator(); // 获取待处理应用列表的迭代器
            // 遍历待处理的应用信息
            while (it.hasNext()) {
                AppInfo next = it.next(); // 获取下一个应用信息
                AnalyticsHelper.logEventWithLabel("choose_no_shown", next.getPackageName()); // 记录事件
            }
            ToastUtil.showToast(R.string.sub_survey_success, 0); // 显示成功提交的提示
            activity.onBackPressed(); // 返回上一页
        }
    }
}
