/*
 * Loads saved media for SavedFragment and groups it into month sections. On API 30 and up it
 * merges the image and video query results and sorts them with MediaFileTimeComparator; on older
 * versions it uses a legacy listing. The files are then sorted newest first and split into
 * MediaHeadEntity headers, one for each run of files that share a "MMM, yyyy" label. The grouped
 * list goes to the UI thread through SavedListUpdater.
 */
package app.fragment.callback;

import android.app.Activity;
import android.os.Build;

import app.media.callbacks.MediaFileTimeComparator;
import app.media.callbacks.MediaFileUtils;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.prirara.whatsapp.status.saver.download.bean.MediaFile;
import com.prirara.whatsapp.status.saver.download.bean.MediaHeadEntity;
import com.prirara.whatsapp.status.saver.download.ui.fragment.SavedFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

public final class LoadSavedFilesRunnable implements Runnable {

    public final SavedFragment fragment;

    public LoadSavedFilesRunnable(SavedFragment savedFragment) {
        this.fragment = savedFragment;
    }

    @Override
    public final void run() {
        SavedFragment fragment = this.fragment;
        ArrayList list;
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                list = new ArrayList<>();
                list.addAll(MediaFileUtils.querySavedMedia("image/*"));
                list.addAll(MediaFileUtils.querySavedMedia("video/*"));
                Collections.sort(list, new MediaFileTimeComparator());
                list.size();
            } else {
                list = MediaFileUtils.listLegacyMedia();
            }
        } catch (Exception e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }
        // Group the files under one header per month
        ArrayList groups = new ArrayList<>();
        if (list.size() > 0) {
            MediaFile[] files = new MediaFile[list.size()];
            list.toArray(files);
            // Newest-first order keeps the files of one month together, so a single pass can split
            // the list wherever the month changes.
            Arrays.sort(files, ModifyTimeComparator.INSTANCE);
            ArrayList<BaseNode> children = new ArrayList<>();
            MediaFile file = files[0];
            // The label uses the default locale and time zone, so the month boundaries follow the
            // device settings.
            SimpleDateFormat format = new SimpleDateFormat("MMM, yyyy", Locale.getDefault());
            String month = format.format(Long.valueOf(file.getModifyTime()));
            MediaHeadEntity entity = new MediaHeadEntity(children, file.getModifyTime());
            entity.addSubItem(file);
            groups.add(entity);
            for (int i = 1; i < list.size(); i++) {
                MediaFile nextFile = files[i];
                String nextMonth = format.format(Long.valueOf(nextFile.getModifyTime()));
                // Example: files from March, March and February give two headers, the first
                // holding two files. A new header starts only when the label differs from the
                // previous file's label.
                if (!nextMonth.equals(month)) {
                    ArrayList<BaseNode> nextChildren = new ArrayList<>();
                    entity = new MediaHeadEntity(nextChildren, nextFile.getModifyTime());
                    groups.add(entity);
                    month = nextMonth;
                }
                entity.addSubItem(nextFile);
            }
        }
        // With no activity, the grouped result is discarded.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new SavedListUpdater(fragment, groups));
        }
    }
}
