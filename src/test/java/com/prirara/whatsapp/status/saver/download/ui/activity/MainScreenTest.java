/*
 * Runs the app from its launcher intent through SplashActivity, PrivacyPolicyActivity and
 * MainActivity, and checks the Recent, Saved and Tools tabs against files StatusFixture places in
 * the statuses folder. StatusFixture prepares storage before every test and supplies the helpers
 * for placing files, waiting, starting screens and settling. The GIF package is instrumented, with
 * NoGifDecoderShadow shadowing it. The first test shows that the first launch stops at the privacy
 * screen and that a launch after agreeing goes straight to the main screen; the second opens the
 * main screen directly.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity;

import static com.prirara.whatsapp.status.saver.download.ui.activity.StatusFixture.WA_STATUSES;
import static com.prirara.whatsapp.status.saver.download.ui.activity.StatusFixture.external;
import static com.prirara.whatsapp.status.saver.download.ui.activity.StatusFixture.names;
import static com.prirara.whatsapp.status.saver.download.ui.activity.StatusFixture.place;
import static com.prirara.whatsapp.status.saver.download.ui.activity.StatusFixture.start;
import static com.prirara.whatsapp.status.saver.download.ui.activity.StatusFixture.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.databinding.ActivityMainBinding;
import com.prirara.whatsapp.status.saver.download.databinding.FragmentMediaBinding;
import com.prirara.whatsapp.status.saver.download.ui.fragment.BaseMediaFragment;
import com.prirara.whatsapp.status.saver.download.ui.fragment.RecentFragment;
import com.prirara.whatsapp.status.saver.download.ui.fragment.ToolFragment;

import ads.core.AdManager;
import ads.core.AppLifecycleObserver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** The main screen from the launcher: its Recent, Saved and Tools tabs, and saving a status. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "pl.droidsonroids.gif", shadows = NoGifDecoderShadow.class)
public class MainScreenTest {

    @Before
    public void setUp() {
        // Runs before every test, so each starts from freshly prepared storage.
        StatusFixture.setUpStorage();
    }

    /** Starts the launcher's screen; returns the screen it goes on to by itself. */
    static Activity launch() {
        // Cast to MyApp to reach its lifecycleListeners list.
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        // Statics outlive a test: hook the ad layer's observer on as a new process does.
        if (app.lifecycleListeners.stream().noneMatch(l -> l instanceof AppLifecycleObserver)) {
            // Added only when no observer is present, so the two launches in one test do not
            // register it twice.
            app.lifecycleListeners.add(new AppLifecycleObserver());
        }
        // Resets the flag so every launch starts from the same ad state, whatever an earlier
        // launch left.
        AdManager.instance.activityDisplayed.set(false);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // No ad fills: the splash waits for its ads, then goes on.
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 20_000);
        return start(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void fromLauncherRecentListsStatusesDownloadSavesOneAndSavedListsIt() throws Exception {
        // Four entries are placed, but Recent lists only first.jpg and second.mp4, so .nomedia and
        // notes.txt are skipped.
        place(WA_STATUSES, "first.jpg", "second.mp4", ".nomedia", "notes.txt");
        Activity privacy = launch();
        assertTrue(privacy instanceof PrivacyPolicyActivity);
        // The start button asks for storage access; the user allows it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Thread.sleep(500); // taps closer than that to the last one are dropped as double taps
        privacy.findViewById(R.id.btn_agree).performClick();
        waitUntil(() -> shadowOf(privacy).peekNextStartedActivity() != null);
        MainActivity activity = start(shadowOf(privacy).getNextStartedActivity());
        // fragments holds Recent at 0, Saved at 1 and Tools at 2, matching the pager positions
        // used below.
        BaseMediaFragment recent = (BaseMediaFragment) activity.fragments.get(0);
        waitUntil(() -> recent.adapter.getMediaFiles().size() == 2);
        assertEquals(List.of("first.jpg", "second.mp4"), names(recent));

        RecyclerView list = ((FragmentMediaBinding) recent.binding).mediaList;
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The download tap copies the file; once the row reports it as downloaded, the copy must
        // hold exactly the bytes of the text "first.jpg".
        row.findViewById(R.id.animDownloadImageView).performClick();
        waitUntil(() -> recent.adapter.getMediaFiles().get(0).isDownloaded());
        File copy = external("Pictures/WhatsAppStatusesSaved/WhatsApp/first.jpg");
        assertArrayEquals("first.jpg".getBytes(), Files.readAllBytes(copy.toPath()));

        ((ActivityMainBinding) activity.binding).mainPager.setCurrentItem(1);
        BaseMediaFragment saved = (BaseMediaFragment) activity.fragments.get(1);
        waitUntil(() -> names(saved).equals(List.of("first.jpg")));

        // A later run goes straight to the main screen.
        assertTrue(launch() instanceof MainActivity);
    }

    @Test
    public void emptyStatusesFolderShowsEmptyViewAndToolsTabShowsTools() throws Exception {
        // A folder holding only .nomedia must leave Recent empty, with its empty view shown.
        place(WA_STATUSES, ".nomedia");
        // openMain skips the launcher path and starts MainActivity directly.
        MainActivity activity = StatusFixture.openMain();
        RecentFragment recent = (RecentFragment) activity.fragments.get(0);
        StatusFixture.settle();
        assertTrue(recent.adapter.getData().isEmpty());
        assertTrue(recent.getEmptyView().isShown());

        ((ActivityMainBinding) activity.binding).mainPager.setCurrentItem(2);
        ToolFragment tools = (ToolFragment) activity.fragments.get(2);
        StatusFixture.settle();
        assertTrue(tools.binding.toolList.isShown());
        // The Tools tab must show its list with at least five entries.
        assertTrue(tools.binding.toolList.getChildCount() >= 5);
    }
}
