/*
 * Finds, lists, saves and deletes status media and builds MediaFile entries for the lists. From
 * Android 11 the source folder is read through a persisted document-tree grant whose root
 * getStatusTreeUri picks, and album copies are inserted, found and deleted in MediaStore under
 * Pictures plus a relative path that DateHelper gives for the folder id. Below Android 11 plain
 * file paths are used in both places. The listing methods read the folder id from the
 * CURRENT_FOLDER preference and turn each entry into a MediaFile, reading video durations through
 * getVideoDuration. saveMediaToAlbum first inserts a MediaStore row and then copies bytes into it
 * through copyStream, deleting the row if the copy fails.
 */
package app.media.callbacks;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.bean.MediaFile;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import h.d.utils.MessageHelper;
import app.ads.helper.ClonePaths;
import app.listener.callbacks.ProgressListener;
import app.util.BuildVersion;
import app.util.FileTypes;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Only static methods and no fields; shared state comes from MyApp.appInstance as the Context,
 * MyApp.currentFolder and the CURRENT_FOLDER preference.
 */
public class MediaFileUtils {

    /**
     * 创建{@link MediaFile}实例对象
     *
     * @param file 文件
     * @return MediaFile
     */
    public static MediaFile createMediaFile(File file) {
        // A missing file gives null rather than an entry, so callers such as listLegacyMedia and
        // listCachedMedia drop null results.
        if (!file.exists()) {
            return null;
        }
        try {
            MediaFile mediaFile = new MediaFile(file.getPath());
            if (FileTypes.isVideoFile(file)) {
                mediaFile.setDuration(getVideoDuration(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                        ? Uri.fromFile(file).toString() : file.getPath()));
                mediaFile.setMimeType("video/*");
            } else {
                mediaFile.setMimeType("image/*");
            }
            // File.lastModified is in milliseconds, the same unit the MediaStore queries below
            // reach by multiplying seconds by 1000.
            mediaFile.setModifyTime(file.lastModified());
            mediaFile.setName(file.getName());
            mediaFile.setSize(file.length());
            return mediaFile;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }



    /**
     * 将源输入流的内容复制到目标输出流中。
     *
     * @param input       输入流
     * @param output      输出流
     * @param progressReport 进度回调，可为空
     * @return 是否复制成功
     */
    public static boolean copyStream(InputStream input,
                                     OutputStream output, @Nullable ProgressListener progressReport) {
        // Both streams are wrapped so the finally block can close them, and closing a buffered
        // wrapper also closes the stream it wraps. The caller's input and output are therefore
        // closed here whether the copy succeeds or fails.
        BufferedInputStream bufferedInputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            bufferedInputStream = new BufferedInputStream(input);
            bufferedOutputStream = new BufferedOutputStream(output);
            int read;
            // One-megabyte buffer; a read may return fewer bytes than that, so only the count
            // actually read is written.
            byte[] buffer = new byte[1024 * 1024];
            long progress = 0;
            while ((read = bufferedInputStream.read(buffer)) != -1) {
                bufferedOutputStream.write(buffer, 0, read);
                // progress is a running byte total, not a percentage. For a 2.5 MB stream read in
                // full chunks the listener sees 1048576, then 2097152, then 2621440; shorter reads
                // give more calls.
                progress += read;
                if (null != progressReport) {
                    progressReport.onProgress(progress);
                }
            }
            // Flushing before returning true makes sure the buffered tail reaches the output
            // before success is reported.
            bufferedOutputStream.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // The output is closed first, so any bytes still in its buffer are written before
                // the input is released.
                if (bufferedOutputStream != null) {
                    bufferedOutputStream.close();
                }
                if (bufferedInputStream != null) {
                    bufferedInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 递归删除目录中的文件，或删除单个文件（目录本身保留）
     *
     * @param path 文件路径
     */
    public static boolean deleteRecursively(String path) {
        // Returns false for a path that doesn't exist. For a directory it returns true whatever
        // happens to the children, and the directory itself is kept.
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // Each child path is rebuilt as the given path plus the separator plus the child name
            // and handled by this same method. Sub-folders are emptied but left in place too.
            for (File subfile : files) {
                String subPath = MessageHelper.newBuilderFromString(path)
                        .append(File.separator).append(subfile.getName()).toString();
                deleteRecursively(subPath);
            }
            return true;
        }
        // For a plain file the result is the one File.delete gives.
        return file.delete();
    }

    /**
     * 删除保存到相册中的媒体文件
     */
    public static void deleteMedia(MediaFile file, int listenerId) {
        file.getPathOrUri();
        // From Android 11 the saved copy is removed from MediaStore by matching relative path and
        // display name rather than by its Uri. Any row with that name in the folder's album path
        // is deleted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Rows whose mime type starts with "video" are in the video collection, and everything
            // else is in images.
            MyApp.appInstance.getContentResolver().delete(file.getMimeType().startsWith("video")
                            ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            : MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.MediaColumns.RELATIVE_PATH + "=? and " + MediaStore.MediaColumns.DISPLAY_NAME + "=?",
                    new String[]{Environment.DIRECTORY_PICTURES + DateHelper.getSaveRelativePathById(listenerId)
                            + File.separator, file.getName()});
        } else {
            // Below Android 11 getPathOrUri holds a file path and the file is deleted directly.
            deleteRecursively(file.getPathOrUri());
        }
    }


    /**
     * 获取视频时长
     *
     * @param path 视频文件路径
     * @return 视频时长(毫秒)
     */
    public static long getVideoDuration(String path) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        // -1 is returned whenever no duration can be read: the source can't be opened, it has no
        // duration metadata, or the value isn't a plain number.
        long duration = -1L;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                try (ParcelFileDescriptor parcelFileDescriptor = MyApp.appInstance.getContentResolver().openFileDescriptor(Uri.parse(path), "r")) {
                    FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                    if (fileDescriptor == null) {
                        return -1L;
                    }
                    mmr.setDataSource(fileDescriptor);
                }
            } else {
                mmr.setDataSource(path);
            }
            String timeStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Only a non-empty, all-digit string is parsed. For example, "12345" gives 12345 ms,
            // while null, "" or "12.5" leave -1.
            if (!TextUtils.isEmpty(timeStr) && TextUtils.isDigitsOnly(timeStr)) {
                duration = Long.parseLong(timeStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        } finally {
            try {
                // The retriever is released on every path, including the early -1 return inside
                // the try.
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return duration;
    }


    /**
     * 获取{@link MediaFile}实例对应的{@link Uri}
     *
     * @param mediaFile mediaFile实例
     * @return {@link Uri}
     */
    public static Uri getMediaUri(MediaFile mediaFile) {
        Uri contentUri;
        // From Android 11 getPathOrUri already holds a Uri string, which is parsed as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            contentUri = Uri.parse(mediaFile.getPathOrUri());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentUri = FileProvider.getUriForFile(MyApp.appInstance,
                    MyApp.providerAuthority, new File(mediaFile.getPathOrUri()));
        } else {
            contentUri = Uri.fromFile(new File(mediaFile.getPathOrUri()));
        }
        return contentUri;
    }

    /**
     * 查找{@link DocumentFile DocumentFile}的Uri权限
     *
     * @param parentUri    父级权限uri
     * @param displayName childFileName
     * @return childFileUri
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static Uri findDocumentUri(Uri parentUri, String displayName) {
        MessageHelper.discardConcatUri("getPermissionUri uri ", parentUri);
        // Stays null unless a child whose display name equals displayName is found.
        Uri targetUri = null;
        ContentResolver contentResolver = MyApp.appInstance.getContentResolver();
        Uri childrenUri;
        // A document Uri lists the children of its own document id, and a bare tree Uri lists the
        // children of the tree's root id. Either way only direct children are returned.
        if (DocumentsContract.isDocumentUri(MyApp.appInstance, parentUri)) {
            childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(parentUri,
                    DocumentsContract.getDocumentId(parentUri));
        } else {
            if (parentUri == null) {
                return null;
            }
            // getTreeDocumentId throws for a Uri that isn't a tree Uri, and that case gives null.
            try {
                childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(parentUri,
                        DocumentsContract.getTreeDocumentId(parentUri));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        MessageHelper.discardConcatUri("getPermissionUri childrenUri: ", childrenUri);
        // The cursor is closed by try-with-resources. A query failure, including a null cursor, is
        // caught below and leaves the result null.
        try (Cursor cursor = contentResolver.query(childrenUri,
                new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                        DocumentsContract.Document.COLUMN_DISPLAY_NAME, DocumentsContract.Document.MIME_TYPE_DIR},
                null, null, null)) {
            String documentId;
            // Linear scan where the first exact, case-sensitive name match wins. Its Uri is built
            // against parentUri, so it stays under the same tree grant and can be the parent of
            // the next lookup.
            while (cursor.moveToNext()) {
                documentId = cursor.getString(cursor.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_DOCUMENT_ID));
                String name = cursor.getString(cursor.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_DISPLAY_NAME));
                if (name.equals(displayName)) {
                    targetUri = DocumentsContract.buildDocumentUriUsingTree(parentUri, documentId);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return targetUri;
    }


    /**
     * The document of a tree that lies the given folders below the tree's root, one folder per
     * segment: e.g. the tree primary:Android/media with [com.whatsapp, WhatsApp, Media, .Statuses]
     * gives the document primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses.
     */
    public static Uri appendPathSegments(Uri treeUri, List<String> segments) {
        // Empty segments are skipped, so ["a", "", "b"] gives root/a/b. Unlike resolveDocumentUri,
        // nothing checks that the folders exist; the document id is only assembled.
        StringBuilder documentId = new StringBuilder(DocumentsContract.getTreeDocumentId(treeUri));
        for (String segment : segments) {
            if (!segment.isEmpty()) {
                documentId.append('/').append(segment);
            }
        }
        return DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId.toString());
    }

    /**
     * 解析目标Uri权限，{@link DocumentFile DocumentFile}目录
     */
    public static Uri resolveDocumentUri(Uri parentUri, List<String> fileNames) {
        // Without the persisted grant for getStatusTreeUri's root, no lookup is made and null is
        // returned.
        if (!hasPersistedUriPermission()) {
            return null;
        }
        Uri uri = parentUri;
        Uri tempUri = null;
        // Walks down one level per name, each found child becoming the parent for the next lookup.
        // For example, ["a", "b"] finds a under parentUri and then b under a. A missing name at
        // any level returns null.
        for (String name : fileNames) {
            tempUri = findDocumentUri(uri, name);
            if (null == tempUri) {
                return null;
            }
            uri = tempUri;
        }
        // With an empty list the loop never runs and the result is null, not parentUri.
        return tempUri;
    }


    /**
     * 查找{@link MediaStore}是否保存过该媒体文件
     *
     * @param mediaFile 查询它
     * @return mediaFile
     */
    public static MediaFile findSavedMedia(MediaFile mediaFile, int listenerId) {
        //android 11
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From Android 11 the album copy is looked up by the same relative path and display
            // name that deleteMedia and saveMediaToAlbum use.
            ContentResolver contentResolver = MyApp.appInstance.getContentResolver();
            Uri collection = mediaFile.getMimeType().startsWith("video")
                    ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // These are shared MediaColumns names, so the Images constants also work against the
            // video collection.
            String[] projection = new String[]{
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_MODIFIED,
                    MediaStore.Images.Media.MIME_TYPE,
                    MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media.RELATIVE_PATH};
            String selection = MediaStore.Images.Media.RELATIVE_PATH + "=? and " + MediaStore.MediaColumns.DISPLAY_NAME + "=? ";
            String[] selectionArgs = new String[]{Environment.DIRECTORY_PICTURES
                    + DateHelper.getSaveRelativePathById(listenerId) + File.separator, mediaFile.getName()};
            Cursor cursor = contentResolver.query(collection, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.getCount() > 0) {
                Uri uri;
                try {
                    cursor.moveToFirst();
                    do {
                        String id = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                        String relativePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.RELATIVE_PATH));
                        String displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                        String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE));
                        long fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));
                        // MediaStore DATE_MODIFIED is in seconds, and multiplying by 1000 gives
                        // the milliseconds MediaFile uses. For example, 1500 becomes 1500000.
                        long lastModify = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED)) * 1000;
                        // The row Uri comes from the row's own mime type and id.
                        uri = Uri.withAppendedPath(mimeType.startsWith("video")
                                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                        // Opening each row read-only checks that its file can still be read. A row
                        // with a null descriptor is deleted from MediaStore and skipped, while an
                        // IOException skips the row but keeps it.
                        try (ParcelFileDescriptor parcelFileDescriptor =
                                     contentResolver.openFileDescriptor(uri, "r")) {
                            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                            if (null == fileDescriptor) {
                                MyApp.appInstance.getContentResolver().
                                        delete(uri, null, null);
                                continue;
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            e.getMessage();
                            continue;
                        }
                        // The cursor is closed here because the method returns from inside the
                        // loop.
                        cursor.close();
                        MediaFile mediaFile1 = new MediaFile(uri.toString());
                        if (mimeType.contains("video")) {
                            mediaFile1.setDuration(getVideoDuration(uri.toString()));
                        }
                        mediaFile1.setName(displayName);
                        mediaFile1.setMimeType(mimeType);
                        mediaFile1.setModifyTime(lastModify);
                        mediaFile1.setSize(fileSize);
                        return mediaFile1;
                    } while (cursor.moveToNext());
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                }
                cursor.close();
            } else if (cursor != null) {
                cursor.close();
            }
        } else {
            //android 11以下
            String saveAbsPath = DateHelper.getSaveAbsPathById(listenerId);
            File file = new File(saveAbsPath + File.separator + mediaFile.getName());
            if (file.exists() && file.isFile()) {
                return createMediaFile(file);
            }
        }
        return null;
    }



    /**
     * 授权的目录
     */
    public static String getStatusTreeUri() {
        // MyApp.currentFolder picks the tree root that the grant must match: ids 3 and 4 share one
        // root, 7 has another, and every other id uses the third. The strings are percent-encoded
        // and compared as text in hasPersistedUriPermission, so they must equal the granted Uri
        // string, encoding included.
        int currentFolder = MyApp.currentFolder;
        String statusTreeUri;
        if (currentFolder == 3 || currentFolder == 4) {
            statusTreeUri = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.lbe.parallel.intl.arm64%2Fparallel_intl%2F0";
        } else if (currentFolder==7) {
            statusTreeUri = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata";
        } else {
            statusTreeUri = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia";
        }
        return statusTreeUri;
    }

    /**
     *  是否有存储权限
     */
    public static boolean hasStoragePermission() {
        // From Android 11 only the persisted tree grant is checked; below that it is the runtime
        // storage permission.
        return BuildVersion.isAndroid11OrLater()
                ? hasPersistedUriPermission() : hasLegacyStoragePermission();
    }

    /**
     * From Android 11 the status folder is read through the persisted tree grant; below that the
     * folder is read as files and needs no grant.
     */
    public static boolean hasFolderAccess() {
        return !BuildVersion.isAndroid11OrLater() || hasPersistedUriPermission();
    }

    /**
     * 是否有存储读写权限
     */
    public static boolean hasLegacyStoragePermission() {
        // True below Android 6 and from Android 11 on. Only versions 6 to 10 check
        // WRITE_EXTERNAL_STORAGE at runtime.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R //android11以上无需再授权
                || MyApp.appInstance
                .checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * 授权的权限Uri
     */
    public static boolean hasPersistedUriPermission() {
        // Looks for a persisted grant whose Uri string equals getStatusTreeUri exactly. A grant
        // for a parent or child folder doesn't count, and the read and write flags aren't checked.
        ContentResolver contentResolver = MyApp.appInstance.getContentResolver();
        List<UriPermission> permissions = contentResolver.getPersistedUriPermissions();
        if (permissions != null && permissions.size() > 0) {
            String statusTreeUri = getStatusTreeUri();
            for (UriPermission permission : permissions) {
                permission.toString();
                if (permission.getUri().toString().equals(statusTreeUri)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 是否存在相册中
     *
     * @param mediaFile 需要查询的文件
     * @return true:存在相册中
     */
    public static boolean existsInAlbum(MediaFile mediaFile) {
        // The folder id comes from the CURRENT_FOLDER preference, 0 when unset, and picks the
        // album path that is searched.
        int listenerId = DateHelper.getIntPref(MyApp.appInstance, "CURRENT_FOLDER", 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ContentResolver contentResolver = MyApp.appInstance.getContentResolver();
            Uri collection = mediaFile.getMimeType().startsWith("video")
                    ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] projection = new String[]{
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_MODIFIED,
                    MediaStore.Images.Media.MIME_TYPE,
                    MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media.RELATIVE_PATH};
            String selection = MediaStore.Images.Media.RELATIVE_PATH + "=? and " + MediaStore.MediaColumns.DISPLAY_NAME + "=? ";
            String[] selectionArgs = new String[]{Environment.DIRECTORY_PICTURES
                    + DateHelper.getSaveRelativePathById(listenerId) + File.separator, mediaFile.getName()};

            // Same key as findSavedMedia, but only whether a readable row exists matters.
            Cursor cursor = contentResolver.query(collection,
                    projection,
                    selection,
                    selectionArgs,
                    null);
            if (cursor != null && cursor.getCount() > 0) {
                Uri uri;
                try {
                    cursor.moveToFirst();
                    do {
                        String id = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                        String relativePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.RELATIVE_PATH));
                        // The Uri is built in the collection chosen from the given file's mime
                        // type.
                        uri = Uri.withAppendedPath(collection, id);
                        try (ParcelFileDescriptor parcelFileDescriptor =
                                     contentResolver.openFileDescriptor(uri, "r")) {
                            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                            // Rows with a null descriptor are deleted and the scan moves on, and
                            // the first readable row gives true.
                            if (null == fileDescriptor) {
                                MyApp.appInstance.getContentResolver().
                                        delete(uri, null, null);
                            } else {
                                cursor.close();
                                return true;
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            e.getMessage();
                        }
                    } while (cursor.moveToNext());
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                }
                cursor.close();
            } else if (cursor != null) {
                cursor.close();
            }
        } else {
            // Below Android 11 existence is a plain file check in the absolute save folder for the
            // folder id.
            String saveAbsPath = DateHelper.getSaveAbsPathById(listenerId);
            File file = new File(saveAbsPath + File.separator + mediaFile.getName());
            if (file.exists() && file.isFile()) {
                return true;
            }
        }
        return false;
    }


    /**
     * 查询保存过的媒体文件
     *
     * @param mimeType 媒体文件类型
     * @return 媒体文件集合
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static ArrayList<MediaFile> querySavedMedia(String mimeType) {
        // Lists the saved items of one kind, image or video, chosen by mimeType's prefix. Each
        // kind needs its own call.
        int listenerId = DateHelper.getIntPref(MyApp.appInstance, "CURRENT_FOLDER", 0);

        ContentResolver contentResolver = MyApp.appInstance.getContentResolver();
        Uri collection = mimeType.startsWith("video")
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = new String[]{
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.RELATIVE_PATH};
        // Only the relative path is matched, so every row in the folder's album path is returned.
        String selection = MediaStore.Images.Media.RELATIVE_PATH + "=?";
        String[] selectionArgs = new String[]{Environment.DIRECTORY_PICTURES
                + DateHelper.getSaveRelativePathById(listenerId) + File.separator};

        Cursor cursor = contentResolver.query(collection,
                projection,
                selection,
                selectionArgs,
                null);
        ArrayList<MediaFile> listString = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            Uri uri;
            // moveToNext starting before the first row visits every row. A failure on one row is
            // caught inside the loop, so it skips only that row.
            while (cursor.moveToNext()) {
                try {
                    String id = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                    String relativePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.RELATIVE_PATH));
                    String data = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                    String mimeType1 = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE));
                    long fileSize = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                    long lastModify = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED)) * 1000;
                    uri = Uri.withAppendedPath(mimeType1.startsWith("video")
                            ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                    // Rows that can't be opened, through a null descriptor or
                    // FileNotFoundException, are deleted from MediaStore so later queries no
                    // longer return them. Other IOExceptions reach the inner catch and skip the
                    // row without deleting it.
                    try (ParcelFileDescriptor parcelFileDescriptor =
                                 contentResolver.openFileDescriptor(uri, "r")) {
                        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                        if (null == fileDescriptor) {
                            contentResolver.delete(uri, null, null);
                            continue;
                        }
                    } catch (FileNotFoundException e) {
                        contentResolver.delete(uri, null, null);
                        continue;
                    }
                    MediaFile mediaFile = new MediaFile(uri.toString());

                    if (mimeType1.contains("video")) {
                        mediaFile.setDuration(getVideoDuration(uri.toString()));
                    }
                    mediaFile.setName(displayName);
                    mediaFile.setMimeType(mimeType1);
                    mediaFile.setModifyTime(lastModify);
                    mediaFile.setSize(fileSize);
                    // Saved entries are marked as cache files, as in listLegacyMedia and
                    // saveMediaToAlbum.
                    mediaFile.setCacheFile(true);
                    listString.add(mediaFile);
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                }
            }
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
        // Never null; the list is empty when the query returns no rows or a null cursor.
        return listString;
    }


    /**
     * 查询保存过的媒体文件（按文件路径）
     *
     * @return 媒体文件集合
     */
    public static ArrayList<BaseNode> listLegacyMedia() {
        ArrayList<BaseNode> listString = new ArrayList<>();
        int listenerId = DateHelper.getIntPref(MyApp.appInstance,
                "CURRENT_FOLDER", 0);
        // Below Android 11 saved items are read straight from the absolute save folder for the
        // folder id.
        String albumPath = DateHelper.getSaveAbsPathById(listenerId);
        File dirFile = new File(albumPath);
        // .nomedia and .hwbk are removed before listing. success0 is true only if a .nomedia entry
        // existed and was removed, and only then are scan broadcasts sent.
        boolean success0 = deleteRecursively(MessageHelper.newBuilderFromString(albumPath)
                .append(File.separator).append(".nomedia").toString());
        deleteRecursively(albumPath + File.separator + ".hwbk");
        // listFiles gives null for a missing folder, which the check below treats as an empty
        // list.
        File[] files = dirFile.listFiles(HwbkNomediaFileFilter.INSTANCE);
        if (files != null && files.length != 0) {
            Arrays.sort(files, FileTimeDescComparator.INSTANCE);
            for (File file : files) {
                MediaFile mediaFile = createMediaFile(file);
                if (mediaFile != null) {
                    mediaFile.setCacheFile(true);
                    listString.add(mediaFile);
                }
                // 删除了.nomedia文件后通知媒体库重新扫描
                if (success0) {
                    // One scan request per listed file, sent even when createMediaFile returned
                    // null for it.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, DateHelper.getMediaUri(file.getPath()));
                    MyApp.appInstance.sendBroadcast(intent);
                }
            }
        }
        return listString;
    }


    /**
     * 查询源文件夹媒体文件
     *
     * @return 状态列表
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static ArrayList<BaseNode> listStatusMedia() {
        ArrayList<BaseNode> listString = new ArrayList<>();
        ContentResolver contentResolver = MyApp.appInstance.getContentResolver();
        // The folder id picks the tree root, a package segment and the ClonePaths entry, and
        // MessageHelper.buildSplitUri combines them into the Uri of the folder to list.
        int listenerId = DateHelper.getIntPref(MyApp.appInstance, "CURRENT_FOLDER", 0);
        DateHelper.getAppPackageById(listenerId);
        Uri statusUri = null;
        // The branches differ only in root Uri, package segment and the id given to ClonePaths.
        // Any id not listed here, 0 included, uses entry 0 under the Android/media root.
        if (listenerId == 3) {
            Uri treeUri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.lbe.parallel.intl.arm64%2Fparallel_intl%2F0");
            String spaceName = ClonePaths.getListenerObject(3).getBackupPath();
            statusUri = MessageHelper.buildSplitUri(spaceName, "com.whatsapp", "/", treeUri);
            MessageHelper.discardConcatUri("grantStatusUriPermission statusUri 1: ", statusUri);
        } else if (listenerId == 4) {
            Uri treeUri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.lbe.parallel.intl.arm64%2Fparallel_intl%2F0");
            String spaceName = ClonePaths.getListenerObject(4).getBackupPath();
            statusUri = MessageHelper.buildSplitUri(spaceName, "com.whatsapp.w4b", "/", treeUri);
            MessageHelper.discardConcatUri("grantStatusUriPermission statusUri 2: ", statusUri);
        } else if (listenerId == 6) {
            Uri treeUri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata");
            String spaceName = ClonePaths.getListenerObject(6).getBackupPath();
            statusUri = MessageHelper.buildSplitUri(spaceName, "com.heyy.messenger.launch", "/", treeUri);
        } else if (listenerId == 5) {
            Uri treeUri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia");
            String spaceName = ClonePaths.getListenerObject(5).getBackupPath();
            statusUri = MessageHelper.buildSplitUri(spaceName, "com.excelliance.multiaccounts", "/", treeUri);
            MessageHelper.discardConcatUri("grantStatusUriPermission statusUri 3: ", statusUri);
        } else if (listenerId == 8) {
            Uri treeUri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia");
            String spaceName = ClonePaths.getListenerObject(8).getBackupPath();
            statusUri = MessageHelper.buildSplitUri(spaceName, "com.excelliance.multiaccount", "/", treeUri);
            MessageHelper.discardConcatUri("grantStatusUriPermission statusUri 4: ", statusUri);
        } else if (listenerId == 7) {
            Uri treeUri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata");
            String spaceName = ClonePaths.getListenerObject(7).getBackupPath();
            statusUri = MessageHelper.buildSplitUri(spaceName, "com.cloneapp.parallelspace.dualspace", "/", treeUri);
            MessageHelper.discardConcatUri("grantStatusUriPermission statusUri 5: ", statusUri);
        } else if (listenerId == 9) {
            Uri treeUri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia");
            String spaceName = ClonePaths.getListenerObject(9).getBackupPath();
            statusUri = MessageHelper.buildSplitUri(spaceName, "com.ludashi.dualspace", "/", treeUri);
            MessageHelper.discardConcatUri("grantStatusUriPermission statusUri 6: ", statusUri);
        } else if(listenerId == 1) {
            Uri treeUri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia");
            String spaceName = ClonePaths.getListenerObject(1).getBackupPath();
             statusUri = MessageHelper.buildSplitUri(spaceName, "com.whatsapp.w4b", "/", treeUri);
            MessageHelper.discardConcatUri("grantStatusUriPermission statusUri 7: ", statusUri);
        } else if(listenerId == 2) {
            Uri treeUri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia");
            String spaceName = ClonePaths.getListenerObject(2).getBackupPath();
             statusUri = MessageHelper.buildSplitUri(spaceName, "com.gbwhatsapp", "/", treeUri);
            MessageHelper.discardConcatUri("grantStatusUriPermission statusUri 8: ", statusUri);
        }
        else {
            Uri treeUri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia");
            String spaceName = ClonePaths.getListenerObject(0).getBackupPath();
            statusUri = MessageHelper.buildSplitUri(spaceName, "com.whatsapp", "/", treeUri);
            MessageHelper.discardConcatUri("grantStatusUriPermission statusUri 9: ", statusUri);
        }

        // A null Uri from buildSplitUri gives an empty list.
        if (statusUri == null) {
            return listString;
        }

        Uri childrenUri;
        // As in findDocumentUri, a document Uri lists its own document's children and a bare tree
        // Uri lists the root's.
        if (DocumentsContract.isDocumentUri(MyApp.appInstance, statusUri)) {
            childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(statusUri,
                    DocumentsContract.getDocumentId(statusUri));
        } else {
            childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(statusUri,
                    DocumentsContract.getTreeDocumentId(statusUri));
        }
        // Only direct children are read, so sub-folders aren't descended into. A failure part way,
        // including a null cursor, keeps the entries read so far, and they are still sorted.
        try (Cursor cursor = contentResolver.query(childrenUri,
                new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                        DocumentsContract.Document.COLUMN_DISPLAY_NAME,
                        DocumentsContract.Document.COLUMN_LAST_MODIFIED,
                        DocumentsContract.Document.COLUMN_MIME_TYPE,
                        DocumentsContract.Document.COLUMN_SIZE},
                null, null, null)) {
            String documentId;
            while (cursor.moveToNext()) {
                documentId = cursor.getString(cursor.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_DOCUMENT_ID));
                String displayName = cursor.getString(cursor.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_DISPLAY_NAME));
                // The document last-modified column is already in milliseconds, so there is no
                // multiplication by 1000 as in the MediaStore queries.
                long lastModify = cursor.getLong(cursor.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_LAST_MODIFIED));
                String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_MIME_TYPE));
                long fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_SIZE));
                // The child Uri is built against statusUri so it stays readable under the same
                // tree grant.
                Uri uri = DocumentsContract.buildDocumentUriUsingTree(statusUri, documentId);
                // Only images and videos are listed, as in the file-path listing: entries with
                // ".nomedia" in the name or ending in "hwbk", folders and other files are left out.
                if (!displayName.contains(".nomedia") && !displayName.endsWith("hwbk")
                        && (mimeType.startsWith("image/") || mimeType.startsWith("video/"))) {
                    MediaFile mediaFile = new MediaFile(uri.toString());
                    if (mimeType.contains("video")) {
                        // Each video is opened once to read its duration, so listing time grows
                        // with the number of videos.
                        mediaFile.setDuration(getVideoDuration(uri.toString()));
                    }
                    mediaFile.setName(displayName);
                    mediaFile.setMimeType(mimeType);
                    mediaFile.setModifyTime(lastModify);
                    mediaFile.setSize(fileSize);
                    listString.add(mediaFile);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Sorting happens after the cursor is closed, on whatever was collected.
        Collections.sort(listString, new MediaFileTimeComparator());
        return listString;
    }


    /**
     * 列出缓存文件夹中的媒体文件
     */
    public static ArrayList<BaseNode> listCachedMedia() {
        ArrayList<BaseNode> listStrings = new ArrayList<>();
        // From Android 11 the folder is taken from the ClonePaths entry's getUriStr.
        int listenerId = DateHelper.getIntPref(MyApp.appInstance, "CURRENT_FOLDER", 0);
        String cacheFile = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            cacheFile = ClonePaths.getListenerObject(listenerId).getUriStr();
        } else {
            File treeFile = new File(ClonePaths.getListenerObject(listenerId).getBackupPath());
            File newFile = new File(DateHelper.getSavePathById(listenerId));
            // Below Android 11 DateHelper's save path is preferred. The ClonePaths backup path is
            // used only when the save path is missing and the backup exists. When both are missing
            // the save path stays, and listFiles then gives null and an empty list.
            if(!newFile.exists() && treeFile.exists())
            {
                cacheFile = treeFile.getAbsolutePath();
            }else{
                cacheFile = newFile.getAbsolutePath();
            }
        }
        File dirFile = new File(cacheFile);
        // Unlike listLegacyMedia, these entries aren't marked as cache files and no .nomedia or
        // .hwbk files are removed first.
        File[] files = dirFile.listFiles(NomediaFileFilter.INSTANCE);
        if (files != null && files.length != 0) {
            Arrays.sort(files, FileTimeDescSorter.INSTANCE);
            for (File file : files) {
                MediaFile mediaFile = createMediaFile(file);
                if (mediaFile != null) {
                    listStrings.add(mediaFile);
                }
            }
        }
        return listStrings;
    }


    /**
     * 将媒体文件保存到手机相册
     */
    public static MediaFile saveMediaToAlbum(MediaFile mediaFile0, int listenerId,
                                             @Nullable ProgressListener progressListener) {
        // Names starting with ".nomedia" are never saved and give null.
        if (mediaFile0.getName().startsWith(".nomedia")) //.nomedia file name
        {
            return null;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, mediaFile0.getName());
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mediaFile0.getMimeType());
        contentValues.put(MediaStore.MediaColumns.SIZE, mediaFile0.getSize());
        // MediaStore DATE_MODIFIED takes seconds, so the current time in milliseconds is divided
        // by 1000. The row gets the save time, while the returned MediaFile keeps the source's
        // modify time.
        contentValues.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);
        String savePath = DateHelper.getSaveAbsPathById(listenerId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            contentValues.put(MediaStore.MediaColumns.OWNER_PACKAGE_NAME, MyApp.appInstance.getPackageName());
            // From Android 11 the row is placed by RELATIVE_PATH, the same string deleteMedia,
            // findSavedMedia and existsInAlbum match on, so the copy can be found again by name.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES
                    + DateHelper.getSaveRelativePathById(listenerId) + File.separator);
        } else {
            try {
                // Below Android 11 any row already pointing at the same absolute path is deleted
                // before DATA is set to that path. A failure there is only logged.
                MyApp.appInstance.getContentResolver().delete(mediaFile0.getMimeType().startsWith("video")
                                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.MediaColumns.DATA + "=? ",
                        new String[]{savePath + File.separator + mediaFile0.getName()}
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
            contentValues.put(MediaStore.MediaColumns.DATA,
                    MessageHelper.newBuilderFromString(savePath).append(File.separator)
                            .append(mediaFile0.getName()).toString());
            // Removing .nomedia from the save folder lets the media scanner index what is saved
            // there.
            String nomediaFile = savePath + File.separator + ".nomedia";
            //清除保存目录下的媒体扫描文件
            deleteRecursively(nomediaFile);
        }

        //保存文件到媒体库
        try {
            Uri insertUri;
            // The row goes to the video collection when the mime type contains "video", and to
            // images otherwise.
            if (mediaFile0.getMimeType().contains("video")) {
                insertUri = MyApp.appInstance.getContentResolver().
                        insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
            } else {
                insertUri = MyApp.appInstance.getContentResolver().
                        insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            }
            if (insertUri != null) {
                MediaFile mediaFile;
                // Below Android 11 the save folder is created before writing and the result holds
                // the file path. From Android 11 the result holds the new content Uri.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    File saveDir = new File(savePath);
                    if (!saveDir.exists()) {
                        saveDir.mkdirs();
                    }
                    mediaFile = new MediaFile(savePath + File.separator + mediaFile0.getName());
                } else {
                    mediaFile = new MediaFile(insertUri.toString());
                }
                InputStream input = null;
                OutputStream output;
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // The source is opened as a Uri from Android 11 and as a file path below.
                        input = MyApp.appInstance.getContentResolver().openInputStream(Uri.parse(mediaFile0.getPathOrUri()));
                    } else {
                        input = new FileInputStream(mediaFile0.getPathOrUri());
                    }
                    output = MyApp.appInstance.getContentResolver().openOutputStream(insertUri);
                } catch (IOException e) {
                    MyApp.appInstance.getContentResolver().delete(insertUri, null, null);
                    if (input != null) {
                        input.close();
                    }
                    throw e;
                }
                // copyStream closes both streams itself. On failure the partly written row is
                // deleted and null is returned.
                if (!copyStream(input, output, null)) {
                    MyApp.appInstance.getContentResolver().delete(insertUri, null, null);
                    return null;
                }
                output.close();
                input.close();
                // The result copies the source's metadata, with the new path or Uri and the
                // cache-file mark as the only differences.
                mediaFile.setDuration(mediaFile0.getDuration());
                mediaFile.setMimeType(mediaFile0.getMimeType());
                mediaFile.setCacheFile(true);
                mediaFile.setSize(mediaFile0.getSize());
                mediaFile.setName(mediaFile0.getName());
                mediaFile.setModifyTime(mediaFile0.getModifyTime());
                return mediaFile;
            }
        } catch (IOException e) {
            e.printStackTrace();
            e.getMessage();
        }
        return null;
    }

}
