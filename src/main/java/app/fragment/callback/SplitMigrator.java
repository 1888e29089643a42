/*
 * Runs after a split to record where its segments live, then posts SplitResultRunnable to the main
 * thread. On API 30 and later, with a nonempty segment list, it copies each segment file into a
 * new MediaStore video entry in a folder named by the bean's timestamp. While doing so it builds a
 * replacement bean that lists the new content URIs. If every copy succeeds, the old output folder
 * is deleted and the replacement becomes the fragment's splitBean. Otherwise the inserted entries
 * are deleted and the original bean, now holding the file paths, is kept. Below API 30 the bean is
 * only given the output paths.
 */
package app.fragment.callback;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import app.media.callbacks.MediaFileUtils;
import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.bean.SplitVideoBean;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.ui.fragment.SplitFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public final class SplitMigrator implements Runnable {
    public final SplitFragment splitFragment;

    public SplitMigrator(SplitFragment splitFragment) {
        this.splitFragment = splitFragment;
    }

    @Override
    public final void run() {
        ContentResolver contentResolver;
        Uri insertedUri;
        SplitFragment splitFragment = this.splitFragment;
        SplitVideoBean splitVideoBean = splitFragment.splitBean;
        // The bean now refers to the fragment's outputPaths list object itself, so it holds
        // exactly the paths the split wrote.
        splitVideoBean.segmentList = splitFragment.outputPaths;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            Context context = MyApp.appInstance;
            if (splitVideoBean.segmentList != null && splitVideoBean.segmentList.size() != 0) {
                SplitVideoBean migratedBean = new SplitVideoBean();
                migratedBean.fileName = splitVideoBean.fileName;
                migratedBean.timeStamp = splitVideoBean.timeStamp;
                String splitRelativeDir = Environment.DIRECTORY_PICTURES + "/" + "WhatsAppStatusesSaved/SplitVideo" + "/";
                // With timestamp 1700, relative becomes the split folder under
                // Environment.DIRECTORY_PICTURES followed by 1700 and a separator, so each split
                // gets its own folder.
                migratedBean.relative = splitRelativeDir + splitVideoBean.timeStamp + File.separator;

                ArrayList segmentUris = new ArrayList();
                migratedBean.segmentList = segmentUris;
                // copied starts true and any failing segment clears it; its final value decides
                // between keeping the new entries and rolling them back.
                boolean copied = true;
                for (String segmentPath : splitVideoBean.segmentList) {
                    try {
                        // fileTitle drops the leading separator: ".../a_seg_0.mp4" gives
                        // "a_seg_0.mp4".
                        String fileTitle = segmentPath.substring(segmentPath.lastIndexOf(File.separator) + 1);
                        // dest places the file under MyApp.splitVideoPath in the same timestamp
                        // folder and is written to the DATA column next to RELATIVE_PATH.
                        String dest = MyApp.splitVideoPath + splitVideoBean.timeStamp + File.separator + fileTitle;

                        ContentValues contentValues = new ContentValues();
                        //设置文件名
                        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileTitle);
                        //设置文件类型
                        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "video/*");
                        // DATE_MODIFIED is in seconds, hence the division: 12345 ms is stored as
                        // 12.
                        contentValues.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);
                        contentValues.put(MediaStore.MediaColumns.OWNER_PACKAGE_NAME, context.getPackageName());
                        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, migratedBean.relative);
                        contentValues.put(MediaStore.MediaColumns.DATA, dest);

                        // A null URI means the entry could not be created; the loop stops there
                        // and later segments are not copied.
                        insertedUri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
                        if (insertedUri != null) {
                            // The URI is listed before the copy; a failed copy keeps the original
                            // bean instead.
                            migratedBean.segmentList.add(insertedUri.toString());
                            contentResolver = context.getContentResolver();
                            // Both streams are closed when the block ends, whether or not the copy
                            // succeeded.
                            try (OutputStream outputStream = contentResolver.openOutputStream(insertedUri);
                                 InputStream fileInputStream = new FileInputStream(segmentPath)) {
                                if (!MediaFileUtils.copyStream(fileInputStream, outputStream, null)) {
                                    copied = false;
                                }
                            } catch (FileNotFoundException e) {
                                copied = false;
                                e.printStackTrace();
                            }
                        } else {
                            //视频文件拷贝失败
                            copied = false;
                            break;
                        }
                    } catch (Exception e) {
                        copied = false;
                        e.printStackTrace();
                    }
                }
                // The old bean's folder is removed only when every copy succeeded; otherwise the
                // inserted entries are removed and the original bean is kept.
                if (copied) {
                    // Deletes the folder named by the old bean's relative field, which
                    // SplitStarter set to the output prefix the segments were written to.
                    DateHelper.deleteFileRecursively(new File(splitVideoBean.relative));
                    splitVideoBean = migratedBean;
                } else {
                    // segmentUris holds only URIs that were actually inserted, so the rollback
                    // deletes exactly the entries this run created.
                    for (Object uri : segmentUris) {
                        context.getContentResolver().delete(Uri.parse((String) uri), null, null);
                    }
                }
            }
            splitFragment.splitBean = splitVideoBean;
        }
        // Posted whichever branch was taken, so the result step always runs on the main thread
        // after this work.
        new Handler(Looper.getMainLooper()).post(new SplitResultRunnable(splitFragment));
    }

}
