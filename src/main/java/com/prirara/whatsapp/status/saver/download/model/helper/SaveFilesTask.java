package com.prirara.whatsapp.status.saver.download.model.helper;

import android.content.Context;
import android.os.AsyncTask;

import com.a.a.a.b.b_2;
import com.a.a.a.d.c;
import com.afollestad.materialdialogs.f;
import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.bean.MsgBean;
import com.prirara.whatsapp.status.saver.download.ui.view.CustomDialog;
import com.prirara.whatsapp.status.saver.download.util.e;

import java.io.File;
import java.util.List;

/**
 * Copies each File in oriList into savedFolder under its own name. The result is true if at least
 * one file is stored or already present.
 */
public final class SaveFilesTask extends AsyncTask<Void, Integer, Boolean> {

    f dialog;
    final ImageHelper.OnProgressListener listener;
    final Context context;
    final List oriList;
    final File savedFolder;

    public SaveFilesTask(ImageHelper.OnProgressListener listener, Context context, List oriList, File savedFolder) {
        this.listener = listener;
        this.context = context;
        this.oriList = oriList;
        this.savedFolder = savedFolder;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (listener != null) {
            listener.onStart();
        }
        // The dialog is sized to the list and is shown whatever the file sizes.
        dialog = CustomDialog.a(context, oriList.size());
    }

    @Override
    protected Boolean doInBackground(Void... voids) {

        boolean isSuccess = false;
        if (savedFolder.exists() || savedFolder.mkdirs()) {

            // oriList must hold only File objects, or this unchecked cast throws
            // ClassCastException.
            for (File file : (List<File>) oriList) {
                File f = new File(savedFolder, file.getName());

                if (!f.exists()) {
                    if (c.a(file.getAbsolutePath(), f.getAbsolutePath())) {
                        isSuccess = true;
                        com.prirara.whatsapp.status.saver.download.util.a_2.a(context, f);
                    }
                } else isSuccess = true;
                // indexOf returns the first match, so a duplicate entry reports the earlier
                // position.
                publishProgress(oriList.indexOf(file) + 1);

                // DOWNLOAD_FILE is posted for every item, including ones whose copy failed.
                org.greenrobot.eventbus.c.a().c(new MsgBean("DOWNLOAD_FILE", f));
            }
        } else
            publishProgress(oriList.size());
        return isSuccess;
    }

    @Override
    protected void onPostExecute(Boolean isSuccess) {
        super.onPostExecute(isSuccess);

        int stringId = isSuccess ? R.string.toast_save_successfully : R.string.toast_save_failed;
        if (MyApp.a() != null) {
            e.a(stringId);
        }
        if (listener != null) {
            listener.onFinish(isSuccess);
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        if (isSuccess) {
            com.prirara.whatsapp.status.saver.download.global.b_2.b(context, new b_2() {
                @Override
                public void toNextAction() {
                    if (!context.isRestricted()) {
                        CustomDialog.a(context, false);
                    }
                }
            });
        }

    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        int process = values[0];
        int count = oriList.size();

        if (listener != null) {
            listener.onProgressChanged(process / 1.0f / count);
        }
        if (dialog != null) {
            dialog.a(process);
        }
    }

}
