package com.prirara.whatsapp.status.saver.download.media;

import static com.prirara.whatsapp.status.saver.download.media.DeletedMediaTest.grantMediaFolder;
import static com.prirara.whatsapp.status.saver.download.media.DeletedMediaTest.openRecoveryScreen;
import static com.prirara.whatsapp.status.saver.download.media.DeletedMediaTest.place;
import static com.prirara.whatsapp.status.saver.download.media.DeletedMediaTest.useThisTestsStorage;
import static com.prirara.whatsapp.status.saver.download.media.DeletedMediaTest.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.prirara.whatsapp.status.saver.download.data.database.AppDatabase;
import com.prirara.whatsapp.status.saver.download.data.entity.MediaEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

import app.storage.paths.StoragePaths;

/** When MediaCenter may flag a kept copy as deleted. */
@RunWith(RobolectricTestRunner.class)
public class MediaRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AppDatabase db = AppDatabase.Companion.getInstance(context);

    @Before
    public void setUp() throws ReflectiveOperationException {
        grantMediaFolder(context);
        useThisTestsStorage(context);
        db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `media`");
    }

    private MediaEntity row(String name, int type) {
        return db.mediaDao().getByFileName(name, type, 0);
    }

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
        MediaCenter.INSTANCE.markDeletedFiles(1, false, StoragePaths.INSTANCE.getWaImagesDir());
        assertTrue(row("IMG-gone.jpg", 1).deleted);
        assertFalse(row("IMG-kept.jpg", 1).deleted);
    }

    @Test
    public void voiceNotesAreComparedWithTheirOwnWeeklyFolder() throws IOException {
        long now = System.currentTimeMillis() + 60_000;
        Calendar week = Calendar.getInstance();
        int thisWeek = week.get(Calendar.YEAR) * 100 + week.get(Calendar.WEEK_OF_YEAR);
        File deleted = place("WhatsApp Voice Notes/" + thisWeek, "PTT-a.opus", now);
        place("WhatsApp Voice Notes/" + (thisWeek + 1), "PTT-b.opus", now);
        openRecoveryScreen(context);
        waitFor(() -> row("PTT-a.opus", 4) != null && row("PTT-b.opus", 4) != null);

        assertTrue(deleted.delete());
        MediaCenter.INSTANCE.markDeletedFiles(4, false, StoragePaths.INSTANCE.getWaVoiceNotesDir() + "/" + thisWeek);
        MediaCenter.INSTANCE.markDeletedFiles(4, false, StoragePaths.INSTANCE.getWaVoiceNotesDir() + "/" + (thisWeek + 1));
        assertTrue(row("PTT-a.opus", 4).deleted);
        assertFalse(row("PTT-b.opus", 4).deleted);
    }
}
