package com.prirara.whatsapp.status.saver.download.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

/**
 * The host's external-storage documents provider for the tests: document "primary:a/b" is the file
 * a/b under the emulated external storage, as on a device. It answers the tree queries the app
 * makes (children of a document) and opens documents for reading.
 */
public class ExternalStorageDocuments extends ContentProvider {
    private static final String[] COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_LAST_MODIFIED, Document.COLUMN_MIME_TYPE, Document.COLUMN_SIZE};

    private static File file(String documentId) {
        return new File(Environment.getExternalStorageDirectory(), documentId.substring("primary:".length()));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        List<String> path = uri.getPathSegments();
        String parent = DocumentsContract.getDocumentId(uri);
        String[] names = "children".equals(path.get(path.size() - 1)) ? file(parent).list() : null;
        if (names != null) {
            for (String name : names) {
                File f = new File(file(parent), name);
                cursor.addRow(new Object[]{parent + "/" + name, name, f.lastModified(),
                        f.isDirectory() ? Document.MIME_TYPE_DIR : "application/octet-stream", f.length()});
            }
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return null;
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
