package com.prirara.whatsapp.status.saver.download.ui.fragment;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.mp4parser.boxes.sampleentry.SampleEntry;
import org.mp4parser.boxes.sampleentry.VisualSampleEntry;
import org.mp4parser.muxer.AbstractTrack;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Sample;
import org.mp4parser.muxer.SampleImpl;
import org.mp4parser.muxer.TrackMetaData;
import org.mp4parser.muxer.builder.DefaultMp4Builder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Test side of the splitter: a small MP4 writer and the device's media store. */
final class SplitTestMedia {
    private SplitTestMedia() {
    }

    /** An MP4 with one video track of 10 tiny samples a second, a sync sample each second. */
    static void writeMp4(File file, int seconds) throws IOException {
        Movie movie = new Movie();
        // Ten samples per second, so for example seconds = 3 gives 30 samples, which play for 3
        // seconds at timescale 10.
        movie.addTrack(new TinyVideoTrack(seconds * 10));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The builder writes straight to the file's channel, and try-with-resources closes the
            // stream even when the write fails.
            new DefaultMp4Builder().build(movie).writeContainer(out.getChannel());
        }
    }

    static final class TinyVideoTrack extends AbstractTrack {
        private final VisualSampleEntry entry = new VisualSampleEntry("avc1");
        private final TrackMetaData meta = new TrackMetaData();
        private final List<Sample> samples = new ArrayList<>();
        private final long[] durations;
        private final long[] sync;

        TinyVideoTrack(int count) {
            super("tiny");
            entry.setWidth(16);
            entry.setHeight(16);
            // A timescale of 10 with every duration set to 1 makes each sample last 0.1 s.
            meta.setTimescale(10);
            meta.setWidth(16);
            meta.setHeight(16);
            durations = new long[count];
            // One slot per started group of ten samples: count 25 gives 3 entries, for samples 1,
            // 11 and 21.
            sync = new long[(count + 9) / 10];
            for (int i = 0; i < count; i++) {
                durations[i] = 1;
                samples.add(new SampleImpl(ByteBuffer.wrap(new byte[]{0, 0, 0, 1, (byte) i}), entry));
                if (i % 10 == 0) {
                    // Sync sample numbers are 1-based, so index 0 is stored as 1 and index 10 as
                    // 11.
                    sync[i / 10] = i + 1;
                }
            }
        }

        @Override public List<SampleEntry> getSampleEntries() { return Collections.singletonList(entry); }
        @Override public long[] getSampleDurations() { return durations; }
        @Override public long[] getSyncSamples() { return sync; }
        @Override public TrackMetaData getTrackMetaData() { return meta; }
        @Override public String getHandler() { return "vide"; }
        @Override public List<Sample> getSamples() { return samples; }
        @Override public void close() { }
    }

    /**
     * The media store, as far as the splitter uses it: rows with _data and _display_name, files
     * opened by uri, and inserts that write to the _data path they name.
     */
    public static final class Provider extends ContentProvider {
        /**
         * The key is the row id. The _id column is never stored in the values; query adds it from
         * the key.
         */
        static final Map<Long, ContentValues> rows = new HashMap<>();
        /**
         * add and insert share this counter, so ids start at 1 and rise by one whatever made the
         * row.
         */
        static long nextId = 1;

        static Uri add(File file) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, file.getPath());
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
            rows.put(nextId, values);
            // The post-increment puts the id just stored into the uri, under the video collection.
            return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, nextId++);
        }

        static File file(Uri uri) {
            // An id with no row makes rows.get return null, so this throws NullPointerException.
            return new File(rows.get(ContentUris.parseId(uri)).getAsString(MediaStore.MediaColumns.DATA));
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        /** One row by id, or (the collection) every row a split wrote. */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // projection must not be null, because its length sizes every row and its order sets
            // the columns. selection, args and sort are ignored, and rows come in HashMap order.
            MatrixCursor cursor = new MatrixCursor(projection);
            // A last segment made only of digits, such as .../media/7, asks for that one row; any
            // other uri asks for the collection.
            boolean one = uri.getLastPathSegment().matches("\\d+");
            for (Map.Entry<Long, ContentValues> entry : rows.entrySet()) {
                ContentValues values = entry.getValue();
                // In collection mode only rows holding RELATIVE_PATH match. add never sets that
                // column, so rows made by add never appear there.
                if (one ? entry.getKey() == ContentUris.parseId(uri) : values.containsKey(MediaStore.MediaColumns.RELATIVE_PATH)) {
                    Object[] row = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        // A projected column that the row lacks comes back as null.
                        row[i] = "_id".equals(projection[i]) ? entry.getKey() : values.get(projection[i]);
                    }
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The values must hold a _data path that has a parent folder, otherwise getParentFile
            // returns null and the next line throws.
            File file = new File(values.getAsString(MediaStore.MediaColumns.DATA));
            // Only the folders are made, not the file. The caller creates the file later by
            // writing through openFile.
            file.getParentFile().mkdirs();
            // The values are copied, so later changes to the caller's ContentValues leave the row
            // as it was.
            rows.put(nextId, new ContentValues(values));
            // The id goes onto the uri that was passed in, so a query on the returned uri finds
            // this row.
            return ContentUris.withAppendedId(uri, nextId++);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // parseMode turns a mode string such as "r" or "w" into open flags for the file named
            // by the row's _data.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports the same type, whatever it points to.
            return "video/mp4";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Nothing is removed, and zero rows are reported.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Rows are left unchanged, and zero is reported.
            return 0;
        }
    }
}
