/*
 * Toggles survey items in DualAppSurveyActivity: each tap flips the AppInfo's selected flag, keeps
 * pendingApps in step with it, refreshes that row and then selects the confirm button only while
 * pendingApps is non-empty, the condition DualAppSurveyConfirmClick checks before submitting.
 */
package app.ui.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.prirara.whatsapp.status.saver.download.bean.AppInfo;
import com.prirara.whatsapp.status.saver.download.databinding.ActivityDualAppSurveyBinding;
import com.prirara.whatsapp.status.saver.download.ui.activity.DualAppSurveyActivity;

// 应用项点击事件监听器类
public final class SurveyAppItemClickListener implements OnItemClickListener {
    public final DualAppSurveyActivity activity; // 关联的双开应用调查活动

    public SurveyAppItemClickListener(DualAppSurveyActivity activity) {
        this.activity = activity; // 初始化 activity
    }

    // 处理应用项点击事件
    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int index) {
        DualAppSurveyActivity activity = this.activity; // 获取当前活动的引用
        AppInfo appInfo = (AppInfo) baseQuickAdapter.getItem(index); // 获取点击的应用信息
        // A null item skips the toggle and row refresh, but the confirm state below is still
        // recomputed.
        if (appInfo != null) { // 检查应用信息是否为空
            if (appInfo.isSelected()) { // 如果应用已选中
                appInfo.setSelected(false); // 取消选中状态
                // remove drops the first entry equal to appInfo under AppInfo's equals.
                activity.pendingApps.remove(appInfo); // 从待处理列表中移除该应用
            } else { // 如果应用未选中
                appInfo.setSelected(true); // 设置为选中状态
                // The contains check guarantees each app appears at most once, so confirming logs
                // one event per app even if an item was already listed.
                if (!activity.pendingApps.contains(appInfo)) { // 确保该应用在待处理列表中不存在
                    activity.pendingApps.add(appInfo); // 添加到待处理列表中
                }
            }
            // 使用当前索引更新适配器中的该项
            baseQuickAdapter.notifyItemChanged(index, 1); // 通知适配器该项已更改
        }
        // 根据待处理应用列表是否为空，更新按钮选中状态
        ((ActivityDualAppSurveyBinding) activity.binding).confirm.setSelected(!activity.pendingApps.isEmpty()); // 更新标题文本的选中状态
    }
}
