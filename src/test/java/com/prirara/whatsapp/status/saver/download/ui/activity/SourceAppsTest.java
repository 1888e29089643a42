/*
 * Tests which app's statuses the main screen lists. StatusFixture places status files in each
 * app's media folder, fake packages are installed so the app sees them as present, and the recent
 * list's file names are polled until they match. Switching happens from the drawer, from the
 * floating button's dialog or through Add apps, whose result is handed back to the main screen by
 * hand. The chosen app is stored in preferences and read back after the application is created
 * again. NoGifDecoderShadow replaces GIF decoding, and it applies only because the gif package is
 * instrumented.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity;

import static com.prirara.whatsapp.status.saver.download.ui.activity.StatusFixture.WA_STATUSES;
import static com.prirara.whatsapp.status.saver.download.ui.activity.StatusFixture.names;
import static com.prirara.whatsapp.status.saver.download.ui.activity.StatusFixture.openMain;
import static com.prirara.whatsapp.status.saver.download.ui.activity.StatusFixture.place;
import static com.prirara.whatsapp.status.saver.download.ui.activity.StatusFixture.start;
import static com.prirara.whatsapp.status.saver.download.ui.activity.StatusFixture.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.bean.AppInfo;
import com.prirara.whatsapp.status.saver.download.databinding.ActivityDualAppSurveyBinding;
import com.prirara.whatsapp.status.saver.download.databinding.ActivityMainBinding;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.ui.dialog.SwitchAppDialog;
import com.prirara.whatsapp.status.saver.download.ui.fragment.BaseMediaFragment;
import com.umeng.analytics.MobclickAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Switching the app whose statuses are shown, Add apps with its survey, and the drawer's items. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "pl.droidsonroids.gif", shadows = NoGifDecoderShadow.class)
public class SourceAppsTest {
    /**
     * The clone app whose drawer item appears once Add apps row 5 is confirmed.
     */
    static final String MULTIPLE = "com.excelliance.multiaccounts";

    @Before
    public void setUp() {
        // Each test starts with fresh storage and with WhatsApp installed, whose statuses the main
        // screen lists first.
        StatusFixture.setUpStorage();
        install("com.whatsapp");
        MobclickAgent.loggedEvents().clear();
    }

    /** Installs a package with a launcher screen, as the app checks with getLaunchIntentForPackage. */
    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).installPackage(info);
        // The launcher class name is arbitrary; only the package and the MAIN/LAUNCHER filter
        // matter to the lookup.
        ComponentName launcher = new ComponentName(packageName, packageName + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addActivityIfNotPresent(launcher);
        shadowOf(pm).addIntentFilterForActivity(launcher, filter);
    }

    static ActivityMainBinding bar(MainActivity main) {
        return (ActivityMainBinding) main.binding;
    }

    static BaseMediaFragment recent(MainActivity main) {
        // Fragment 0 is the recent statuses list whose file names the tests compare.
        return (BaseMediaFragment) main.fragments.get(0);
    }

    static void showsOnly(MainActivity main, String name) {
        // The list must equal exactly this one name, so a stray file from another app's folder
        // also keeps the wait going.
        waitUntil(() -> names(recent(main)).equals(List.of(name)));
    }

    /** Opens Add apps from the drawer, clicks the row of app index, confirms and returns. */
    static AddAppsActivity addApp(MainActivity main, int index) {
        bar(main).addAppsIcon.performClick();
        // The drawer click only queues the intent, and start builds Add apps from it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        AddAppsActivity add = start(intent);
        add.items[index].performClick();
        add.findViewById(R.id.add_apps_confirm).performClick();
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // Robolectric does not pass a finished activity's result back on its own, so receiveResult
        // hands RESULT_OK to main for the original intent.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null);
        return add;
    }

    @Test
    public void switchingFromDrawerAndDialogListsThatAppsStatusesAndSurvivesRestart() throws Exception {
        install("com.whatsapp.w4b");
        // One status goes in WhatsApp's folder and one in the Business app's folder under
        // Android/media, so each switch shows a single file.
        place(WA_STATUSES, "wa.jpg");
        place("Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses", "business.jpg");
        MainActivity main = openMain();
        showsOnly(main, "wa.jpg");

        bar(main).drawerBusiness.performClick();
        showsOnly(main, "business.jpg");
        assertEquals(main.getString(R.string.app_wa_business), bar(main).folderText.getText().toString());

        // The floating button's dialog: pick WhatsApp and confirm.
        bar(main).floatingButton.performClick();
        SwitchAppDialog dialog = (SwitchAppDialog) ShadowDialog.getLatestDialog();
        dialog.item0.performClick();
        dialog.statusLabel.performClick();
        showsOnly(main, "wa.jpg");
        assertFalse(dialog.isShowing());
        // Both switches logged their own switch_app event.
        assertTrue(MobclickAgent.loggedEvents().containsAll(List.of("switch_app:Business_side", "switch_app:WA_main")));

        bar(main).drawerBusiness.performClick();
        showsOnly(main, "business.jpg");
        main.finish();

        // A later run (the first run's privacy screen wrote these) in a new process: MyApp starts
        // again and the launcher goes on to the main screen.
        DateHelper.getPrefsEditor(main).putBoolean("FIRST_TIME_OPEN", false).putBoolean("HAS_ENTER_MAIN", true).commit();
        // currentFolder is static and would survive, so it is reset to 0 and only the stored
        // choice can bring Business back. Calling the application's onCreate again runs start-up
        // as a new process would.
        MyApp.currentFolder = 0;
        RuntimeEnvironment.getApplication().onCreate();
        MainActivity again = (MainActivity) MainScreenTest.launch();
        showsOnly(again, "business.jpg");
        assertEquals(main.getString(R.string.app_wa_business), bar(again).folderText.getText().toString());
    }

    @Test
    public void addAppsShowsCloneAppInDrawerSwitchesToItAndFallsBackWhenRemoved() throws Exception {
        place(WA_STATUSES, "wa.jpg");
        MainActivity main = openMain();
        showsOnly(main, "wa.jpg");
        // Before any Add apps choice, the clone app's drawer item is hidden.
        assertEquals(View.GONE, bar(main).drawerMultiple.getVisibility());

        // A visit closed without confirming stores nothing, and a later confirm does not store it either.
        bar(main).addAppsIcon.performClick();
        AddAppsActivity closed = start(shadowOf(main).getNextStartedActivity());
        closed.items[2].performClick();
        closed.findViewById(R.id.add_apps_close).performClick();
        assertTrue(closed.isFinishing());

        // Confirming row 5 stores 2 under the multiple-accounts key and leaves the GB key at 0, so
        // only that drawer item appears. Row 2, picked in the closed visit, left no trace.
        addApp(main, 5);
        assertEquals(View.VISIBLE, bar(main).drawerMultiple.getVisibility());
        assertEquals(View.GONE, bar(main).drawerGb.getVisibility());
        assertEquals(2, DateHelper.getIntPref(main, "PRE_MULTIPLE_ACCOUNTS_WA_CONFIG_VALUE", 0));
        assertEquals(0, DateHelper.getIntPref(main, "PRE_GB_WA_CONFIG_VALUE", 0));
        assertTrue(MobclickAgent.loggedEvents().contains("add_app:Multiple"));

        // Not installed yet: the switch is refused with a toast.
        bar(main).drawerMultiple.performClick();
        // The chosen app is not installed yet, so the switch is refused and currentFolder stays 0.
        assertEquals(main.getString(R.string.switch_app_not_installed), ShadowToast.getTextOfLatestToast());
        assertEquals(0, MyApp.currentFolder);

        install(MULTIPLE);
        // The clone's statuses are placed under its gameplugins folder for com.whatsapp.
        place("Android/media/" + MULTIPLE + "/gameplugins/com.whatsapp/WhatsApp/Media/.Statuses", "clone.jpg");
        bar(main).drawerMultiple.performClick();
        showsOnly(main, "clone.jpg");
        assertEquals(5, DateHelper.getIntPref(main, "CURRENT_FOLDER", 0));

        // Switched off while it is shown: the main screen goes back to WhatsApp.
        addApp(main, 5);
        assertEquals(View.GONE, bar(main).drawerMultiple.getVisibility());
        showsOnly(main, "wa.jpg");
        // The default of -1 proves that 0 was written, not merely absent.
        assertEquals(0, DateHelper.getIntPref(main, "CURRENT_FOLDER", -1));
    }

    @Test
    public void surveyListsInstalledPackagesAndLogsOneEventPerChosenPackage() {
        install("com.example.cloner");
        install(MULTIPLE);
        // Add apps is built directly here; its "not shown" link opens the survey.
        AddAppsActivity add = Robolectric.buildActivity(AddAppsActivity.class).setup().get();
        add.findViewById(R.id.add_apps_not_shown).performClick();
        DualAppSurveyActivity survey = start(shadowOf(add).getNextStartedActivity());
        // The package list loads after the screen starts, so the test waits for the adapter to
        // fill.
        waitUntil(() -> !survey.adapter.getData().isEmpty());
        List<String> listed = new ArrayList<>();
        for (AppInfo app : survey.adapter.getData()) {
            listed.add(app.getPackageName());
        }
        String own = RuntimeEnvironment.getApplication().getPackageName();
        // The survey lists installed packages in general, the app's own included, not only known
        // clone apps.
        assertTrue(listed.containsAll(List.of(own, "com.whatsapp", "com.example.cloner", MULTIPLE)));

        ActivityDualAppSurveyBinding binding = (ActivityDualAppSurveyBinding) survey.binding;
        binding.confirm.performClick();
        // Confirming with nothing chosen keeps the survey open.
        assertFalse(survey.isFinishing());
        RecyclerView list = binding.optionsList;
        for (String pkg : new String[]{"com.example.cloner", MULTIPLE}) {
            int at = listed.indexOf(pkg);
            // Rows off screen have no view holder, so each row is scrolled to and awaited before
            // it is clicked.
            list.scrollToPosition(at);
            waitUntil(() -> list.findViewHolderForAdapterPosition(at) != null);
            list.findViewHolderForAdapterPosition(at).itemView.performClick();
        }
        // Events are cleared so the compared list holds only the confirm's events: one per chosen
        // package, in click order.
        MobclickAgent.loggedEvents().clear();
        binding.confirm.performClick();
        assertEquals(List.of("choose_no_shown:com.example.cloner", "choose_no_shown:" + MULTIPLE),
                MobclickAgent.loggedEvents());
        assertTrue(survey.isFinishing());
    }

    @Test
    public void drawerItemsOpenTheirScreensOrSendTheirIntents() {
        MainActivity main = openMain();
        ActivityMainBinding bar = bar(main);
        String pkg = RuntimeEnvironment.getApplication().getPackageName();

        bar.drawerTutorial.performClick();
        assertEquals(TutorialActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        bar.drawerContact.performClick();
        Intent contact = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomerServiceActivity.class.getName(), contact.getComponent().getClassName());
        // The contact screen gets KEY_FROM 0 when opened from the drawer.
        assertEquals(0, contact.getIntExtra(CustomerServiceActivity.KEY_FROM, -1));
        bar.drawerRate.performClick();
        // drawerRate opens the privacy policy URL.
        assertEquals(main.getString(R.string.privacy_policy_url), shadowOf(main).getNextStartedActivity().getDataString());
        bar.drawerShare.performClick();
        // Share goes through a chooser. The real share intent is the chooser's EXTRA_INTENT, and
        // its text ends with the store link.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=" + pkg));
        bar.drawerMoreApps.performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("market://search?q=pub:"));
        bar.drawerEvb.performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("com.android.vending", store.getPackage());
        // The store link carries a URL-encoded referrer, with this package as utm_source and
        // drawer as the campaign.
        assertEquals("market://details?id=com.volume.booster.music.equalizer.sound.speaker&referrer=utm_source%3D"
                + pkg + "%26utm_campaign%3Ddrawer", store.getDataString());
        // Opening the promotion also records it as shown.
        assertTrue(MainActivity.isEvbPromoteShown(main));
    }
}
