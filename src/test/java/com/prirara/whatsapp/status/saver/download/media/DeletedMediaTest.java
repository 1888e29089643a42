/*
 * Covers the recovery flow end to end. Files placed under Android/media are copied by MediaCenter
 * into the app's own storage and recorded as media rows, and rows whose originals vanish are
 * flagged deleted. The Media tab of HomeActivity lists, filters, opens, shares and deletes those
 * copies. Before each test, setUp grants the media folder through StatusFolderProvider, points
 * StoragePaths and FileProvider at this test's storage, and empties the media table. Copies run on
 * real threads, so checks go through waitFor, which sleeps and drains the main looper until a
 * condition holds.
 */
package com.prirara.whatsapp.status.saver.download.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Spinner;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.bean.MediaBean;
import com.prirara.whatsapp.status.saver.download.data.database.AppDatabase;
import com.prirara.whatsapp.status.saver.download.data.entity.MediaEntity;
import com.prirara.whatsapp.status.saver.download.databinding.LayoutHomeToolBarBinding;
import com.prirara.whatsapp.status.saver.download.ui.activity.HomeActivity;
import com.prirara.whatsapp.status.saver.download.ui.activity.MainActivity;
import com.prirara.whatsapp.status.saver.download.ui.activity.StatusFolderProvider;
import com.prirara.whatsapp.status.saver.download.ui.activity.ToolsTest;
import com.prirara.whatsapp.status.saver.download.ui.fragment.FileDetailsDialogFragment;
import com.prirara.whatsapp.status.saver.download.ui.fragment.MediaFragment;

import app.notification.tray.MediaPathsKt;
import app.storage.paths.StoragePaths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Deleted media: MediaCenter keeps copies of WhatsApp's media, the Media tab lists deleted ones. */
@RunWith(RobolectricTestRunner.class)
public class DeletedMediaTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The app's database instance; setUp empties its media table before each test.
     */
    private final AppDatabase db = AppDatabase.Companion.getInstance(context);

    @Before
    public void setUp() throws ReflectiveOperationException {
        grantMediaFolder(context);
        useThisTestsStorage(context);
        // A raw delete on the media table, so rows from earlier tests cannot satisfy the waits
        // below.
        db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `media`");
    }

    /**
     * One class loader serves the whole run, so StoragePaths' copy folders and FileProvider's roots
     * still name the storage of the first test that used them: point both at this test's storage.
     */
    public static void useThisTestsStorage(Context context) throws ReflectiveOperationException {
        String root = context.getExternalFilesDir("").getAbsolutePath();
        StoragePaths paths = StoragePaths.INSTANCE;
        for (String[] dirs : new String[][]{paths.getDocumentDirs(), paths.getImageDirs(), paths.getVideoDirs(),
                paths.getAudioDirs(), paths.getStickerDirs(), paths.getGifDirs(), paths.getVoiceNoteDirs()}) {
            for (int i = 0; i < dirs.length; i++) {
                File dir = new File(dirs[i]);
                // Each copy folder keeps its last two path parts under the new root. For example,
                // /old/x/Media/Images becomes root + "/Media/Images". The arrays are rewritten in
                // place.
                dirs[i] = root + "/" + dir.getParentFile().getName() + "/" + dir.getName();
            }
        }
        // Re-applies the media paths for the current storage version after the folder arrays
        // change.
        MediaPathsKt.applyMediaPaths(StoragePaths.storageVersion);
        // FileProvider caches its path roots in the static sCache map; clearing it makes the next
        // lookup read the roots for this test's storage.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The device's storage provider and the grant on Android/media that the folder picker gives. */
    public static void grantMediaFolder(Context context) {
        StatusFolderProvider.install();
        // Persists read permission on the tree URI for primary:Android/media, written encoded as
        // primary%3AAndroid%2Fmedia, as the folder picker does.
        context.getContentResolver().takePersistableUriPermission(Uri.parse("content://"
                + StatusFolderProvider.AUTHORITY + "/tree/primary%3AAndroid%2Fmedia"), Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    /** A file in WhatsApp's media folder, e.g. place("WhatsApp Images", "IMG-1.jpg", time). */
    public static File place(String folder, String name, long modified) throws IOException {
        // Files go under the app folder in Android/media that the monitor scans; missing parent
        // folders are created.
        File f = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/" + folder + "/" + name);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            // The content is the file's own name, so reading a copy shows which original it came
            // from.
            out.write(name.getBytes());
        }
        // Set after the stream is closed, because writing would update the time again. Tests pass
        // times a minute ahead or days back to place a file inside or outside the copy window.
        f.setLastModified(modified);
        return f;
    }

    private MediaEntity row(String name, int type) {
        // Returns null when no row exists for this name and type, which the waits use to tell that
        // a file has not been copied yet.
        return db.mediaDao().getByFileName(name, type, 0);
    }

    /** Runs the main looper until the condition holds (background copies run on real threads). */
    public static void waitFor(BooleanSupplier condition) {
        // 15 s of wall-clock time. Each round fails the test with "timed out" once that has
        // passed, then sleeps 50 ms and runs the posted main-looper work.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt becomes an assertion failure, so callers need not declare
                // InterruptedException.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static HomeActivity openRecoveryScreen(Context context) {
        return Robolectric.buildActivity(HomeActivity.class, HomeActivity.Companion.getCallingIntent(context)).setup().get();
    }

    /** Main screen, tools tab, the recovery tool: the intent it starts. */
    public static Intent openRecoveryFromTools(Context context) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
        // Tool 0 on the tools tab is the recovery tool; awaitStarted returns the HomeActivity
        // intent that the tap starts.
        ToolsTest.tapMainTool(main, 0);
        return ToolsTest.awaitStarted(main, HomeActivity.class);
    }

    @Test
    public void copiesNewMediaAndListsTheDeletedOnes() throws Exception {
        // One minute ahead, so each placed file counts as new. IMG-old is set three days back
        // (259,200,000 ms) and must not be copied.
        long now = System.currentTimeMillis() + 60_000;
        Calendar week = Calendar.getInstance();
        File image = place("WhatsApp Images", "IMG-1.jpg", now);
        // Voice notes sit in a weekly subfolder named year times 100 plus week of year, taken from
        // the current calendar.
        File voice = place("WhatsApp Voice Notes/" + (week.get(Calendar.YEAR) * 100 + week.get(Calendar.WEEK_OF_YEAR)), "PTT-1.opus", now);
        place("WhatsApp Documents", "report.pdf", now);
        File video = place("WhatsApp Video", "VID-1.mp4", now);
        place("WhatsApp Images", "IMG-old.jpg", now - 3 * 24 * 3600_000L);

        Intent recovery = openRecoveryFromTools(context);
        // This first screen run scans the folders and copies the four new files. The wait below
        // expects their rows with types 1, 4, 16 and 2, the same types used for the images, voice
        // notes, documents and videos throughout.
        Robolectric.buildActivity(HomeActivity.class, recovery).setup();
        waitFor(() -> row("IMG-1.jpg", 1) != null && row("PTT-1.opus", 4) != null && row("report.pdf", 16) != null
                && row("VID-1.mp4", 2) != null);
        assertTrue(row("IMG-1.jpg", 1).copied);
        // The copy holds the original's bytes, which are its file name.
        assertEquals("IMG-1.jpg", new String(Files.readAllBytes(new File(row("IMG-1.jpg", 1).absolutePath).toPath())));
        assertEquals("report.pdf", new String(Files.readAllBytes(new File(row("report.pdf", 16).absolutePath).toPath())));
        // The three-day-old image is outside the copy window, so it gets no row.
        assertNull(row("IMG-old.jpg", 1));
        assertFalse(row("IMG-1.jpg", 1).deleted);

        // WhatsApp deletes the image, the voice note and the video; the next look at the folders flags their copies.
        assertTrue(image.delete() && voice.delete() && video.delete());
        // Building the screen again rescans the folders and flags the rows whose originals are
        // gone; the document still exists, so its row stays unflagged.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, recovery).setup().get();
        waitFor(() -> row("IMG-1.jpg", 1).deleted && row("PTT-1.opus", 4).deleted && row("VID-1.mp4", 2).deleted);
        assertFalse(row("report.pdf", 16).deleted);

        home.binding.viewPager.setCurrentItem(1);
        MediaFragment tab = (MediaFragment) home.getSupportFragmentManager().getFragments().get(1);
        waitFor(() -> shows(tab, "IMG-1.jpg") && shows(tab, "PTT-1.opus") && shows(tab, "VID-1.mp4"));
        Spinner filter = home.findViewById(R.id.spinner);
        // Spinner position 1 filters to type 1, the images, so only IMG-1.jpg stays listed.
        filter.setSelection(1);
        waitFor(() -> tab.currentType == 1 && shows(tab, "IMG-1.jpg") && !shows(tab, "PTT-1.opus") && !shows(tab, "VID-1.mp4"));
        // The rescan that opening the screen runs reloads the tab when it ends, with the filter kept.
        Object shown = tab.getViewModel().mediaLiveData.getValue();
        MediaCenter.INSTANCE.startMonitoring();
        waitFor(() -> tab.getViewModel().mediaLiveData.getValue() != shown);
        assertTrue(shows(tab, "IMG-1.jpg") && !shows(tab, "PTT-1.opus") && !shows(tab, "VID-1.mp4"));

        RecyclerView list = home.findViewById(R.id.recovery_list);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Tapping the first row's thumbnail opens the details dialog on the copy, not on the
        // original.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.file_thumbnail_container).performClick();
        waitFor(() -> tab.getDetailsDialog() != null && tab.getDetailsDialog().isResumed());
        FileDetailsDialogFragment<?> details = tab.getDetailsDialog();
        String copy = row("IMG-1.jpg", 1).absolutePath;
        assertEquals(copy, details.currentFile.getFilePath());

        details.binding.ivClose.performClick();
        // The close button starts an activity in the package named in the assertion.
        assertEquals("com.whatsapp", shadowOf(home).getNextStartedActivity().getPackage());
        Thread.sleep(600); // the share and delete taps drop a tap within 500 ms of the last one
        details.binding.ivShare.performClick();
        // The started intent wraps the actual share in EXTRA_INTENT; the share sends exactly one
        // stream.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(1, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        Thread.sleep(600);
        details.binding.ivDelete.performClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Confirming removes the copy file and its row and closes the dialog; the voice note's row
        // is untouched.
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> row("IMG-1.jpg", 1) == null && !details.isAdded());
        assertFalse(new File(copy).exists());
        assertNotNull(row("PTT-1.opus", 4));

        // A video opens on the player once the viewer's surface exists (Robolectric draws none: hand it one).
        filter.setSelection(2);
        waitFor(() -> tab.currentType == 2 && shows(tab, "VID-1.mp4") && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.file_thumbnail_container).performClick();
        waitFor(() -> tab.getDetailsDialog() != details && tab.getDetailsDialog().isResumed());
        FileDetailsDialogFragment<?> player = tab.getDetailsDialog();
        assertTrue(player.isVideoLike());
        // The player loads only once the surface is available, so the listener is passed a 100 by
        // 100 SurfaceTexture; the item it plays must be the copy's path.
        player.binding.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 100, 100);
        assertEquals(row("VID-1.mp4", 2).absolutePath, player.player.getCurrentMediaItem().playbackProperties.uri.getPath());
    }

    /**
     * Two images are copied on one screen run, deleted at the source, flagged on the next run, and
     * then removed together through select mode.
     */
    @Test
    public void selectModeDeletesSeveral() throws IOException {
        long now = System.currentTimeMillis() + 60_000;
        File a = place("WhatsApp Images", "IMG-a.jpg", now);
        File b = place("WhatsApp Images", "IMG-b.jpg", now);
        openRecoveryScreen(context);
        waitFor(() -> row("IMG-a.jpg", 1) != null && row("IMG-b.jpg", 1) != null);
        String copyA = row("IMG-a.jpg", 1).absolutePath;
        assertTrue(a.delete() && b.delete());
        HomeActivity home = openRecoveryScreen(context);
        waitFor(() -> row("IMG-a.jpg", 1).deleted && row("IMG-b.jpg", 1).deleted);

        home.binding.viewPager.setCurrentItem(1);
        MediaFragment tab = (MediaFragment) home.getSupportFragmentManager().getFragments().get(1);
        waitFor(() -> shows(tab, "IMG-a.jpg") && shows(tab, "IMG-b.jpg"));
        // More, then the menu's select entry; select all; delete.
        LayoutHomeToolBarBinding bar = home.binding.toolBar.getBinding();
        bar.ivMore.performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The menu entry with id btn_menu_cancel turns on select mode, which makes selectGroup
        // visible.
        menu.getContentView().findViewById(R.id.btn_menu_cancel).performClick();
        assertEquals(View.VISIBLE, bar.selectGroup.getVisibility());
        bar.ivSelectAll.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        bar.ivDelete.performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Both rows and both copy files go first, then the adapter stops listing them.
        waitFor(() -> row("IMG-a.jpg", 1) == null && row("IMG-b.jpg", 1) == null);
        assertFalse(new File(copyA).exists());
        waitFor(() -> !shows(tab, "IMG-a.jpg") && !shows(tab, "IMG-b.jpg"));
    }

    private static boolean shows(MediaFragment tab, String name) {
        // True when an adapter item is a MediaBean whose entity has this file name; other
        // MultiItemEntity kinds are skipped.
        List<MultiItemEntity> items = tab.adapter.getData();
        for (MultiItemEntity item : items) {
            if (item instanceof MediaBean && name.equals(((MediaBean) item).getMediaEntity().fileName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only files missing from their folder are flagged; a file that still exists but has become
     * older than the window is not.
     */
    @Test
    public void anOriginalThatOutlivesTheCopyWindowIsNotDeleted() throws IOException {
        long now = System.currentTimeMillis() + 60_000;
        File kept = place("WhatsApp Images", "IMG-kept.jpg", now);
        File gone = place("WhatsApp Images", "IMG-gone.jpg", now);
        openRecoveryScreen(context);
        waitFor(() -> row("IMG-kept.jpg", 1) != null && row("IMG-gone.jpg", 1) != null);

        // A day later the kept original is older than the window; the other one was deleted.
        kept.setLastModified(now - 3 * 24 * 3600_000L);
        assertTrue(gone.delete());
        // Calls the rescan directly, for type 1 against the images folder.
        MediaCenter.INSTANCE.markDeletedFiles(1, false, StoragePaths.INSTANCE.getWaImagesDir());
        assertTrue(row("IMG-gone.jpg", 1).deleted);
        assertFalse(row("IMG-kept.jpg", 1).deleted);
    }

    @Test
    public void voiceNotesAreComparedWithTheirOwnWeeklyFolder() throws IOException {
        long now = System.currentTimeMillis() + 60_000;
        Calendar week = Calendar.getInstance();
        // Year times 100 plus week of year; thisWeek + 1 names the next week's folder.
        int thisWeek = week.get(Calendar.YEAR) * 100 + week.get(Calendar.WEEK_OF_YEAR);
        File deleted = place("WhatsApp Voice Notes/" + thisWeek, "PTT-a.opus", now);
        place("WhatsApp Voice Notes/" + (thisWeek + 1), "PTT-b.opus", now);
        openRecoveryScreen(context);
        waitFor(() -> row("PTT-a.opus", 4) != null && row("PTT-b.opus", 4) != null);

        assertTrue(deleted.delete());
        // Each call checks only the folder it is given, so PTT-b, which sits in the next week's
        // folder, is not counted as missing from this week's folder.
        MediaCenter.INSTANCE.markDeletedFiles(4, false, StoragePaths.INSTANCE.getWaVoiceNotesDir() + "/" + thisWeek);
        MediaCenter.INSTANCE.markDeletedFiles(4, false, StoragePaths.INSTANCE.getWaVoiceNotesDir() + "/" + (thisWeek + 1));
        assertTrue(row("PTT-a.opus", 4).deleted);
        assertFalse(row("PTT-b.opus", 4).deleted);
    }
}
