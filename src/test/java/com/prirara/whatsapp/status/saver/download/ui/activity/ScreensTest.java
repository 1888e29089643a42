/*
 * Covers the smaller screens by starting each activity in Robolectric, clicking its views and
 * reading back what it left behind. That includes activities it started, toasts, the latest
 * dialog, MobclickAgent events and DateHelper preferences. Screens opened by a click are built
 * with ToolsTest.start from the intent that started takes off the launching activity. idle and
 * await run the main looper until pager moves, list binding or background saves have finished.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity;

import static com.prirara.whatsapp.status.saver.download.ui.activity.ToolsTest.await;
import static com.prirara.whatsapp.status.saver.download.ui.activity.ToolsTest.idle;
import static com.prirara.whatsapp.status.saver.download.ui.activity.ToolsTest.start;
import static com.prirara.whatsapp.status.saver.download.ui.activity.ToolsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.adapter.SurveyRvAdapter;
import com.prirara.whatsapp.status.saver.download.bean.MediaFile;
import com.prirara.whatsapp.status.saver.download.databinding.ActivityFeedbackBinding;
import com.prirara.whatsapp.status.saver.download.databinding.ActivityInstructionBinding;
import com.prirara.whatsapp.status.saver.download.databinding.ActivityMainBinding;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.ui.dialog.AppUpdateDialog;
import com.prirara.whatsapp.status.saver.download.ui.dialog.JoinSurveyDialog;
import com.prirara.whatsapp.status.saver.download.ui.dialog.SwitchAppDialog2;
import com.umeng.analytics.MobclickAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.download.ui.dialog.SaveSuccessDialog;
import app.media.state.MediaListCache;
import app.storage.paths.StoragePaths;

/** The smaller screens: survey, feedback, instruction and guides, permission overlays, switch-app, rate and update dialogs. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The Robolectric application, used for intents, preferences and string lookups.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The event log is shared across tests, so it is emptied to let each test check only its
        // own events.
        MobclickAgent.loggedEvents().clear();
    }

    @Test
    public void surveyFromTheSecondToolExitLogsChoicesAndText() throws Exception {
        // With EXIT_TOOL stored as 1, moving the pager to page 2 and back to 0 brings up the
        // survey invitation. Each move is settled by idle before the dialog is read.
        DateHelper.getPrefsEditor(app).putInt("EXIT_TOOL", 1).commit();
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        ((ActivityMainBinding) main.binding).mainPager.setCurrentItem(2);
        idle();
        ((ActivityMainBinding) main.binding).mainPager.setCurrentItem(0);
        idle();
        Dialog join = ShadowDialog.getLatestDialog();
        assertTrue(join instanceof JoinSurveyDialog);
        join.findViewById(R.id.survey_join_iv).performClick();
        // The invitation's join image starts the survey, taken from main's started intents.
        SurveyActivity survey = start(SurveyActivity.class, started(main, SurveyActivity.class));

        View submit = survey.findViewById(R.id.tv_survey_submit);
        assertFalse(submit.isEnabled()); // nothing chosen or typed: submit stays off
        RecyclerView list = survey.findViewById(R.id.rv_survey);
        List<?> shown = ((SurveyRvAdapter) list.getAdapter()).surveys;
        assertEquals(9, shown.size());
        // Rows bind after layout, so the test waits until position 1 has a view holder before
        // clicking rows 0 and 1.
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(submit.isEnabled());
        ((EditText) survey.findViewById(R.id.et_survey)).setText("more filters");
        submit.performClick();

        List<String> events = MobclickAgent.loggedEvents();
        // Each chosen row logs "QN_choose:" with its item's tag, and the typed text logs
        // "QN_input:". events.toString() serves as the failure message.
        assertTrue(events.toString(), events.contains("QN_choose:" + ((SurveyRvAdapter) list.getAdapter()).surveys.get(0).getTag()));
        assertTrue(events.contains("QN_choose:" + ((SurveyRvAdapter) list.getAdapter()).surveys.get(1).getTag()));
        assertTrue(events.contains("QN_input:more filters"));
        assertTrue(DateHelper.getBooleanPref(app, "HAS_SUBMIT_SURVEY", false));
        assertEquals(app.getString(R.string.sub_survey_success), ShadowToast.getTextOfLatestToast());
        assertTrue(survey.isFinishing());
    }

    @Test
    public void feedbackClosesWithThanksOnlyWhenSomethingIsTyped() {
        FeedbackActivity feedback = start(FeedbackActivity.class, FeedbackActivity.Companion.getCallingIntent(app));
        ActivityFeedbackBinding binding = (ActivityFeedbackBinding) feedback.binding;
        binding.lin3Bl.performClick();
        // With the field empty, the click neither thanks nor closes.
        assertFalse(feedback.isFinishing());
        binding.et.setText("works well");
        // Typing alone marks the button selected.
        assertTrue(binding.lin3Bl.isSelected());
        binding.lin3Bl.performClick();
        assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void instructionFromTheRecoveryToolbarOpensListenerSettingsAndTheGuide() {
        HomeActivity home = start(HomeActivity.class, HomeActivity.Companion.getCallingIntent(app));
        home.findViewById(R.id.iv_about).performClick();
        InstructionActivity instruction = start(InstructionActivity.class, started(home, InstructionActivity.class));
        ActivityInstructionBinding binding = (ActivityInstructionBinding) instruction.binding;
        // Opened from the home toolbar, the screen shows ivTwo and hides group2.
        assertEquals(View.VISIBLE, binding.ivTwo.getVisibility());
        assertEquals(View.GONE, binding.group2.getVisibility());

        binding.tvTitleText1.performClick();
        // Started last (the latest start comes first here): the guide over the settings screen.
        NotificationGuideActivity guide = start(NotificationGuideActivity.class, started(instruction, NotificationGuideActivity.class));
        // The guide was taken from the queue first, so the next intent left on the instruction
        // screen is the listener-settings one.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(instruction).getNextStartedActivity().getAction());
        guide.findViewById(R.id.root_view).performClick();
        assertTrue(guide.isFinishing());
        // ivFour closes the instruction screen.
        binding.ivFour.performClick();
        assertTrue(instruction.isFinishing());
    }

    @Test
    public void permissionOverlaysOpenOverThePickerAndCloseOnTheirButton() {
        HomeActivity home = start(HomeActivity.class, HomeActivity.Companion.getCallingIntent(app));
        home.getMediaFragment().binding.titleText.performClick(); // the media tab's "allow", no folder grant yet
        UriPermissionActivity uri = start(UriPermissionActivity.class, started(home, UriPermissionActivity.class));
        // started took the overlay first, so the next intent left on home is the document-tree
        // picker.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, shadowOf(home).getNextStartedActivity().getAction());
        uri.findViewById(R.id.close_layout).performClick();
        assertTrue(uri.isFinishing());

        // SystemPermissionActivity is started directly and closes by the same button id.
        SystemPermissionActivity system = start(SystemPermissionActivity.class, new Intent(app, SystemPermissionActivity.class));
        system.findViewById(R.id.close_layout).performClick();
        assertTrue(system.isFinishing());
    }

    @Test
    public void recoveryMenusSwitchAppDialogSaysWhenTheChosenAppIsMissing() {
        HomeActivity home = start(HomeActivity.class, HomeActivity.Companion.getCallingIntent(app));
        // storageVersion is read before the switch; its staying the same shows the missing app
        // left the storage paths alone.
        int before = StoragePaths.storageVersion;
        home.findViewById(R.id.iv_more).performClick();
        // The menu opens in a popup window, reached through the application's shadow.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_menu_switch_app).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SwitchAppDialog2);
        dialog.findViewById(R.id.item_switch_app_business).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(app.getString(R.string.app_not_installed, "WhatsApp Business"), ShadowToast.getTextOfLatestToast());
        assertEquals(before, StoragePaths.storageVersion);
    }

    @Test
    public void secondSaveWithNoUpdateDueShowsTheRateDialogWhoseButtonOpensTheStore() throws Exception {
        // A persisted read grant on the Android/media tree is taken before anything is saved.
        app.getContentResolver().takePersistableUriPermission(Uri.parse(
                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia"),
                Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // PREPARE_RATE_TIMES at 1 makes this save the second one that the test name refers to.
        DateHelper.getPrefsEditor(app).putInt("PREPARE_RATE_TIMES", 1).commit();
        // The status is a real three-byte file in the cache directory, so its size is 3.
        File status = new File(app.getCacheDir(), "one.jpg");
        try (FileOutputStream out = new FileOutputStream(status)) {
            out.write("one".getBytes());
        }
        MediaFile file = new MediaFile(Uri.fromFile(status).toString());
        file.setName("one.jpg");
        file.setMimeType("image/jpeg");
        file.setSize(status.length());
        // The viewer reads its list from the static MediaListCache, which is cleared before use
        // and again at the end.
        MediaListCache.mediaFiles.clear();
        MediaListCache.mediaFiles.add(file);
        MediaListCache.setCount(0);
        FullscreenActivity viewer = start(FullscreenActivity.class, new Intent(app, FullscreenActivity.class));

        viewer.binding.btnSave.performClick();
        // The save finishes after the click, so the test waits until the latest dialog has a rate
        // button.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rate) != null);
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof AppUpdateDialog); // Remote Config answers no update: no prompt
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.rate).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        // Other intents may be queued around the store one, so the queue is read until one aimed
        // at the Play Store package turns up. If none does, store ends null and the next assertion
        // fails.
        while (store != null && !"com.android.vending".equals(store.getPackage())) {
            store = shadowOf(app).getNextStartedActivity();
        }
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertTrue(DateHelper.getBooleanPref(app, "HAD_RATED_5STAR", false));
        idle();
        // idle runs the pending main-looper work, after which the save-success dialog is the
        // latest one.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SaveSuccessDialog); // the viewer's "saved" note follows
        MediaListCache.mediaFiles.clear();
    }
}
