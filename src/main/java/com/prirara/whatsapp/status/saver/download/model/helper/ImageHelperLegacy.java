/*
 * Saves a single file on an AsyncTask and shares URIs through a chooser. saveFile reports start,
 * one progress step and finish to an optional OnProgressListener, and shows a progress dialog for
 * large files. Its background result code picks the toast and whether the success steps run.
 * shareFile wraps one URI for shareFiles, which builds the intent inside a callback handed to
 * global.b_2.d. isSavedFile matches a file's parent against MyApp.b[MyApp.e_3].
 */
package com.prirara.whatsapp.status.saver.download.model.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import com.a.a.a.b.b_2;
import com.a.a.a.d.c;
import com.afollestad.materialdialogs.f;
import com.billing.pay.BillingPayManager;
import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.bean.MsgBean;
import com.prirara.whatsapp.status.saver.download.ui.activity.PremiumActivity;
import com.prirara.whatsapp.status.saver.download.ui.view.CustomDialog;
import com.prirara.whatsapp.status.saver.download.util.e;
import java.io.File;
import java.util.ArrayList;

/**
 * ImageHelper's single-file save and share helpers from an older version (written against names
 * that no longer exist: com.a.a.a.*, util.e, global.b_2, MyApp.a()). Nothing calls them: saving
 * goes through DateHelper.downloadStatusFile and ImageHelper.SaveTask, sharing through
 * DateHelper.shareMultipleWithAd. They are kept here, out of the build.
 */
public final class ImageHelperLegacy {

    /**
     * 分享文件
     */
    public static void shareFile(Context context, Uri uri) {
        // A one-element list lets a single URI take the same ACTION_SEND_MULTIPLE path as several.
        ArrayList<Uri> list = new ArrayList<>();
        list.add(uri);
        shareFiles(context, list);
    }

    /**
     * 保存文件
     */
    public static void saveFile(final Context context, final File oriFile, final File savedFolder,
                                final File savedFile, final OnProgressListener listener, final boolean showDialog) {
        // AsyncTask runs the pre, progress and post hooks on the main thread, so saveFile must be
        // called there; listener may be null throughout.
        new AsyncTask<Void, Integer, Integer>() {
            f dialog;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (listener != null) {
                    listener.onStart();
                }

                // progress dialog only for files of 2 MB or more
                if (oriFile.length() >= 2097152L) {
                    dialog = CustomDialog.a(context, 1);
                }
            }

            @Override
            protected Integer doInBackground(Void... voids) {
                // The result is 0 when savedFile already existed and 1 when c.a returns true. It
                // is -1 when the folder can't be made or c.a returns false.
                int result = -1;
                if (savedFile.exists()) {
                    result = 0;
                } else {
                    if (savedFolder.exists() || savedFolder.mkdirs()) {
                        if (c.a(oriFile.getAbsolutePath(), savedFile.getAbsolutePath())) {
                            com.prirara.whatsapp.status.saver.download.util.a_2.a(context, savedFile);
                            result = 1;
                        }
                    }
                }
                // Progress is reported for every result. Analytics and DOWNLOAD_FILE are posted
                // only when savedFile exists.
                publishProgress(1);
                if (result != -1) {
                    com.a.a.a.c.a_2.a("success_download");
                    org.greenrobot.eventbus.c.a().c(new MsgBean("DOWNLOAD_FILE", savedFile));
                }
                return result;
            }

            @Override
            protected void onPostExecute(Integer result) {
                super.onPostExecute(result);

                int stringId = 0;
                boolean isSuccess = true;
                // For example, an existing target gives 0, which means the already-saved toast
                // with isSuccess true, so onFinish(true) and the success steps below still run.
                switch (result) {
                    case 0:
                        stringId = R.string.toast_already_saved;
                        break;
                    case 1:
                        stringId = R.string.toast_save_successfully;
                        break;
                    case -1:
                        stringId = R.string.toast_save_failed;
                        isSuccess = false;
                        break;
                    default:
                        isSuccess = false;
                        break;
                }
                if (listener != null) {
                    listener.onFinish(isSuccess);
                }
                // dismiss can throw IllegalArgumentException when the dialog's window is already
                // gone; catching it lets the later steps still run.
                if (dialog != null && dialog.isShowing()) {
                    try {
                        dialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
                // The toast shows only when showDialog is false and MyApp.a() is non-null. A
                // stringId of 0 cannot reach here, as doInBackground returns only -1, 0 or 1.
                if (!showDialog && MyApp.a() != null) {
                    e.a(stringId);
                }
                if (isSuccess) {
                    CustomDialog.a(context, showDialog);
                    com.prirara.whatsapp.status.saver.download.global.b_2.c(context, new b_2() {
                        public void toNextAction() {
                            // PremiumActivity opens only when global.b_2.a is a multiple of 3 and
                            // BillingPayManager.b().d() is false, so 3 or 6 qualify and 4 does
                            // not.
                            if (com.prirara.whatsapp.status.saver.download.global.b_2.a % 3 == 0
                                    && !BillingPayManager.b().d() && context != null) {
                                context.startActivity(new Intent(context, PremiumActivity.class));
                            }
                        }
                    });
                }
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
                // Only 1 is ever published and count is 1, so the listener always gets 1.0f as a
                // single jump, while dialog.a gets the raw 1.
                int process = values[0];
                float count = 1;
                if (listener != null) {
                    listener.onProgressChanged(process / 1.0f / count);
                }
                if (dialog != null) {
                    dialog.a(process);
                }
            }
        }.execute();

    }

    /**
     * 分享文件
     */
    public static void shareFiles(final Context context, final ArrayList<Uri> uriList) {

        // The intent is built only inside toNextAction, so nothing is shared until global.b_2.d
        // calls the callback.
        com.prirara.whatsapp.status.saver.download.global.b_2.d(context, new b_2() {
            @Override
            public void toNextAction() {
                Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE);
                share.setType("*/*");
                share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
                context.startActivity(Intent.createChooser(share, context.getString(R.string.nav_share)));
            }
        });

    }

    /**
     * 是不是保存的文件
     */
    public static boolean isSavedFile(File file) {
        // TextUtils.equals compares by content and treats two nulls as equal, so a file with no
        // parent matches only a null entry.
        return TextUtils.equals(file.getParent(), MyApp.b[MyApp.e_3]);
    }
}
