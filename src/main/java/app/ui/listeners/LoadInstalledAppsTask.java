/*
 * Builds the app list for DualAppSurveyActivity: every installed package is wrapped in an AppInfo
 * holding its lower-cased label, package name and icon, then sorted into keyword matches followed
 * by all other apps, each group keeping the package manager's order. The result is posted to the
 * activity's handler as a Message with what = 1, so the list is consumed on the handler's thread
 * rather than here.
 */
package app.ui.listeners;

import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.os.Message;

import com.prirara.whatsapp.status.saver.download.bean.AppInfo;
import com.prirara.whatsapp.status.saver.download.ui.activity.DualAppSurveyActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

// 加载已安装应用的任务类
public final class LoadInstalledAppsTask implements Runnable {
    public final DualAppSurveyActivity activity; // 与该任务相关的调查活动

    // 构造函数，传入调查活动
    public LoadInstalledAppsTask(DualAppSurveyActivity dualAppSurveyActivity) {
        this.activity = dualAppSurveyActivity; // 初始化调查活动
    }

    // 执行加载应用的任务
    @Override
    public final void run() {
        DualAppSurveyActivity activity = this.activity; // 获取调查活动
        Objects.requireNonNull(activity); // 检查活动是否为空
        System.currentTimeMillis(); // 获取开始时间（结果未使用）
        ArrayList otherApps = new ArrayList(); // 用于存储其他应用
        // Flags 0 asks for no extra PackageInfo sections; only applicationInfo and packageName are
        // used.
        List<PackageInfo> installedPackages = activity.getPackageManager().getInstalledPackages(0); // 获取已安装的应用列表
        ArrayList dualApps = new ArrayList(); // 用于存储双开应用
        // 遍历已安装的应用
        for (int i = 0; i < installedPackages.size(); i++) {
            PackageInfo packageInfo = installedPackages.get(i); // 获取应用信息
            // Locale.ROOT makes the keyword test on the label case-insensitive regardless of
            // device language; AppInfo keeps this lower-cased form, not the original label.
            String label = packageInfo.applicationInfo.loadLabel(activity.getPackageManager()).toString().toLowerCase(Locale.ROOT); // 获取应用名称
            String packageName = packageInfo.packageName; // 获取包名
            Drawable icon = packageInfo.applicationInfo.loadIcon(activity.getPackageManager()); // 获取应用图标
            AppInfo appInfo = new AppInfo(label, packageName, icon); // 创建应用信息对象
            // 检查应用是否为双开应用
            boolean labelMatches = label.contains("parallel") || label.contains("multi") || label.contains("dual") || label.contains("clone") || label.contains("whatsapp");
            // An app matches if any of the five keywords appears in its label or its package name;
            // for example a package named com.example.cloner contains clone and goes first
            // whatever its label says. Package names are not lower-cased, so an upper-case keyword
            // there does not match.
            boolean packageMatches = packageName.contains("parallel") || packageName.contains("multi") || packageName.contains("dual") || packageName.contains("clone") || packageName.contains("whatsapp");
            if (labelMatches || packageMatches) {
                dualApps.add(appInfo); // 将双开应用添加到列表
            } else {
                otherApps.add(appInfo); // 将其他应用添加到列表
            }
        }
        dualApps.addAll(otherApps); // 将其他应用追加到双开应用列表之后
        System.currentTimeMillis(); // 获取结束时间（结果未使用）
        Message message = Message.obtain(); // 获取消息对象
        message.what = 1; // 设置消息类型
        message.obj = dualApps; // 设置消息内容
        // message.obj is a raw ArrayList of AppInfo; the handler has to cast it back.
        activity.handler.sendMessage(message); // 发送消息到处理器
    }
}
