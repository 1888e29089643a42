/*
 * Continues a save-all once the app update dialog reports the next action. It increments a stored
 * download counter and starts an ImageHelper.SaveTask for the captured list into the current
 * folder. When that task finishes, it leaves selection mode with a full refresh. A survey check
 * runs straight after the task starts.
 */
package com.prirara.whatsapp.status.saver.download.ui.fragment;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.model.helper.ImageHelper;
import com.prirara.whatsapp.status.saver.download.ui.activity.MainActivity;
import com.prirara.whatsapp.status.saver.download.ui.dialog.AppUpdateDialog;

import java.util.List;

public class SaveAllUpdateListener implements AppUpdateDialog.OnAppUpdateListener {
    private final BaseMediaFragment fragment;
    private final List saveList;

    public SaveAllUpdateListener(BaseMediaFragment fragment, List saveList) {
        this.fragment = fragment;
        this.saveList = saveList;
    }

    @Override
    public void toNextAction() {
        // The count given to execute is the adapter's total item count, not the size of saveList.
        saveAll(fragment.activity, this.saveList, fragment.adapter.getData().size());
    }

    @SuppressLint("StaticFieldLeak")
    private void saveAll(final MainActivity activity, final List result, int count) {
        // Copied into a local before the task starts, so a later change to MyApp.currentFolder
        // does not affect this save.
        int folder = MyApp.currentFolder;

        // Reads 0 when unset, so the first save stores 1; commit writes synchronously on the
        // calling thread.
        int downloadCount = DateHelper.getIntPref(activity, "DOWNLOAD_STATUS", 0) + 1;
        SharedPreferences.Editor editor = DateHelper.getPrefsEditor(activity);
        editor.putInt("DOWNLOAD_STATUS", downloadCount);
        editor.commit();
        (new ImageHelper.SaveTask(new ImageHelper.SimpleProgressListener() {
            @Override
            public void onFinish(boolean isSuccess) {
                super.onFinish(isSuccess);
                fragment.exitSelectMode(true);
            }
        }, activity, result, folder)).execute(count);

        // Called straight after execute rather than from onFinish.
        DateHelper.showSurveyIfNeeded(activity);
    }
}
