/*
 * Runs status saves and deletions as AsyncTasks. Each task follows the same path: onPreExecute
 * calls the optional listener's onStart and shows a progress dialog. doInBackground walks the
 * files and publishes each one's 1-based position, which onProgressUpdate turns into a fraction
 * for the listener and a count for the dialog. onPostExecute shows a toast, calls onFinish and
 * dismisses the dialog only while the activity is alive, and EventBus messages tell subscribers
 * which files changed. SavedCallback decides whether a premium page follows a save, based on
 * InterAdManager.clickSaveCount.
 */
package com.prirara.whatsapp.status.saver.download.model.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.ad.InterAdManager;
import com.prirara.whatsapp.status.saver.download.bean.MediaFile;
import com.prirara.whatsapp.status.saver.download.bean.MsgBean;
import com.prirara.whatsapp.status.saver.download.ui.activity.PremiumActivity;
import com.prirara.whatsapp.status.saver.download.ui.view.CustomDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import ads.core2.AdErrorInfo;
import ads.core2.ValueHolder;
import app.ads.admob.interstitial.InterstitialShowCallback;
import app.media.callbacks.MediaFileUtils;
import app.media.callbacks.MultiSaveDismissListener;
import app.settings.SettingsHelper;
import app.util.ToastUtil;

/**
 * Saving statuses to the album and deleting saved ones, in the background, reporting to an optional
 * listener and by toast.
 */
public final class ImageHelper {

    /**
     * 监听各种事件的接口
     */
    public interface OnProgressListener {
        /**
         * Called on the UI thread from onPreExecute, before any file is touched.
         */
        void onStart();

        /**
         * Receives position divided by total, so the second of four files gives 0.5;
         * DeleteFileTask always reports 1.0.
         */
        void onProgressChanged(float process);

        /**
         * Called after the toast and before the dialog is dismissed, even when the activity has
         * already finished.
         */
        void onFinish(boolean isOk);
    }

    /**
     * No-op base so callers override only the callbacks they need.
     */
    public static class SimpleProgressListener implements OnProgressListener {
        @Override
        public void onStart() {
        }

        @Override
        public void onProgressChanged(float process) {
        }

        @Override
        public void onFinish(boolean isOk) {
        }
    }

    /**
     * Saves each status in oriList into the album of the given app folder. The result is true if at
     * least one file is stored or already present.
     */
    public static final class SaveTask extends AsyncTask<Integer, Integer, Boolean> {

        MaterialDialog dialog;
        final OnProgressListener listener;
        final Activity context;
        /**
         * Raw list; progress uses indexOf, so if an equal file appears twice, the later copy
         * reports the position of the first.
         */
        final List oriList;
        /**
         * Passed unchanged to every MediaFileUtils call, choosing which app folder's album is
         * used.
         */
        final int folder;

        public SaveTask(OnProgressListener listener, Activity context, List oriList, int folder) {
            this.listener = listener;
            this.context = context;
            this.oriList = oriList;
            this.folder = folder;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (listener != null) {
                listener.onStart();
            }
            // The dialog's maximum is the list size, matching the 1-based positions published from
            // doInBackground.
            dialog = CustomDialog.showProgressDialog(context, oriList.size());
        }

        @Override
        protected Boolean doInBackground(Integer... counts) {
            boolean isSuccess = false;
            // oriList must hold only MediaFile objects, or this unchecked cast throws
            // ClassCastException.
            for (MediaFile file : (List<MediaFile>) oriList) {
                // A file already in the album is looked up instead of saved again, so re-saving a
                // status still yields a non-null result and counts as success.
                MediaFile f = MediaFileUtils.existsInAlbum(file)
                        ? MediaFileUtils.findSavedMedia(file, folder)
                        : MediaFileUtils.saveMediaToAlbum(file, folder, null);
                // Published before the null check, so the dialog advances even when this file
                // fails; the third of five files publishes 3.
                publishProgress(oriList.indexOf(file) + 1);
                if (f != null) {
                    isSuccess = true;
                    // Each stored file is posted in its own one-element list, so subscribers can
                    // update as every file completes rather than once at the end.
                    ArrayList<MediaFile> savedFiles = new ArrayList<>();
                    savedFiles.add(f);
                    EventBus.getDefault().post(new MsgBean("DOWNLOAD_FILE", savedFiles));
                }
            }
            return isSuccess;
        }

        @Override
        protected void onPostExecute(Boolean isSuccess) {
            super.onPostExecute(isSuccess);

            int stringId = isSuccess ? R.string.toast_save_successfully : R.string.toast_save_failed;
            // The toast is skipped while the application instance is not set.
            if (MyApp.appInstance != null) {
                ToastUtil.showToast(stringId, Toast.LENGTH_SHORT);
            }
            if (listener != null) {
                listener.onFinish(isSuccess);
            }
            // The toast and listener above run regardless; only the dialog dismissal and the rate
            // prompt need a live activity.
            if (!DateHelper.isActivityAlive(context)) {
                return;
            }
            if (dialog != null) {
                dialog.dismiss();
            }
            if (isSuccess) {
                // The rate prompt appears only when at least one file was saved or found.
                CustomDialog.showRateDialog(context, false, new MultiSaveDismissListener(this, context));
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            int process = values[0];
            int count = oriList.size();

            if (listener != null) {
                // Dividing by 1.0f forces float division; with ints, 3 of 4 would give 0 instead
                // of 0.75. count is never zero here, because progress is only published for a list
                // element.
                listener.onProgressChanged(process / 1.0f / count);
            }
            if (dialog != null) {
                // The dialog takes the raw position, not the fraction.
                dialog.setProgress(process);
            }
        }
    }

    /**
     * Deletes every saved status in deleteList from the album of the current app folder. The
     * result is true unless deleteList is empty.
     */
    public static final class DeleteTask extends AsyncTask<Void, Integer, Boolean> {
        final Activity context;
        MaterialDialog dialog;
        /**
         * Also posted unchanged as the DELETE_SAVED_FILES payload, so subscribers receive the same
         * list object.
         */
        final List deleteList;
        final OnProgressListener listener;

        public DeleteTask(OnProgressListener listener, Activity context, List deleteList) {
            this.listener = listener;
            this.context = context;
            this.deleteList = deleteList;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (listener != null) {
                listener.onStart();
            }
            dialog = CustomDialog.showProgressDialog(context, deleteList.size());
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            boolean isOk = false;
            // deleteList must hold only MediaFile objects, or this unchecked cast throws
            // ClassCastException.
            for (MediaFile file : (List<MediaFile>) deleteList) {
                // The folder comes from MyApp.currentFolder, read on the background thread when
                // each file is processed, not captured at construction as in DeleteFileTask.
                MediaFileUtils.deleteMedia(file, MyApp.currentFolder);
                // Set regardless of what deleteMedia does, so the result is false only for an
                // empty list.
                isOk = true;
                publishProgress(deleteList.indexOf(file) + 1);
            }
            return isOk;
        }

        @Override
        protected void onPostExecute(Boolean isSuccess) {
            super.onPostExecute(isSuccess);

            // Posted whether or not anything was deleted, including for an empty list.
            EventBus.getDefault().post(new MsgBean("DELETE_SAVED_FILES", deleteList));

            int stringId = isSuccess ? R.string.toast_delete_successfully : R.string.toast_delete_failed;
            if (MyApp.appInstance != null) {
                ToastUtil.showToast(stringId, Toast.LENGTH_SHORT);
            }
            if (listener != null) {
                listener.onFinish(isSuccess);
            }

            // The dialog is touched only while the activity is alive.
            if (DateHelper.isActivityAlive(context)) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            int process = values[0];
            int count = deleteList.size();
            if (listener != null) {
                listener.onProgressChanged(process / 1.0f / count);
            }
            // Unlike SaveTask's progress update, the dialog is touched here only while the
            // activity is alive.
            if (DateHelper.isActivityAlive(context)) {
                if (dialog != null) {
                    dialog.setProgress(process);
                }
            }
        }
    }

    /**
     * Deletes one saved status from the album of the given app folder.
     */
    public static final class DeleteFileTask extends AsyncTask<Void, Integer, Boolean> {

        final Activity context;
        final MediaFile file;
        final OnProgressListener listener;
        final int folder;
        MaterialDialog dialog;

        public DeleteFileTask(OnProgressListener listener, MediaFile file, Activity context, int folder) {
            this.listener = listener;
            this.file = file;
            this.context = context;
            this.folder = folder;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (listener != null) {
                listener.onStart();
            }

            // progress dialog only for files of 2 MB or more
            if (file.getSize() >= 2097152L) {
                dialog = CustomDialog.showProgressDialog(context, 1);
            }
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Whatever deleteMedia returns is not read; the task returns true after it comes back.
            MediaFileUtils.deleteMedia(file, folder);
            publishProgress(1);
            return true;
        }

        @Override
        protected void onPostExecute(Boolean isSuccess) {
            super.onPostExecute(isSuccess);

            // Raw list is used to match the untyped List that MsgBean receives from DeleteTask.
            List list = new ArrayList();
            list.add(file);
            // Posted as a one-element list, the same payload shape DeleteTask uses.
            EventBus.getDefault().post(new MsgBean("DELETE_SAVED_FILES", list));

            int stringId = isSuccess ? R.string.toast_delete_successfully : R.string.toast_delete_failed;
            if (MyApp.appInstance != null) {
                ToastUtil.showToast(stringId, Toast.LENGTH_SHORT);
            }
            if (listener != null) {
                listener.onFinish(isSuccess);
            }

            if (DateHelper.isActivityAlive(context)) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            int process = values[0];
            // With the count fixed at 1, the single published value of 1 yields a fraction of 1.0.
            float count = 1;
            if (listener != null) {
                listener.onProgressChanged(process / 1.0f / count);
            }
            if (DateHelper.isActivityAlive(context)) {
                if (dialog != null) {
                    dialog.setProgress(process);
                }
            }
        }
    }

    /**
     * What follows a save once the rating prompt and the interstitial are done: every third save
     * opens the premium page, unless the user is premium already.
     */
    public static final class SavedCallback extends InterstitialShowCallback {
        public final AsyncTask saveTask;
        public final Context context;

        public SavedCallback(AsyncTask saveTask, Context context) {
            this.saveTask = saveTask;
            this.context = context;
        }

        @Override
        public void nextActionAfterClosedOrFailed(boolean ok) {
            // Counts 3, 6 and 9 open the premium page, and so does a count of 0. The ok flag is
            // not read, so the check runs the same whether the ad closed or failed to show.
            if (InterAdManager.clickSaveCount % 3 == 0
                    && !SettingsHelper.getInstance().isPremium() && context != null) {
                context.startActivity(new Intent(context, PremiumActivity.class));
            }
        }

        /**
         * The remaining ad callbacks are empty; only nextActionAfterClosedOrFailed acts.
         */
        @Override
        public void beforeShowIfLoaded(ValueHolder value) {
        }

        @Override
        public void onAdClicked() {
        }

        @Override
        public void onAdClosed() {
        }

        @Override
        public void onAdFailedToShow(AdErrorInfo error) {
        }

        @Override
        public void onAdImpression() {
        }

        @Override
        public void onAdShowed() {
        }
    }
}
