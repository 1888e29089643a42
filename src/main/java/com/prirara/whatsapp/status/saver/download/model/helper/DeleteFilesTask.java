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
import java.util.List;

import org.greenrobot.eventbus.c;

/**
 * Deletes every File in deleteList. The result is true if a_2.b succeeded for at least one of
 * them.
 */
public final class DeleteFilesTask extends AsyncTask<Void, Integer, Boolean> {
    final Context context;
    f dialog;
    final List deleteList;
    final ImageHelper.OnProgressListener listener;

    public DeleteFilesTask(ImageHelper.OnProgressListener listener, Context context, List deleteList) {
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
        dialog = CustomDialog.a(context, deleteList.size());
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        boolean isOk = false;
        // deleteList must hold only File objects, or this unchecked cast throws
        // ClassCastException.
        for (File file : (List<File>) deleteList) {
            if (com.prirara.whatsapp.status.saver.download.util.a_2.b(context, file)) {
                isOk = true;
            }
            file.delete();
            // indexOf returns the first match, so a duplicate entry reports the earlier position.
            publishProgress(deleteList.indexOf(file) + 1);
        }
        return isOk;
    }

    @Override
    protected void onPostExecute(Boolean isSuccess) {
        super.onPostExecute(isSuccess);

        // The whole list is posted, including files whose delete failed.
        c.a().c(new MsgBean("DELETE_SAVED_FILES", deleteList));

        int stringId = isSuccess ? R.string.toast_delete_successfully : R.string.toast_delete_failed;
        if (MyApp.a() != null) {
            e.a(stringId);
        }
        if (listener != null) {
            listener.onFinish(isSuccess);
        }


        // context must be an Activity, or this cast throws. The dialog is touched only when e.a
        // returns true.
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
        // With an empty list nothing is published, so this division never runs with a count of 0.
        int count = deleteList.size();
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
