/*
 * Confirmation handler for deleting the selected media. On the positive button it runs an
 * ImageHelper.DeleteTask over the captured list. When the task finishes, it leaves selection mode
 * and removes each file from the adapter.
 */
package com.prirara.whatsapp.status.saver.download.ui.fragment;

import android.annotation.SuppressLint;

import com.prirara.whatsapp.status.saver.download.adapter.BaseRecyclerMediaAdapter;
import com.prirara.whatsapp.status.saver.download.bean.MediaFile;
import com.prirara.whatsapp.status.saver.download.model.helper.ImageHelper;
import com.prirara.whatsapp.status.saver.download.ui.activity.MainActivity;
import com.prirara.whatsapp.status.saver.download.ui.view.CustomDialog;

import java.util.List;

public class DeleteDialogListener extends CustomDialog.SimpleDialogActionListener {
    private final BaseMediaFragment fragment;
    /**
     * Raw list that onFinish iterates as MediaFile, so any other element type throws
     * ClassCastException there.
     */
    private final List deleteList;

    public DeleteDialogListener(BaseMediaFragment fragment, List deleteList) {
        this.fragment = fragment;
        this.deleteList = deleteList;
    }

    @Override
    public void onPositive() {
        batchDeleteFiles(fragment.activity, deleteList);
    }

    @SuppressLint("StaticFieldLeak")
    private void batchDeleteFiles(final MainActivity activity, final List result) {
        (new ImageHelper.DeleteTask(new ImageHelper.SimpleProgressListener() {
            @Override
            public void onFinish(boolean isSuccess) {
                super.onFinish(isSuccess);
                // Runs whether or not isSuccess is true. Each removal passes false, a single
                // notifyDataSetChanged follows, and an emptied list gets its header rebuilt.
                fragment.exitSelectMode(false);
                BaseRecyclerMediaAdapter adapter = fragment.adapter;
                for (MediaFile file : (List<MediaFile>) result) {
                    adapter.removeFile(file, false);
                }

                adapter.notifyDataSetChanged();
                if (fragment.adapter.getData().isEmpty())
                    fragment.refreshHeaderView();
            }
        }, activity, result)).execute();
    }
}
