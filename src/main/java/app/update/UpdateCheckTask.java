/*
 * Decides whether the installed version should see the update prompt, then acts on the main
 * thread. It loads the remote entity through the manager if none is cached. It then compares the
 * package version code with the entity's versions rule, or with minVersionCode when the rule is
 * empty. Finally it either shows the host as a dialog and logs an analytics event, or passes
 * control to the dialog listener's next action. The host must be an AppUpdateDialog, because both
 * branches cast it.
 */
package app.update;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.prirara.whatsapp.status.saver.download.ui.dialog.AppUpdateDialog;

import ads.core.ByteStrings;

import com.app.sdk.common.executor.TaskExecutorProxy;
import com.app.sdk.common.analytics.AnalyticsHelper;

public class UpdateCheckTask implements Runnable {
    public final AppUpdateManager manager;
    public final Activity activity;
    public final UpdateHost host;

    public UpdateCheckTask(AppUpdateManager manager, Activity activity, UpdateHost host) {
        this.manager = manager;
        this.activity = activity;
        this.host = host;
    }

    @Override
    public void run() {
        AppUpdateManager m = manager;
        Activity ctx = activity;
        boolean flag = false;
        // Loads only when nothing is cached, and loadInfo may still leave info null.
        if (m.info == null) {
            m.loadInfo();
        }
        // A missing or disabled config means no prompt.
        if (m.info == null || !m.info.enabled) {
            flag = false;
        } else {
            try {
                // Flag 0 requests no extra package details; only versionCode is read.
                PackageInfo pInfo = ctx.getPackageManager().getPackageInfo(
                        ctx.getPackageName(), 0);
                if (pInfo == null) {
                    flag = false;
                } else {
                    int versionCode = pInfo.versionCode; // 当前版本号
                    String versions = m.info.versions;
                    // The versions string takes one of three shapes, chosen by which separators it
                    // contains. Each token goes through parseVersionCode, and tokens that give -1
                    // are skipped.
                    if (!TextUtils.isEmpty(versions)) {
                        // List form: split on the separator and show the prompt only if some
                        // listed code equals the installed one.
                        if (versions.contains(ByteStrings.xorDecode(new byte[]{}, new byte[]{}))) {
                            String[] split = versions.trim().split(ByteStrings.xorDecode(new byte[]{}, new byte[]{}));
                            for (String v : split) {
                                int code = m.parseVersionCode(v);
                                if (code == -1) continue;
                                if (versionCode == code) {
                                    flag = true;
                                    break;
                                }
                            }
                        } else {
                            // Range or upper-bound form, reached only when the list separator is
                            // absent. If the first marker is present the rule is treated as a
                            // range, otherwise as an upper bound, and the string is split on the
                            // matching marker.
                            if (versions.contains(ByteStrings.xorDecode(new byte[]{}, new byte[]{})) || versions.contains(ByteStrings.xorDecode(new byte[]{}, new byte[]{}))) {
                                boolean isAmongTheVersion = false; //是否在版本范围内
                                if (versions.contains(ByteStrings.xorDecode(new byte[]{}, new byte[]{}))) {
                                    isAmongTheVersion = true;
                                }
                                String[] split = isAmongTheVersion ? versions.trim().split(ByteStrings.xorDecode(new byte[]{}, new byte[]{})) : versions.trim().split(ByteStrings.xorDecode(new byte[]{}, new byte[]{}));
                                for (String v : split) {
                                    int code = m.parseVersionCode(v);
                                    if (code == -1) continue;
                                    if (isAmongTheVersion) {
                                        // Range: the first parsable code at or above the installed
                                        // one shows the prompt. With installed 12 and tokens
                                        // parsing to 10 and 15, 10 fails and 15 passes.
                                        if (versionCode <= code) {
                                            //版本内
                                            flag = true;
                                            break;
                                        }
                                    } else {
                                        // The upper bound is exclusive: installed 15 against a
                                        // bound of 15 gives no prompt, while 14 shows it.
                                        if (versionCode < code) {
                                            //最大以下
                                            flag = true;
                                            break;
                                        }
                                    }
                                }
                            } else {
                                // Fallback when no known separator is present: space-separated
                                // tokens, matched exactly as in the list form.
                                String[] split = versions.split(" ");
                                for (String v : split) {
                                    int code = m.parseVersionCode(v);
                                    if (code == -1) continue;
                                    if (versionCode == code) {
                                        flag = true;
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        // With no versions rule, the prompt shows only below minVersionCode. A
                        // missing key was parsed by optInt as 0, so no version is below it.
                        if (versionCode < m.info.minVersionCode) {
                            flag = true;
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // If the app's own package is not found, no prompt is shown.
                e.printStackTrace();
                flag = false;
            }
        }

        // Copied into a local that is never reassigned so the anonymous Runnable can capture it;
        // flag itself is reassigned above.
        boolean shouldShow = flag;

        TaskExecutorProxy executor = TaskExecutorProxy.getInstance();
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // UI step: show the dialog, or hand control to the listener so the caller's flow
                // continues without the prompt.
                if (shouldShow) {
                    String tag = AppUpdateManager.tag;
                    ByteStrings.xorDecode(new byte[]{}, new byte[]{});
                    ((AppUpdateDialog) host).show();

                    AnalyticsHelper.logEventWithLabel("upgrade_retain", "show");

                } else {
                    String tag = AppUpdateManager.tag;
                    ByteStrings.xorDecode(new byte[]{}, new byte[]{});
                    AppUpdateDialog dialog = (AppUpdateDialog) host;
                    AppUpdateDialog.OnAppUpdateListener appUpdateListener = dialog.listener;
                    // With no listener set, nothing further happens on the no-prompt path.
                    if (appUpdateListener != null) {
                        appUpdateListener.toNextAction();
                    }
                }
            }
        };
        // Runs inline when already on the main thread and posts otherwise, so dialog calls happen
        // on the main thread.
        if (executor.isMainThread()) {
            task.run();
        } else {
            executor.delegate.postToMainThread(task);
        }
    }
}
