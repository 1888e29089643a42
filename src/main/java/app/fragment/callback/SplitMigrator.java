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

/**
 * Runs after a split. On API 30 (Android 11) and later it copies each segment into MediaStore
 * video storage and swaps in a bean whose segment list holds content URIs. The result then runs on
 * the main thread.
 */
public final class SplitMigrator implements Runnable {
    public final SplitFragment splitFragment;

    public SplitMigrator(SplitFragment splitFragment) {
        this.splitFragment = splitFragment;
    }

    @Override
    public final void run() {
        ContentResolver contentResolver;
        Uri insert;
        SplitFragment splitFragment = this.splitFragment;
        SplitVideoBean splitVideoBean = splitFragment.splitBean;
        // The bean takes the written segment paths before anything below reads them.
        splitVideoBean.segmentList = splitFragment.outputPaths;
        int i = Build.VERSION.SDK_INT;
        if (i >= 30) {
            Context context = MyApp.appInstance;
            // With no segments, the original bean is kept unchanged.
            if (splitVideoBean.segmentList != null && splitVideoBean.segmentList.size() != 0) {
                SplitVideoBean splitVideoBean2 = new SplitVideoBean();
                splitVideoBean2.fileName = splitVideoBean.fileName;
                splitVideoBean2.timeStamp = splitVideoBean.timeStamp;
                String str = Environment.DIRECTORY_PICTURES + "/" + "WhatsAppStatusesSaved/SplitVideo" + "/";
                // Example: timestamp 123 gives "Pictures/WhatsAppStatusesSaved/SplitVideo/123/".
                splitVideoBean2.relative = str + splitVideoBean.timeStamp + File.separator;

                ArrayList arrayList = new ArrayList();
                splitVideoBean2.segmentList = arrayList;
                boolean copied = true;
                for (String str2 : splitVideoBean.segmentList) {
                    try {
                        // fileTitle drops the leading separator: ".../a_seg_0.mp4" gives
                        // "a_seg_0.mp4".
                        String fileTitle = str2.substring(str2.lastIndexOf(File.separator) + 1);
                        String dest = MyApp.splitVideoPath + splitVideoBean.timeStamp + File.separator + fileTitle;

                        ContentValues contentValues = new ContentValues();
                        //设置文件名
                        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileTitle);
                        //设置文件类型
                        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "video/*");
                        contentValues.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);
                        contentValues.put(MediaStore.MediaColumns.OWNER_PACKAGE_NAME, context.getPackageName());
                        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, splitVideoBean2.relative);
                        contentValues.put(MediaStore.MediaColumns.DATA, dest);

                        insert = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
                        // A null insert ends the loop, so later segments are neither copied nor
                        // listed.
                        if (insert != null) {
                            // The URI is listed before the copy; a failed copy keeps the original
                            // bean instead.
                            splitVideoBean2.segmentList.add(insert.toString());
                            contentResolver = context.getContentResolver();
                            try (OutputStream openOutputStream = contentResolver.openOutputStream(insert);
                                 InputStream fileInputStream = new FileInputStream(str2)) {
                                if (!MediaFileUtils.copyStream(fileInputStream, openOutputStream, null)) {
                                    copied = false;
                                }
                            } catch (FileNotFoundException e2) {
                                copied = false;
                                e2.printStackTrace();
                            }
                        } else {
                            //视频文件拷贝失败
                            copied = false;
                            break;
                        }
                    } catch (Exception e2) {
                        copied = false;
                        e2.printStackTrace();
                    }
                }
                // The old bean's folder is removed only when every copy succeeded; otherwise the
                // inserted entries are removed and the original bean is kept.
                if (copied) {
                    DateHelper.deleteFileRecursively(new File(splitVideoBean.relative));
                    splitVideoBean = splitVideoBean2;
                } else {
                    for (Object uri : arrayList) {
                        context.getContentResolver().delete(Uri.parse((String) uri), null, null);
                    }
                }
            }
            // Below API 30 the bean keeps plain file paths.
            splitFragment.splitBean = splitVideoBean;
        }
        // The result is posted to the main looper on every API level, even when nothing was
        // copied.
        new Handler(Looper.getMainLooper()).post(new SplitResultRunnable(splitFragment));
    }

}
