/*
 * Serves the external-storage documents authority from real files below the test's external
 * storage, so code that reads status folders through document URIs sees what StatusFixture.place
 * wrote. install registers the provider and lists it in the package manager as a documents
 * provider. query, getType and openFile each turn the URI's document id back into a File through
 * file(). A query whose last path segment is "children" lists a folder with one row per entry, and
 * any other query describes the single document. insert, delete and update change nothing.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLConnection;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test double for the system's external-storage documents provider (absent in Robolectric), which the
 * app reads statuses through from Android 11: ids are "primary:" + the path below external storage.
 * A plain ContentProvider (Robolectric calls the query form DocumentsProvider refuses), reported to
 * the package manager as a documents provider.
 */
public class StatusFolderProvider extends ContentProvider {
    public static final String AUTHORITY = "com.android.externalstorage.documents";

    /** Registers the provider and makes PackageManager report it as a documents provider. */
    public static void install() {
        // The same ProviderInfo feeds both the provider instance and the package manager, so
        // authority, class name and package stay in step between the two.
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        info.name = StatusFolderProvider.class.getName();
        info.packageName = RuntimeEnvironment.getApplication().getPackageName();
        info.exported = true;
        Robolectric.buildContentProvider(StatusFolderProvider.class).create(info);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateProvider(info);
        // Without this filter the package manager would not report the provider as answering
        // DocumentsContract.PROVIDER_INTERFACE.
        IntentFilter filter = new IntentFilter(DocumentsContract.PROVIDER_INTERFACE);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForProvider(new ComponentName(info.packageName, info.name), filter);
    }

    private static File file(String documentId) {
        // Everything up to and including the first ':' is dropped, so "primary:Android/media/x"
        // becomes Android/media/x below external storage. An id with no ':' is used whole, since
        // indexOf gives -1 and substring(0) keeps the full string.
        return new File(Environment.getExternalStorageDirectory(), documentId.substring(documentId.indexOf(':') + 1));
    }

    private static String mimeType(File file) {
        // Directories get the documents folder type, and names whose extension URLConnection
        // cannot map fall back to application/octet-stream.
        String type = file.isDirectory() ? Document.MIME_TYPE_DIR : URLConnection.guessContentTypeFromName(file.getName());
        return type != null ? type : "application/octet-stream";
    }

    /**
     * Size and last-modified are read straight from the file, so rows follow the times place set.
     * Flags are 0, so no document capability is advertised.
     */
    private static void addRow(MatrixCursor cursor, String documentId) {
        File file = file(documentId);
        cursor.newRow()
                .add(Document.COLUMN_DOCUMENT_ID, documentId)
                .add(Document.COLUMN_DISPLAY_NAME, file.getName())
                .add(Document.COLUMN_LAST_MODIFIED, file.lastModified())
                .add(Document.COLUMN_MIME_TYPE, mimeType(file))
                .add(Document.COLUMN_SIZE, file.length())
                .add(Document.COLUMN_FLAGS, 0);
    }

    private static final String[] COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_LAST_MODIFIED, Document.COLUMN_MIME_TYPE, Document.COLUMN_SIZE, Document.COLUMN_FLAGS};

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String documentId = DocumentsContract.getDocumentId(uri);
        // The cursor always has these six columns, whatever projection, selection or sort order
        // the caller passes.
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        if ("children".equals(uri.getLastPathSegment())) {
            File[] children = file(documentId).listFiles();
            // listFiles gives null for a missing folder or a plain file, which leaves the cursor
            // empty rather than failing.
            if (children != null) {
                for (File child : children) {
                    // A child id is the parent id plus "/name", so file() maps it back to that
                    // same child.
                    addRow(cursor, documentId + "/" + child.getName());
                }
            }
        } else {
            addRow(cursor, documentId);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Mode strings such as "r" or "rw" are parsed into open flags, and a missing file makes
        // ParcelFileDescriptor.open throw FileNotFoundException.
        return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return mimeType(file(DocumentsContract.getDocumentId(uri)));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
