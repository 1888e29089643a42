/*
 * Builds the list of split videos for the video fragment and posts it to the main looper for
 * display. On API 30 and above it queries MediaStore for videos under the split folder. It deletes
 * entries whose files cannot be opened, groups the remaining rows into beans by path and sorts
 * them. Below API 30 it has the fragment walk MyApp.splitVideoPath into filesByKey and makes one
 * bean per key. Either way the result is handed to VideoListUpdateRunnable.
 */
package app.fragment.callback;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import app.media.callbacks.SplitVideoTimeComparator;
import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.bean.SplitVideoBean;
import com.prirara.whatsapp.status.saver.download.ui.fragment.VideoFragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class VideoLoadRunnable implements Runnable {
    public final VideoFragment fragment;

    @Override // java.lang.Runnable
    public final void run() {
        VideoFragment videoFragment = this.fragment;
        Objects.requireNonNull(videoFragment);
        ArrayList videoBeans = new ArrayList();
        int sdkInt = Build.VERSION.SDK_INT;
        // The API level decides the source: MediaStore on 30 and above, direct file listing below
        // it.
        if (sdkInt >= 30) {
            ArrayList splitVideoList = new ArrayList();
            if (sdkInt >= 30) {
                ContentResolver contentResolver = MyApp.instance.getContentResolver();
                // The selection matches any relative_path containing
                // Pictures/WhatsAppStatusesSaved/SplitVideo/, built from
                // Environment.DIRECTORY_PICTURES; no sort order is given, because sorting happens
                // after grouping.
                Cursor cursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        new String[]{"_id", "_display_name", "date_modified", "mime_type", "_size", "_data",
                        "relative_path"},
                        "relative_path LIKE '%" + Environment.DIRECTORY_PICTURES
                        + "/WhatsAppStatusesSaved/SplitVideo/%'", null, null);
                // A null cursor or one with no rows skips the loop, leaving the list empty.
                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        try {
                            String id = cursor.getString(cursor.getColumnIndex("_id"));
                            cursor.getString(cursor.getColumnIndex("relative_path"));
                            String data = cursor.getString(cursor.getColumnIndex("_data"));
                            cursor.getString(cursor.getColumnIndex("_display_name"));
                            long dateModified = cursor.getLong(cursor.getColumnIndex("date_modified"));
                            // The row's content URI is built by appending its _id to the external
                            // video collection URI.
                            Uri uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                            // Entries whose file can no longer be opened are removed from the media store
                            ParcelFileDescriptor pfd;
                            try {
                                // A FileNotFoundException is turned into a null descriptor, so it
                                // follows the same delete path as a descriptor with no file.
                                pfd = contentResolver.openFileDescriptor(uri, "r");
                            } catch (FileNotFoundException e) {
                                pfd = null;
                            }
                            if (pfd == null || pfd.getFileDescriptor() == null) {
                                if (pfd != null) {
                                    pfd.close();
                                }
                                // The stale row is deleted and the loop moves to the next row
                                // without making a bean.
                                contentResolver.delete(uri, null, null);
                                continue;
                            }
                            pfd.close();
                            SplitVideoBean bean = new SplitVideoBean();
                            String separator = File.separator;
                            // The _data path is split at its last separator: for
                            // ".../SplitVideo/abc/part1.mp4", relative is ".../SplitVideo/abc" and
                            // fileName is "part1.mp4". A path with no separator makes substring(0,
                            // -1) throw, and the catch below skips that row.
                            bean.relative = data.substring(0, data.lastIndexOf(separator));
                            bean.fileName = data.substring(data.lastIndexOf(separator) + 1);
                            // contains and indexOf use SplitVideoBean's equals, so which rows
                            // share one bean depends on that method.
                            if (!splitVideoList.contains(bean)) {
                                ArrayList<String> segments = new ArrayList<>();
                                segments.add(uri.toString());
                                // The timestamp comes from the first row that creates a bean;
                                // later rows added to it do not change it.
                                bean.timeStamp = dateModified;
                                bean.segmentList = segments;
                                splitVideoList.add(bean);
                                continue;
                            }
                            ((SplitVideoBean) splitVideoList.get(splitVideoList.indexOf(bean))).segmentList.add(data);
                        } catch (Exception e) {
                            // Any failure on a single row is printed, and the loop goes on with
                            // the next row.
                            e.printStackTrace();
                        }
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
            videoBeans.addAll(splitVideoList);
            // The final order comes from SplitVideoTimeComparator, applied to the grouped beans.
            Collections.sort(videoBeans, new SplitVideoTimeComparator());
        } else {
            File file = new File(MyApp.splitVideoPath);
            // filesByKey is cleared first so keys from an earlier load do not carry over into this
            // one.
            videoFragment.filesByKey.clear();
            videoFragment.collectFiles(file);
            for (String key : videoFragment.filesByKey.keySet()) {
                // The name is taken from after the first "_" up to, but not including, the key's
                // last character: for "ab_cdef", indexOf is 2, so substring(3, 6) gives "cde". A
                // key with no "_" starts at index 0.
                SplitVideoBean splitVideoBean = new SplitVideoBean(key.substring(key.indexOf("_") + 1, key.length() - 1), videoFragment.filesByKey.get(key).size(), videoFragment.filesByKey.get(key));
                videoBeans.add(splitVideoBean);
            }
        }
        // The result goes to VideoListUpdateRunnable on the main looper, since it changes views
        // and the adapter.
        new Handler(Looper.getMainLooper()).post(new VideoListUpdateRunnable(videoFragment, videoBeans));
    }

    public VideoLoadRunnable(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }
}
