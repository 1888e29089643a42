/*
 * Robolectric tests that place files under the storage StatusFixture sets up. They check what
 * MediaFileUtils.listStatusMedia returns, and what the main screen shows, for a chosen folder
 * index. selectFolder writes that index both to MyApp.currentFolder and to the CURRENT_FOLDER
 * preference, keeping the two in step before any listing runs.
 */
package app.media.callbacks;

import static com.prirara.whatsapp.status.saver.download.ui.activity.StatusFixture.place;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.bean.MediaFile;
import com.prirara.whatsapp.status.saver.download.databinding.FragmentMediaBinding;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.ui.activity.MainActivity;
import com.prirara.whatsapp.status.saver.download.ui.activity.NoGifDecoderShadow;
import com.prirara.whatsapp.status.saver.download.ui.activity.StatusFixture;
import com.prirara.whatsapp.status.saver.download.ui.fragment.BaseMediaFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The listing rules: which files of a statuses folder count, and which folder each app reads. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "pl.droidsonroids.gif", shadows = NoGifDecoderShadow.class)
public class StatusListingTest {

    @Before
    public void setUp() {
        // Runs before every test, so each test starts from the storage the fixture prepares.
        StatusFixture.setUpStorage();
    }

    static void selectFolder(int index) {
        MyApp.currentFolder = index;
        // commit writes synchronously, unlike apply, so the index is stored before the listing
        // that follows.
        DateHelper.getPrefsEditor(RuntimeEnvironment.getApplication()).putInt("CURRENT_FOLDER", index).commit();
    }

    static List<String> listed() {
        List<String> names = new ArrayList<>();
        for (BaseNode node : MediaFileUtils.listStatusMedia()) {
            // The cast assumes every returned node is a MediaFile; any other node type fails the
            // test with ClassCastException.
            names.add(((MediaFile) node).getName());
        }
        return names;
    }

    @Test
    public void onlyImagesAndVideosCountNewestFirst() throws Exception {
        // The .hwbk, .nomedia and .txt entries are all expected to be left out of the listing.
        File dir = place(StatusFixture.WA_STATUSES, "new.jpg", "old.mp4", "x.hwbk", ".nomedia", "notes.txt");
        // A directory whose name ends in .jpg must not be listed, so the listing has to tell files
        // from folders and not go by name alone.
        new File(dir, "sub.jpg").mkdir();
        assertEquals(List.of("new.jpg", "old.mp4"), listed());
        // Index 1 is old.mp4 in the order asserted just above.
        assertEquals("video/mp4", ((MediaFile) MediaFileUtils.listStatusMedia().get(1)).getMimeType());
    }

    @Test
    public void eachAppReadsItsOwnStatusesFolder() throws Exception {
        place(StatusFixture.WA_STATUSES, "wa.jpg");
        place("Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses", "business.jpg");
        place("Android/media/com.gbwhatsapp/GBWhatsApp/Media/.Statuses", "gb.jpg");
        place("Android/media/com.excelliance.multiaccounts/gameplugins/com.whatsapp/WhatsApp/Media/.Statuses", "multi.jpg");
        place("Android/media/com.ludashi.dualspace/virtual/0/com.whatsapp/WhatsApp/Media/.Statuses", "dual.jpg");
        // The array is indexed by folder number. Null entries sit at indexes this test never
        // selects, and each selected index expects exactly its one planted file.
        String[] expected = {"wa.jpg", "business.jpg", "gb.jpg", null, null, "multi.jpg", null, null, null, "dual.jpg"};
        for (int index : new int[]{0, 1, 2, 5, 9}) {
            selectFolder(index);
            // The message carries the index, so a failure names the folder that listed the wrong
            // files.
            assertEquals("folder " + index, List.of(expected[index]), listed());
        }
    }

    @Test
    public void appOnAnotherTreeWithoutItsGrantShowsPermissionBannerAndNoStatuses() throws Exception {
        // Parallel Space keeps WhatsApp's folder in its own tree, which the user has not granted.
        place("Android/media/com.lbe.parallel.intl.arm64/parallel_intl/0/com.whatsapp/WhatsApp/Media/.Statuses", "p.jpg");
        // The test only proves its point if index 3 maps to the tree planted above.
        selectFolder(3);
        MainActivity main = StatusFixture.openMain();
        BaseMediaFragment recent = (BaseMediaFragment) main.fragments.get(0);
        StatusFixture.settle();
        assertEquals(View.VISIBLE, ((FragmentMediaBinding) recent.binding).permissionView.getVisibility());
        // p.jpg exists on disk, yet the adapter stays empty, so without the grant the listing must
        // not read that tree.
        assertTrue(recent.adapter.getData().isEmpty());
    }
}
