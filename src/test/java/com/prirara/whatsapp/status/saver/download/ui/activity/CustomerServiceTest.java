/*
 * Opens the tutorial and CustomerServiceActivity, either from MainActivity's drawer or through
 * createIntent, and checks where each tap leads, which MobclickAgent events are logged, and how
 * the folder step looks with and without a persisted grant on STATUS_TREE. Storage permissions are
 * granted before every test, so only the folder grant differs between cases. Screens are started
 * with ToolsTest's start; started returns the Intent that the given activity launched for the
 * expected class. The picker result is fed back with receiveResult, and the main looper is idled
 * after each tap so that posted work runs before the checks.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity;

import static com.prirara.whatsapp.status.saver.download.ui.activity.ToolsTest.start;
import static com.prirara.whatsapp.status.saver.download.ui.activity.ToolsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.databinding.ActivityCustomerServiceBinding;
import com.prirara.whatsapp.status.saver.download.databinding.ActivityMainBinding;
import com.umeng.analytics.MobclickAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tutorial and the customer-service (permission check) screen, from the main screen's drawer. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {
    /**
     * The document tree the screen accepts as the status folder; holding a persisted read grant on
     * it is what the checks treat as the storage step being done.
     */
    private static final Uri STATUS_TREE =
            Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia");
    private Application app;

    @Before
    public void grantStorage() {
        // Fetched in @Before so that each test uses the application Robolectric created for it.
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Clearing the logged events leaves only this test's events for the contains checks.
        MobclickAgent.loggedEvents().clear();
    }

    @Test
    public void tutorialFromTheDrawerOpensTheContactScreenFromItsSecondCard() {
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        ((ActivityMainBinding) main.binding).drawerTutorial.performClick();
        TutorialActivity tutorial = start(TutorialActivity.class, started(main, TutorialActivity.class));

        tutorial.findViewById(R.id.cl_second).performClick();
        Intent contact = started(tutorial, CustomerServiceActivity.class);
        // Entry from the tutorial's second card passes 1 as KEY_FROM and logs
        // "enter_contact:tutorial".
        assertEquals(1, contact.getIntExtra(CustomerServiceActivity.KEY_FROM, -1));
        assertTrue(MobclickAgent.loggedEvents().contains("enter_contact:tutorial"));

        tutorial.findViewById(R.id.iv_back).performClick();
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void contactButtonWithStorageGrantedGoesOnToMain() {
        // The grant is persisted before the screen opens, so it starts with ivTwo shown and group2
        // hidden.
        app.getContentResolver().takePersistableUriPermission(STATUS_TREE, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        ((ActivityMainBinding) main.binding).drawerContact.performClick();
        CustomerServiceActivity contact = start(CustomerServiceActivity.class, started(main, CustomerServiceActivity.class));
        ActivityCustomerServiceBinding binding = (ActivityCustomerServiceBinding) contact.binding;
        assertEquals(View.VISIBLE, binding.ivTwo.getVisibility());
        assertEquals(View.GONE, binding.group2.getVisibility());
        assertTrue(MobclickAgent.loggedEvents().contains("contact_detect_permission:storage_path"));

        // With the grant already held, the button goes straight to MainActivity and finishes the
        // screen; the looper is idled so the posted start runs.
        binding.tvDescTwo.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        started(contact, MainActivity.class);
        assertTrue(contact.isFinishing());
    }

    @Test
    public void withoutTheFolderGrantTheGuidePlaysAndTheButtonAsksForTheStatusFolder() {
        CustomerServiceActivity contact = start(CustomerServiceActivity.class,
                CustomerServiceActivity.createIntent(app, CustomerServiceActivity.SOURCE_STATUS));
        ActivityCustomerServiceBinding binding = (ActivityCustomerServiceBinding) contact.binding;
        // Without a persisted grant the step starts undone: ivTwo hidden, group2 shown.
        assertEquals(View.GONE, binding.ivTwo.getVisibility());
        assertEquals(View.VISIBLE, binding.group2.getVisibility());

        // The picker cancelled: the screen stays.
        binding.tvDescTwo.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        // A cancelled picker result leaves the screen open.
        shadowOf(contact).receiveResult(picker, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(contact.isFinishing());

        // The status folder picked: the grant is kept and the screen goes on to main.
        binding.tvDescTwo.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        picker = shadowOf(contact).getNextStartedActivity();
        // An OK result with STATUS_TREE as data marks the step done (ivTwo shown), starts
        // MainActivity and finishes the screen.
        shadowOf(contact).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(STATUS_TREE));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, binding.ivTwo.getVisibility());
        started(contact, MainActivity.class);
        assertTrue(contact.isFinishing());
    }

    @Test
    public void backFromTheExitScreensContactReportsOk() {
        CustomerServiceActivity contact = start(CustomerServiceActivity.class,
                CustomerServiceActivity.createIntent(app, CustomerServiceActivity.SOURCE_STATUS));
        // Opened with SOURCE_STATUS, the back press sets RESULT_OK before finishing.
        contact.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(contact).getResultCode());
        assertTrue(contact.isFinishing());
    }
}
