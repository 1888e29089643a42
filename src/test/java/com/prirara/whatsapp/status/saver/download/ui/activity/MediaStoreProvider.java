/*
 * Stands in for the media store in Robolectric tests. install registers an instance under the
 * media authority; insert adds a row and creates an empty file for it; query, delete and openFile
 * all find rows through match. Rows live only in this instance's list. A row's path and size are
 * read from disk each time they are asked for, not stored.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Test double for the system's media provider (absent in Robolectric): the images and videos tables,
 * each row a real file at RELATIVE_PATH / DISPLAY_NAME below external storage; selections "a=? and b=?".
 */
public class MediaStoreProvider extends ContentProvider {
    private static final class Row {
        long id;
        String table;
        ContentValues values;

        /**
         * The path is external storage, then RELATIVE_PATH, then DISPLAY_NAME; for example
         * "Pictures/WA/" and "a.jpg" give <external storage>/Pictures/WA/a.jpg.
         */
        File file() {
            return new File(new File(Environment.getExternalStorageDirectory(),
                    values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)),
                    values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        }

        /**
         * _ID, DATA and SIZE are computed rather than stored, so SIZE reflects whatever was
         * written to the file after insert. Any other column returns the inserted value, or null
         * when it was not given.
         */
        Object get(String column) {
            if (MediaStore.MediaColumns._ID.equals(column)) return id;
            if (MediaStore.MediaColumns.DATA.equals(column)) return file().getPath();
            if (MediaStore.MediaColumns.SIZE.equals(column)) return file().length();
            return values.get(column);
        }
    }

    private final List<Row> rows = new ArrayList<>();
    private long nextId = 1;

    public static void install() {
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(info);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    private static String table(Uri uri) {
        return uri.getPathSegments().get(1);
    }

    /**
     * Example: the selection "_display_name=? AND relative_path=?" splits into two terms, and each
     * term loses its "=?". args[0] and args[1] are then compared with the row's values as strings,
     * so args needs one entry per term and numbers match by their decimal text. A fourth path
     * segment, as in .../images/media/7, keeps only row 7.
     */
    private List<Row> match(Uri uri, String selection, String[] args) {
        List<Row> result = new ArrayList<>();
        List<String> segments = uri.getPathSegments();
        for (Row row : rows) {
            if (!row.table.equals(table(uri))) continue;
            if (segments.size() > 3 && row.id != Long.parseLong(segments.get(3))) continue;
            boolean ok = true;
            if (selection != null) {
                String[] terms = selection.trim().split("(?i)\\s+and\\s+");
                for (int i = 0; i < terms.length; i++) {
                    String column = terms[i].replace("=?", "").trim();
                    ok &= args[i].equals(String.valueOf(row.get(column)));
                }
            }
            if (ok) result.add(row);
        }
        return result;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // With no projection the cursor has only the _ID column. sortOrder is never read, so rows
        // come back in insertion order.
        String[] columns = projection != null ? projection : new String[]{MediaStore.MediaColumns._ID};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Row row : match(uri, selection, selectionArgs)) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Ids come from a counter starting at 1 and are not reused after a delete.
        Row row = new Row();
        row.id = nextId++;
        row.table = table(uri);
        row.values = new ContentValues(values);
        File file = row.file();
        // Parent folders are made first because createNewFile fails when they are missing. On
        // IOException no row is kept and null is returned.
        file.getParentFile().mkdirs();
        try {
            file.createNewFile();
        } catch (IOException e) {
            return null;
        }
        rows.add(row);
        return ContentUris.withAppendedId(uri, row.id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Files are deleted before their rows are dropped. The count is the number of rows
        // matched, whatever File.delete reported.
        List<Row> gone = match(uri, selection, selectionArgs);
        for (Row row : gone) {
            row.file().delete();
        }
        rows.removeAll(gone);
        return gone.size();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Updates change nothing and report zero rows.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // No selection applies here. A URI with an id opens that row's file, and a bare table URI
        // opens the table's first row. The mode goes through parseMode, e.g. "r" or "rw".
        List<Row> found = match(uri, null, null);
        if (found.isEmpty()) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(found.get(0).file(), ParcelFileDescriptor.parseMode(mode));
    }
}
