// Stand-in for Mp4Composer-android (com.daasuu.mp4compose, not served): only the trim that
// SplitFragment calls. Instead of decoding and re-encoding with MediaCodec it copies the samples of
// every track between the trim bounds into a new MP4, with org.mp4parser's muxer.
package com.daasuu.mp4compose.composer;

import org.mp4parser.Box;
import org.mp4parser.Container;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.RandomAccessSource;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.ClippedTrack;

import java.io.EOFException;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.WritableByteChannel;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Mp4Composer {
    private final String srcPath;
    private final FileDescriptor srcFileDescriptor;
    private final String destPath;
    private long trimStartMs = 0;
    // -1 keeps everything after the start.
    private long trimEndMs = -1;
    private Listener listener;
    private boolean running;
    private volatile boolean canceled;

    public Mp4Composer(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.srcFileDescriptor = null;
        this.destPath = destPath;
    }

    public Mp4Composer(FileDescriptor srcFileDescriptor, String destPath) {
        this.srcPath = null;
        this.srcFileDescriptor = srcFileDescriptor;
        this.destPath = destPath;
    }

    public Mp4Composer trim(long trimStartMs, long trimEndMs) {
        this.trimStartMs = trimStartMs;
        this.trimEndMs = trimEndMs;
        return this;
    }

    public Mp4Composer listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Cuts on a background thread; the listener is called on that thread. Does nothing while an
     * earlier start of this composer is still running.
     */
    public synchronized Mp4Composer start() {
        if (running) {
            return this;
        }
        running = true;
        canceled = false;
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(this::compose);
        // The thread ends once the cut is done.
        executorService.shutdown();
        return this;
    }

    public void cancel() {
        canceled = true;
    }

    private void compose() {
        FileInputStream in = null;
        try {
            in = srcFileDescriptor != null ? new FileInputStream(srcFileDescriptor) : new FileInputStream(srcPath);
            FileChannel channel = in.getChannel();
            channel.position(0);
            Movie source = MovieCreator.build(channel, new ChannelSource(channel), destPath);
            Movie cut = cut(source);
            Container container = new DefaultMp4Builder().build(cut);
            long size = 0;
            for (Box box : container.getBoxes()) {
                size += box.getSize();
            }
            try (FileOutputStream out = new FileOutputStream(destPath)) {
                container.writeContainer(new ProgressChannel(out.getChannel(), size));
            }
            if (listener != null) {
                listener.onCurrentWrittenVideoTime(videoDurationMs(cut));
                listener.onCompleted();
            }
        } catch (CancellationException e) {
            new File(destPath).delete();
            if (listener != null) listener.onCanceled();
        } catch (Exception e) {
            // A source that is not a readable MP4 fails here, often as a runtime exception of the
            // parser (no movie box).
            new File(destPath).delete();
            if (listener != null) listener.onFailed(e);
        } finally {
            // A descriptor stays open: it belongs to the caller.
            if (in != null && srcPath != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            synchronized (this) {
                running = false;
            }
        }
    }

    /**
     * Keeps the samples of each track from the start, moved back to the nearest earlier sync
     * sample of the video track, up to (not including) the first sample at or after the end.
     */
    private Movie cut(Movie source) throws IOException {
        if (source.getTracks().isEmpty()) {
            throw new IOException("No track in the source");
        }
        double start = trimStartMs / 1000.0;
        double end = trimEndMs < 0 ? Double.MAX_VALUE : trimEndMs / 1000.0;
        for (Track track : source.getTracks()) {
            long[] syncSamples = track.getSyncSamples();
            if ("vide".equals(track.getHandler()) && syncSamples != null && syncSamples.length > 0) {
                // Because samples are copied, the cut can start up to one sync interval before
                // trimStartMs. The library's re-encoding trim starts at the requested time.
                start = syncTimeBefore(track, syncSamples, start);
                break;
            }
        }
        Movie movie = new Movie();
        movie.setMatrix(source.getMatrix());
        for (Track track : source.getTracks()) {
            long[] durations = track.getSampleDurations();
            double timescale = track.getTrackMetaData().getTimescale();
            int from = -1;
            int to = durations.length;
            long time = 0;
            for (int i = 0; i < durations.length; i++) {
                double seconds = time / timescale;
                if (seconds >= end) {
                    to = i;
                    break;
                }
                if (from < 0 && seconds >= start) {
                    from = i;
                }
                time += durations[i];
            }
            if (from >= 0 && from < to) {
                movie.addTrack(new ClippedTrack(track, from, to));
            }
        }
        if (movie.getTracks().isEmpty()) {
            throw new IOException("No sample between " + trimStartMs + " and " + trimEndMs + " ms");
        }
        return movie;
    }

    // Sync sample numbers start at 1.
    private static double syncTimeBefore(Track track, long[] syncSamples, double start) {
        long[] durations = track.getSampleDurations();
        double timescale = track.getTrackMetaData().getTimescale();
        double result = 0;
        long time = 0;
        int next = 0;
        for (int i = 0; i < durations.length && next < syncSamples.length; i++) {
            if (syncSamples[next] == i + 1) {
                double seconds = time / timescale;
                if (seconds > start) {
                    break;
                }
                result = seconds;
                next++;
            }
            time += durations[i];
        }
        return result;
    }

    private static long videoDurationMs(Movie movie) {
        for (Track track : movie.getTracks()) {
            if ("vide".equals(track.getHandler())) {
                return track.getDuration() * 1000 / track.getTrackMetaData().getTimescale();
            }
        }
        return 0;
    }

    /** Reads the source at absolute offsets, leaving the channel's position to the parser. */
    private static final class ChannelSource implements RandomAccessSource {
        private final FileChannel channel;

        ChannelSource(FileChannel channel) {
            this.channel = channel;
        }

        @Override
        public ByteBuffer get(long offset, long size) throws IOException {
            ByteBuffer buffer = ByteBuffer.allocate((int) size);
            while (buffer.hasRemaining()) {
                if (channel.read(buffer, offset + buffer.position()) < 0) {
                    throw new EOFException();
                }
            }
            buffer.flip();
            return buffer;
        }

        @Override
        public void close() throws IOException {
            channel.close();
        }
    }

    /** Counts the bytes written for onProgress, and stops the write once cancel() was called. */
    private final class ProgressChannel implements WritableByteChannel {
        private final WritableByteChannel out;
        private final long size;
        private long written;
        private int lastPercent = -1;

        ProgressChannel(WritableByteChannel out, long size) {
            this.out = out;
            this.size = size;
        }

        @Override
        public int write(ByteBuffer src) throws IOException {
            if (canceled) {
                throw new CancellationException();
            }
            int count = 0;
            while (src.hasRemaining()) {
                count += out.write(src);
            }
            written += count;
            // Progress here is the bytes written divided by the built container's size. The
            // library instead derives progress from how much of the media duration has been
            // encoded.
            int percent = (int) (written * 100 / Math.max(size, 1));
            if (percent != lastPercent && listener != null) {
                lastPercent = percent;
                listener.onProgress(Math.min(1.0, written / (double) Math.max(size, 1)));
            }
            return count;
        }

        @Override
        public boolean isOpen() {
            return out.isOpen();
        }

        @Override
        public void close() throws IOException {
            out.close();
        }
    }

    public interface Listener {
        /** @param progress from 0 to 1 */
        void onProgress(double progress);

        void onCurrentWrittenVideoTime(long timeMs);

        void onCompleted();

        void onCanceled();

        void onFailed(Exception exception);
    }
}
