/*
 * Drives the status viewer and select mode through the real main screen, over the test providers.
 * setUp places three statuses in the WhatsApp folder, opens the main screen and waits until the
 * Recent tab lists all three. place dates them a minute apart in the order given, and the tests
 * rely on the list order one.jpg, two.mp4, three.jpg. One test opens a status, swipes, saves,
 * shares and reposts. The other saves a selection, selects all and deletes from the Saved tab,
 * checking the saved folder on disk after each step.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity;

import static com.prirara.whatsapp.status.saver.download.ui.activity.StatusFixture.external;
import static com.prirara.whatsapp.status.saver.download.ui.activity.StatusFixture.place;
import static com.prirara.whatsapp.status.saver.download.ui.activity.StatusFixture.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.request.Request;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.databinding.ActivityMainBinding;
import com.prirara.whatsapp.status.saver.download.databinding.FragmentMediaBinding;
import com.prirara.whatsapp.status.saver.download.ui.fragment.BaseMediaFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.ui.media.MediaPreviewView;

/** The status viewer and the select mode of the Recent and Saved tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "pl.droidsonroids.gif", shadows = NoGifDecoderShadow.class)
public class StatusViewerTest {
    /**
     * Saved copies land in this folder below external storage, and both tests check files here.
     */
    static final String SAVED = "Pictures/WhatsAppStatusesSaved/WhatsApp/";
    MainActivity main;
    ActivityMainBinding bar;
    BaseMediaFragment recent;

    @Before
    public void setUp() throws Exception {
        StatusFixture.setUpStorage();
        place(StatusFixture.WA_STATUSES, "one.jpg", "two.mp4", "three.jpg");
        main = StatusFixture.openMain();
        bar = (ActivityMainBinding) main.binding;
        recent = (BaseMediaFragment) main.fragments.get(0);
        // The list fills from a background load posted back to the main looper, so setUp polls
        // instead of asserting at once.
        waitUntil(() -> recent.adapter.getMediaFiles().size() == 3);
    }

    static View row(BaseMediaFragment fragment, int position) {
        RecyclerView list = ((FragmentMediaBinding) fragment.binding).mediaList;
        // A row has a view holder only once the list has laid it out, so this waits for layout
        // before returning the item view.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static MediaPreviewView page(FullscreenActivity viewer, String name) {
        // Only pages the pager currently holds as children are searched, so a page far from the
        // current item is reported as not shown.
        for (int i = 0; i < viewer.binding.viewPager.getChildCount(); i++) {
            MediaPreviewView page = (MediaPreviewView) viewer.binding.viewPager.getChildAt(i);
            if (page.getMediaPath().endsWith(name)) {
                return page;
            }
        }
        throw new AssertionError(name + " not shown");
    }

    @Test
    public void viewerOpensOnTappedStatusSwipesSavesSharesAndReposts() {
        // one.jpg is gone by the time the viewer shows it: its load fails and is not started again.
        assertTrue(external(StatusFixture.WA_STATUSES + "/one.jpg").delete());
        // Row 1 is two.mp4, so the viewer must open at item 1, with one.jpg as the page at item 0.
        row(recent, 1).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        FullscreenActivity viewer = StatusFixture.start(open);
        // The Glide request is kept in a view tag. Waiting until it stops running lets the failed
        // load of the deleted file end before the rest of the test.
        Request load = (Request) page(viewer, "one.jpg").getPhotoView().getTag(R.id.glide_custom_view_target_tag);
        waitUntil(() -> !load.isRunning());
        assertEquals(1, viewer.binding.viewPager.getCurrentItem());
        assertEquals("two.mp4", viewer.getCurrentFile().getName());
        viewer.binding.viewPager.setCurrentItem(2);
        // settle runs the looper for about 1.5 s so that the page change reaches getCurrentFile.
        StatusFixture.settle();
        assertEquals("three.jpg", viewer.getCurrentFile().getName());

        viewer.binding.btnSave.performClick();
        // The copy runs in the background. A non-zero length means the 9 bytes place wrote
        // ("three.jpg") arrived.
        waitUntil(() -> external(SAVED + "three.jpg").length() > 0);

        viewer.binding.btnShare.performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        // Sharing goes through a chooser, so the real send intent is its EXTRA_INTENT. Its first
        // stream must be a content URI, not a file path.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        ArrayList<Uri> shared = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.get(0).getScheme());
        assertTrue(shared.get(0).toString().endsWith("three.jpg"));

        viewer.binding.btnRepost.performClick();
        // The repost intent is started only after background work, so the test polls for it. It
        // targets com.whatsapp with the file as EXTRA_STREAM.
        waitUntil(() -> shadowOf(viewer).peekNextStartedActivity() != null);
        Intent repost = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, repost.getAction());
        assertEquals("com.whatsapp", repost.getPackage());
        assertTrue(repost.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("three.jpg"));
    }

    @Test
    public void selectModeSavesTwoSelectsAllAndDeletesSavedOnes() {
        // The long-press on row 0 enters select mode with one.jpg selected, and the tap on row 2
        // adds three.jpg, giving two.
        row(recent, 0).performLongClick();
        assertTrue(recent.adapter.selectMode);
        assertEquals(View.VISIBLE, bar.selectBar.getVisibility());
        row(recent, 2).performClick();
        assertEquals(2, recent.adapter.getSelectedFiles().size());
        bar.saveIcon.performClick();
        waitUntil(() -> external(SAVED + "one.jpg").length() > 0 && external(SAVED + "three.jpg").length() > 0);
        assertFalse(external(SAVED + "two.mp4").exists());
        // Select mode ends after the save, and the test waits for that.
        waitUntil(() -> !recent.adapter.selectMode);

        row(recent, 1).performLongClick();
        bar.toggleIcon.performClick();
        // toggleIcon selects every file, so the count goes from the one long-pressed row to all
        // three.
        assertEquals(3, recent.adapter.getSelectedFiles().size());
        recent.exitSelectMode(true);

        bar.mainPager.setCurrentItem(1);
        BaseMediaFragment saved = (BaseMediaFragment) main.fragments.get(1);
        waitUntil(() -> saved.adapter.getMediaFiles().size() == 2);
        // The Saved adapter's data can hold more entries than its media files. The adapter
        // position of the first file is therefore looked up in getData, not assumed to be 0.
        int first = saved.adapter.getData().indexOf(saved.adapter.getMediaFiles().get(0));
        row(saved, first).performLongClick();
        bar.deleteIcon.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(() -> saved.adapter.getMediaFiles().size() == 1);
        // After the dialog is confirmed, exactly one file remains, both in the list and in the
        // saved folder.
        assertEquals(1, external(SAVED).list().length);

        // Delete with nothing selected: no dialog, select mode ends.
        int last = saved.adapter.getData().indexOf(saved.adapter.getMediaFiles().get(0));
        row(saved, last).performLongClick();
        // Tapping the row the long-press just selected deselects it, which leaves the selection
        // empty.
        row(saved, last).performClick();
        assertTrue(saved.adapter.getSelectedFiles().isEmpty());
        Dialog before = ShadowDialog.getLatestDialog();
        bar.deleteIcon.performClick();
        // The latest dialog is still the earlier one, so delete opened no dialog.
        assertSame(before, ShadowDialog.getLatestDialog());
        assertFalse(saved.adapter.selectMode);
        assertEquals(View.GONE, bar.selectBar.getVisibility());
        assertEquals(1, external(SAVED).list().length);
    }
}
