package com.prirara.whatsapp.status.saver.download.model.helper;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.afollestad.materialdialogs.f;
import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.bean.MsgBean;
import com.prirara.whatsapp.status.saver.download.ui.view.CustomDialog;
import com.prirara.whatsapp.status.saver.download.util.e;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.c;

/**
 * Deletes one file. Only the result of a_2.b is reported, and File.delete runs after it either
 * way.
 */
public final class DeleteFileTask extends AsyncTask<Void, Integer, Boolean> {

    final Context context;
    final File file;
    final ImageHelper.OnProgressListener listener;
    f dialog;

    public DeleteFileTask(ImageHelper.OnProgressListener listener, File file, Context context) {
        this.listener = listener;
        this.file = file;
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (listener != null) {
            listener.onStart();
        }

        // progress dialog only for files of 2 MB or more
        if (file.length() >= 2097152L) {
            dialog = CustomDialog.a(context, 1);
        }
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        boolean isOk = com.prirara.whatsapp.status.saver.download.util.a_2.b(context, file);
        // The return value of delete is ignored, so it never changes isOk.
        file.delete();
        publishProgress(1);
        return isOk;
    }

    @Override
    protected void onPostExecute(Boolean isSuccess) {
        super.onPostExecute(isSuccess);

        List list = new ArrayList();
        list.add(file);
        // Posted as a one-element list, the same payload shape DeleteFilesTask uses. It is sent
        // whether or not the delete worked.
        c.a().c(new MsgBean("DELETE_SAVED_FILES", list));

        int stringId = isSuccess ? R.string.toast_delete_successfully : R.string.toast_delete_failed;
        if (MyApp.a() != null) {
            e.a(stringId);
        }
        if (listener != null) {
            listener.onFinish(isSuccess);
        }


        // context must be an Activity, or this cast throws ClassCastException. The dialog is
        // touched only when e.a returns true.
        if (com.a.a.a.d.e.a((Activity) context)) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        int process = values[0];
        float count = 1;
        if (listener != null) {
            listener.onProgressChanged(process / 1.0f / count);
        }
        if (com.a.a.a.d.e.a((Activity) context)) {
            if (dialog != null) {
                dialog.a(process);
            }
        }
    }
}
