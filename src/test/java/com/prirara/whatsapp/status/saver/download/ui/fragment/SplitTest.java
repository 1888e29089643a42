/*
 * Exercises ClipVideoActivity's video splitting under Robolectric. Each test opens the splitter
 * from ExitAdActivity's tools grid with SplitTestMedia.Provider registered under the MediaStore
 * authority, writes an MP4 with SplitTestMedia.writeMp4, and picks it while
 * ShadowMediaMetadataRetriever reports a chosen duration. split then picks a part length and waits
 * for the player, and durations reads every part back through the provider and mp4parser, so
 * assertions check the written files, not the UI. Other tests cover a name without extension, a
 * short tail, a video too short to split and a file that is not an MP4.
 */
package com.prirara.whatsapp.status.saver.download.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.prirara.whatsapp.status.saver.download.ui.activity.ToolsTest.await;
import static com.prirara.whatsapp.status.saver.download.ui.activity.ToolsTest.idle;
import static com.prirara.whatsapp.status.saver.download.ui.activity.ToolsTest.tapTool;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.bean.SplitVideoBean;
import com.prirara.whatsapp.status.saver.download.ui.activity.ClipVideoActivity;
import com.prirara.whatsapp.status.saver.download.ui.activity.ExitAdActivity;
import com.prirara.whatsapp.status.saver.download.ui.activity.SplitedVideoPlayActivity;
import com.prirara.whatsapp.status.saver.download.ui.dialog.SplitFailedDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mp4parser.IsoFile;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The video splitter, opened from the tools grid. */
@RunWith(RobolectricTestRunner.class)
public class SplitTest {
    /**
     * Built in the setup step from the intent the tools grid starts.
     */
    private ClipVideoActivity splitter;
    /**
     * The app's cache directory, where the tests write their input videos.
     */
    private File dir;

    @Before
    public void openSplitterFromTheTools() throws Exception {
        // Registered before the activity is built, and its rows are cleared each time, since they
        // carry over between tests.
        Robolectric.setupContentProvider(SplitTestMedia.Provider.class, MediaStore.AUTHORITY);
        SplitTestMedia.Provider.rows.clear();
        dir = RuntimeEnvironment.getApplication().getCacheDir();
        ExitAdActivity exit = Robolectric.buildActivity(ExitAdActivity.class).setup().get();
        idle();
        tapTool(exit, 4);
        // Tool index 4 is expected to start ClipVideoActivity, which is asserted before the
        // activity is built.
        Intent open = shadowOf(exit).getNextStartedActivity();
        assertEquals(ClipVideoActivity.class.getName(), open.getComponent().getClassName());
        splitter = Robolectric.buildActivity(ClipVideoActivity.class, open).setup().get();
        idle();
    }


    private SplitFragment splitFragment() {
        for (androidx.fragment.app.Fragment f : splitter.getSupportFragmentManager().getFragments()) {
            if (f instanceof SplitFragment) {
                return (SplitFragment) f;
            }
        }
        // Fails the test at once if the split tab is missing, rather than returning null.
        throw new AssertionError("no split tab");
    }

    /** Picks the file through the video picker; the device reports the given duration. */
    private void pick(File file, long durationMs) throws Exception {
        // The reported duration may differ from the file's real length; the tail test writes 61 s
        // but reports 60400 ms.
        Uri uri = SplitTestMedia.Provider.add(file);
        // Metadata is keyed to the same data source the app opens for this URI, so the app reads
        // the duration given here.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(splitter, uri),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        splitter.findViewById(R.id.iv_tap_add).performClick();
        Intent picker = shadowOf(splitter).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        shadowOf(splitter).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        // Gives work started by the picked result 100 ms before the caller goes on.
        Thread.sleep(100);
    }

    /** Splits into parts of the option's length; returns the player's intent. */
    private Intent split(int option) throws Exception {
        // The length options only become enabled after an accepted video has loaded.
        await(() -> splitter.findViewById(option).isEnabled());
        splitter.findViewById(option).performClick();
        splitter.findViewById(R.id.tv_split).performClick();
        Intent[] player = new Intent[1];
        // The assignment inside the condition keeps the started intent for the checks below.
        await(() -> (player[0] = shadowOf(splitter).getNextStartedActivity()) != null);
        assertEquals(SplitedVideoPlayActivity.class.getName(), player[0].getComponent().getClassName());
        return player[0];
    }

    private static List<Double> durations(Intent player) throws Exception {
        SplitVideoBean bean = (SplitVideoBean) player.getSerializableExtra("SplitVideoBean");
        List<Double> seconds = new ArrayList<>();
        for (String part : bean.segmentList) {
            File file = SplitTestMedia.Provider.file(Uri.parse(part));
            // Each part's RELATIVE_PATH in the provider must equal the bean's relative path.
            assertEquals(bean.relative, SplitTestMedia.Provider.rows.get(ContentUris.parseId(Uri.parse(part)))
                    .getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
            // Parts are named clip_seg_0.mp4, clip_seg_1.mp4 and so on in list order; the expected
            // index is the count of parts read so far.
            assertTrue(file.getName(), file.getName().matches("clip_seg_" + seconds.size() + "\\.mp4"));
            try (IsoFile iso = new IsoFile(file.getPath())) {
                // Seconds are the movie header's duration over its timescale; for example 30000 at
                // timescale 1000 gives 30.0.
                seconds.add(iso.getMovieBox().getMovieHeaderBox().getDuration()
                        / (double) iso.getMovieBox().getMovieHeaderBox().getTimescale());
            }
        }
        return seconds;
    }

    private static void assertDurations(double[] expected, List<Double> actual) {
        assertEquals(expected.length, actual.size());
        for (int i = 0; i < expected.length; i++) {
            // Each part may be up to 0.2 s off its expected length and still pass.
            assertEquals(expected[i], actual.get(i), 0.2);
        }
    }

    @Test
    public void splitsA65sVideoInto30sAnd10sParts() throws Exception {
        File video = new File(dir, "clip.mp4");
        SplitTestMedia.writeMp4(video, 65);
        pick(video, 65000);
        Intent player = split(R.id.tv_30_sec);
        // 65 s at 30 s parts gives 30 + 30 + 5.
        assertDurations(new double[]{30, 30, 5}, durations(player));

        SplitedVideoPlayActivity play = Robolectric.buildActivity(SplitedVideoPlayActivity.class, player).setup().get();
        idle();
        assertEquals(3, ((RecyclerView) play.findViewById(R.id.rv_segments)).getAdapter().getItemCount());
        // Repost sends the part shown (the first) to WhatsApp once the ad stand-in has answered.
        play.findViewById(R.id.iv_repost).performClick();
        // The repost intent appears later, so the test waits for it before reading it.
        await(() -> shadowOf(play).peekNextStartedActivity() != null);
        Intent repost = shadowOf(play).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, repost.getAction());
        assertEquals("com.whatsapp", repost.getPackage());
        SplitVideoBean bean = (SplitVideoBean) player.getSerializableExtra("SplitVideoBean");
        assertEquals(Uri.parse(bean.segmentList.get(0)), repost.getParcelableExtra(Intent.EXTRA_STREAM));

        // The player's result goes back to the splitter before the second pick of the same file.
        shadowOf(splitter).receiveResult(player, Activity.RESULT_OK, null);
        idle();
        pick(video, 65000);
        // At 10 s parts, 65 s gives six full parts and a 5 s tail.
        assertDurations(new double[]{10, 10, 10, 10, 10, 10, 5}, durations(split(R.id.tv_10_sec)));
    }

    @Test
    public void aNameWithoutExtensionIsSplit() throws Exception {
        // The input has no extension, yet durations still expects parts named clip_seg_N.mp4.
        File video = new File(dir, "clip");
        SplitTestMedia.writeMp4(video, 65);
        pick(video, 65000);
        assertDurations(new double[]{30, 30, 5}, durations(split(R.id.tv_30_sec)));
    }

    @Test
    public void aTailUnderHalfASecondIsNoPart() throws Exception {
        File video = new File(dir, "clip.mp4");
        SplitTestMedia.writeMp4(video, 61);
        pick(video, 60400);
        // 60.4 s at 30 s parts leaves a 0.4 s tail, under half a second, so only two parts are
        // made.
        assertEquals(2, durations(split(R.id.tv_30_sec)).size());
    }

    @Test
    public void aVideoOf30sOrLessIsNotSplit() throws Exception {
        File video = new File(dir, "clip.mp4");
        SplitTestMedia.writeMp4(video, 20);
        // 20 s is at or under 30 s: the too-short toast shows, no video is kept and the length
        // options stay disabled.
        pick(video, 20000);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(splitter.getString(R.string.toast_video_too_short), ShadowToast.getTextOfLatestToast());
        assertNull(splitFragment().videoResult);
        assertFalse(splitter.findViewById(R.id.tv_30_sec).isEnabled());
    }

    @Test
    public void aFileThatIsNoMp4ShowsTheFailureDialog() throws Exception {
        File text = new File(dir, "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(text)) {
            // The text gets an .mp4 name, and the reported 65 s duration still enables the
            // options, so the failure only shows when splitting.
            out.write("not a movie".getBytes());
        }
        pick(text, 65000);
        await(() -> splitter.findViewById(R.id.tv_30_sec).isEnabled());
        splitter.findViewById(R.id.tv_30_sec).performClick();
        splitter.findViewById(R.id.tv_split).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof SplitFailedDialog);
        Dialog failed = ShadowDialog.getLatestDialog();
        failed.findViewById(R.id.split_cancel).performClick();
        // Cancelling the failure dialog leaves no video result and starts no player.
        assertNull(splitFragment().videoResult);
        assertNull(shadowOf(splitter).getNextStartedActivity());
    }
}
