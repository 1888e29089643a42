package app.ui.listeners;

import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.databinding.ActivityMainBinding;
import com.prirara.whatsapp.status.saver.download.ui.activity.MainActivity;

// 主界面标签选择更新器
public final class MainTabSelectionUpdater implements Runnable {
    public final MainActivity activity; // 活动实例

    // 构造函数，初始化活动实例
    public MainTabSelectionUpdater(MainActivity activity) {
        this.activity = activity; // 设置活动实例
    }

    // 执行标签选择更新
    @Override
    public final void run() {
        // All ten drawer checks are cleared before one is set, so at most one stays selected.
        MainActivity activity = this.activity; // 获取活动实例
        ((ActivityMainBinding) activity.binding).drawerWhatsApp.contentLayout.setSelected(false); // 设置 F 标签未选中
        ((ActivityMainBinding) activity.binding).drawerBusiness.contentLayout.setSelected(false); // 设置 T 标签未选中
        ((ActivityMainBinding) activity.binding).drawerGb.contentLayout.setSelected(false); // 设置 Y 标签未选中
        ((ActivityMainBinding) activity.binding).drawerParallelWa.contentLayout.setSelected(false); // 设置 B 标签未选中
        ((ActivityMainBinding) activity.binding).drawerParallelWab.contentLayout.setSelected(false); // 设置 C 标签未选中
        ((ActivityMainBinding) activity.binding).drawerMultiple.contentLayout.setSelected(false); // 设置 A 标签未选中
        ((ActivityMainBinding) activity.binding).drawerTwoSpace.contentLayout.setSelected(false); // 设置 I 标签未选中
        ((ActivityMainBinding) activity.binding).drawerClone.contentLayout.setSelected(false); // 设置 U 标签未选中
        ((ActivityMainBinding) activity.binding).drawerTwoAccount.contentLayout.setSelected(false); // 设置 H 标签未选中
        ((ActivityMainBinding) activity.binding).drawerDualSpace.contentLayout.setSelected(false); // 设置 W 标签未选中
        // Index to drawer item: 0 F, 1 T, 2 Y, 3 B, 4 C, 5 A, 6 I, 7 U, 8 H, 9 W. Keep this
        // aligned with MainSwitchAppConfirm's labels and the addApp indices.
        int folderIndex = MyApp.currentFolder; // 获取当前标签索引
        // The empty defaults cover an index outside 0 to 9. No item is checked, folderText is
        // cleared and appNameText becomes a single space.
        String folderLabel = "";
        String footerLabel = "";
        // 根据当前标签索引更新选中标签和相关文本
        switch (folderIndex) {
            case 0:
                ((ActivityMainBinding) activity.binding).drawerWhatsApp.contentLayout.setSelected(true); // 设置 F 标签选中
                // folderText receives the per-index app name string.
                folderLabel = activity.getString(R.string.app_wa); // 获取 WhatsApp 文本
                // Every case uses app_other for the footer; only the text in folderText varies by
                // index.
                footerLabel = activity.getString(R.string.app_other); // 获取其他文本
                break;
            case 1:
                ((ActivityMainBinding) activity.binding).drawerBusiness.contentLayout.setSelected(true); // 设置 T 标签选中
                folderLabel = activity.getString(R.string.app_wa_business); // 获取 WhatsApp Business 文本
                footerLabel = activity.getString(R.string.app_other); // 获取其他文本
                break;
            case 2:
                ((ActivityMainBinding) activity.binding).drawerGb.contentLayout.setSelected(true); // 设置 Y 标签选中
                folderLabel = activity.getString(R.string.app_gb); // 获取 GB 文本
                footerLabel = activity.getString(R.string.app_other); // 获取其他文本
                break;
            case 3:
                ((ActivityMainBinding) activity.binding).drawerParallelWa.contentLayout.setSelected(true); // 设置 B 标签选中
                folderLabel = activity.getString(R.string.app_parallel); // 获取并行文本
                footerLabel = activity.getString(R.string.app_other); // 获取其他文本
                break;
            case 4:
                ((ActivityMainBinding) activity.binding).drawerParallelWab.contentLayout.setSelected(true); // 设置 C 标签选中
                folderLabel = activity.getString(R.string.app_parallel_business); // 获取并行 Business 文本
                footerLabel = activity.getString(R.string.app_other); // 获取其他文本
                break;
            case 5:
                ((ActivityMainBinding) activity.binding).drawerMultiple.contentLayout.setSelected(true); // 设置 A 标签选中
                folderLabel = activity.getString(R.string.app_multi); // 获取多重文本
                footerLabel = activity.getString(R.string.app_other); // 获取其他文本
                break;
            case 6:
                ((ActivityMainBinding) activity.binding).drawerTwoSpace.contentLayout.setSelected(true); // 设置 I 标签选中
                folderLabel = activity.getString(R.string.app_2space); // 获取双空间文本
                footerLabel = activity.getString(R.string.app_other); // 获取其他文本
                break;
            case 7:
                ((ActivityMainBinding) activity.binding).drawerClone.contentLayout.setSelected(true); // 设置 U 标签选中
                folderLabel = activity.getString(R.string.app_clone); // 获取克隆文本
                footerLabel = activity.getString(R.string.app_other); // 获取其他文本
                break;
            case 8:
                ((ActivityMainBinding) activity.binding).drawerTwoAccount.contentLayout.setSelected(true); // 设置 H 标签选中
                folderLabel = activity.getString(R.string.app_2account); // 获取双账户文本
                footerLabel = activity.getString(R.string.app_other); // 获取其他文本
                break;
            case 9:
                ((ActivityMainBinding) activity.binding).drawerDualSpace.contentLayout.setSelected(true); // 设置 W 标签选中
                folderLabel = activity.getString(R.string.app_dual); // 获取双文本
                footerLabel = activity.getString(R.string.app_other); // 获取其他文本
                break;
        }
        // 更新版本信息和页脚文本
        ((ActivityMainBinding) activity.binding).folderText.setText(folderLabel); // 更新版本文本
        ((ActivityMainBinding) activity.binding).appNameText.setText(" " + footerLabel); // 更新页脚文本
    }
}
