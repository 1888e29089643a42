/*
 * Tests the exit screen, the tools grids of the main and exit screens, direct chat and its country
 * picker. Before each test, WhatsApp and WhatsApp Business are installed on the shadow package
 * manager. Screens are started one at a time: a test reads the intent a screen started from the
 * shadow queue, checks its target class and builds the next screen from it, and results are handed
 * back with receiveResult. Background loads are awaited by polling the main looper, and taps are
 * spaced 500 ms apart because the app drops quicker repeats. Checks cover where each button leads,
 * the URLs direct chat builds, and the warnings for an empty number or a missing app.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.databinding.ActivityMainBinding;
import com.prirara.whatsapp.status.saver.download.ui.activity.web.WhatsWebActivity;
import com.prirara.whatsapp.status.saver.download.ui.fragment.ToolFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import app.ads.SuitSelector;
import app.country.data.model.Country;

/** Exit screen, tools grid, direct chat and its country picker. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    @Before
    public void installWhatsApps() {
        // Each package gets a launcher activity and an https VIEW filter. Lookups for an installed
        // app then find it, and direct chat's https links to com.whatsapp or com.whatsapp.w4b
        // resolve. No other package is added, and the GBWhatsApp check depends on that.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        for (String pkg : new String[]{"com.whatsapp", "com.whatsapp.w4b"}) {
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            pm.addActivityIfNotPresent(main);
            IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
            launcher.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(main, launcher);
            IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
            view.addCategory(Intent.CATEGORY_DEFAULT);
            view.addDataScheme("https");
            pm.addIntentFilterForActivity(main, view);
        }
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // setup takes the activity only to resumed. Idling then runs what its start posted to the
        // main looper before the test looks at it.
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the check holds; the screens load on background threads. */
    public static void await(java.util.function.BooleanSupplier check) throws InterruptedException {
        // 750 tries with a 20 ms sleep give about 15 s. The check runs before the first idle, so a
        // condition that already holds returns without running the looper.
        for (int i = 0; i < 750; i++) {
            if (check.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
            idle();
        }
        throw new AssertionError("timed out");
    }

    static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // This takes the very next started intent, so an ad or other screen started first makes it
        // fail; started skips such intents instead.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps the tool at this position of the exit screen's grid (laid out as shown). */
    public static void tapTool(ExitAdActivity exit, int position) throws InterruptedException {
        Thread.sleep(500); // taps closer than that to the last one are dropped as double taps
        RecyclerView grid = exit.findViewById(R.id.rv_exit_tools);
        // The grid must already be laid out, because the view holder is read without waiting.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Main screen, tools tab: taps the tool at this position (-1: the last one). */
    public static void tapMainTool(MainActivity main, int position) throws InterruptedException {
        ((ActivityMainBinding) main.binding).mainPager.setCurrentItem(2);
        ToolFragment tools = (ToolFragment) main.fragments.get(2);
        await(() -> tools.binding != null && tools.binding.toolList.getAdapter() != null);
        // A negative position counts from the end: with 8 tools, -1 gives 8 + (-1) = 7.
        int at = position < 0 ? tools.binding.toolList.getAdapter().getItemCount() + position : position;
        // Scrolling first makes the list lay out that row, so its view holder comes to exist.
        tools.binding.toolList.scrollToPosition(at);
        await(() -> tools.binding.toolList.findViewHolderForAdapterPosition(at) != null);
        Thread.sleep(500); // taps closer than that to the last one are dropped as double taps
        tools.binding.toolList.findViewHolderForAdapterPosition(at).itemView.performClick();
    }

    /** Waits until a screen of this class is started (a tool's ad may come first). */
    public static Intent awaitStarted(Activity activity, Class<?> expected) throws InterruptedException {
        // A one-element array carries the intent out of the lambda, which cannot assign a local
        // variable.
        Intent[] found = new Intent[1];
        await(() -> {
            try {
                found[0] = started(activity, expected);
                return true;
            } catch (AssertionError notYet) {
                return false;
            }
        });
        return found[0];
    }

    /** The next screen started that is of this class (other screens may be started first). */
    static Intent started(Activity activity, Class<?> expected) {
        // Each getNextStartedActivity call removes the intent it returns, so skipped intents are
        // consumed. Intents with no component, such as implicit ones, never match.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(expected.getName())) {
                return intent;
            }
        }
        throw new AssertionError(expected.getName() + " not started");
    }

    @Test
    public void backOnMainOpensExitScreenAndExitFinishesMain() {
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Back on the main screen starts the exit screen instead of closing main.
        main.onBackPressed();
        Intent exitIntent = started(main, ExitAdActivity.class);
        ExitAdActivity exit = start(ExitAdActivity.class, exitIntent);
        exit.findViewById(R.id.tv_exit).performClick();
        assertTrue(exit.isFinishing());
        // The exit screen's result code is passed to main as its activity result. After the exit
        // button, that result finishes main.
        shadowOf(main).receiveResult(exitIntent, shadowOf(exit).getResultCode(), null);
        assertTrue(main.isFinishing());
    }

    @Test
    public void exitScreenCancelKeepsMainAndItsButtonsOpenWhatsAppAndHelp() {
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.onBackPressed();
        Intent exitIntent = started(main, ExitAdActivity.class);
        ExitAdActivity exit = start(ExitAdActivity.class, exitIntent);
        exit.findViewById(R.id.tv_cancel).performClick();
        assertTrue(exit.isFinishing());
        shadowOf(main).receiveResult(exitIntent, shadowOf(exit).getResultCode(), null);
        // After cancel, the same hand-back of the result leaves main running.
        assertFalse(main.isFinishing());

        // The same intent builds a fresh exit screen for each further button checked.
        exit = start(ExitAdActivity.class, exitIntent);
        exit.findViewById(R.id.tv_go_wa).performClick();
        // The WhatsApp button starts an explicit component in com.whatsapp, the package
        // installWhatsApps added.
        assertEquals("com.whatsapp", shadowOf(exit).getNextStartedActivity().getComponent().getPackageName());
        exit = start(ExitAdActivity.class, exitIntent);
        exit.findViewById(R.id.tv_contact_service).performClick();
        next(exit, CustomerServiceActivity.class);
    }

    @Test
    public void directChatOpensFromTheToolsTabAfterTheAd() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Tool 2 of the tools tab is direct chat. An ad may be started before it, so the test
        // waits for the chat screen among the started intents.
        tapMainTool(main, 2);
        awaitStarted(main, DirectChatActivity.class);
    }

    @Test
    public void eachToolOfTheExitGridOpensByItsName() throws Exception {
        ExitAdActivity exit = start(ExitAdActivity.class, new Intent());
        // Positions used below: 0 opens HomeActivity, 2 direct chat, 5 the web screen with
        // OPEN_TYPE "OPEN_WEB", and 1 and 3 store pages.
        assertEquals(6, ((RecyclerView) exit.findViewById(R.id.rv_exit_tools)).getAdapter().getItemCount());
        tapTool(exit, 0);
        next(exit, HomeActivity.class);
        tapTool(exit, 5);
        assertEquals("OPEN_WEB", next(exit, WhatsWebActivity.class).getStringExtra("OPEN_TYPE"));
        // The companion apps are not installed: their store pages open.
        tapTool(exit, 1);
        // The market URL names the companion package, and further query parameters follow after
        // the "&".
        assertTrue(shadowOf(exit).getNextStartedActivity().getDataString()
                .startsWith("market://details?id=" + SuitSelector.INSTANCE.getRecoverSuit().getPackageName() + "&"));
        tapTool(exit, 3);
        assertTrue(shadowOf(exit).getNextStartedActivity().getDataString()
                .startsWith("market://details?id=" + SuitSelector.INSTANCE.getDualSpaceSuit().getPackageName() + "&"));
    }

    @Test
    public void directChatSendsToThePickedCountryAndApp() throws Exception {
        ExitAdActivity exit = start(ExitAdActivity.class, new Intent());
        tapTool(exit, 2);
        DirectChatActivity chat = start(DirectChatActivity.class, next(exit, DirectChatActivity.class));
        TextView code = chat.findViewById(R.id.tv_country_code);

        code.performClick();
        Intent pickIntent = next(chat, CountryActivity.class);
        CountryActivity picker = start(CountryActivity.class, pickIntent);
        await(() -> picker.adapter != null);
        for (int i = 1; i < picker.countries.size(); i++) {
            // A strict "< 0" means the names are in ascending order with no name repeated.
            assertTrue(picker.countries.get(i - 1).name.compareTo(picker.countries.get(i).name) < 0);
        }
        ((EditText) picker.findViewById(R.id.search_bar)).setText("ind");
        // Filtering is not applied at once, so the test waits until the filtered list is shorter
        // than the full one.
        await(() -> picker.adapter.countries.size() < picker.countries.size());
        int india = -1;
        for (int i = 0; i < picker.adapter.countries.size(); i++) {
            Country country = picker.adapter.countries.get(i);
            // Every remaining name must contain "ind", ignoring case, and the loop also records
            // where India sits.
            assertTrue(country.name, country.name.toLowerCase().contains("ind"));
            if (country.name.equals("India")) {
                india = i;
            }
        }
        RecyclerView list = picker.findViewById(R.id.country_list);
        list.findViewHolderForAdapterPosition(india).itemView.performClick();
        // Picking a country returns result code 81. The test hands that code back to the chat
        // screen with no result data, and the label then reads "+ 91".
        assertEquals(81, shadowOf(picker).getResultCode());
        shadowOf(chat).receiveResult(pickIntent, 81, null);
        assertEquals("+ 91", code.getText().toString());

        ((EditText) chat.findViewById(R.id.et_phone)).setText("98765 43210");
        ((EditText) chat.findViewById(R.id.et_message)).setText("hi there");
        chat.findViewById(R.id.tv_send).performClick();
        Intent send = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, send.getAction());
        // The number is joined to the calling code with its space removed, so "+ 91" and "98765
        // 43210" give 919876543210. The message is form-encoded, so "hi there" becomes hi+there.
        assertEquals("https://api.whatsapp.com/send?phone=919876543210&text=hi+there", send.getDataString());
        assertEquals("com.whatsapp", send.getPackage());

        // Tapping fl_content switches the target to com.whatsapp.w4b, whose link uses the wa.me
        // form with the same phone and text.
        chat.findViewById(R.id.fl_content).performClick();
        chat.findViewById(R.id.tv_send).performClick();
        send = shadowOf(chat).getNextStartedActivity();
        assertEquals("https://wa.me/919876543210?text=hi+there", send.getDataString());
        assertEquals("com.whatsapp.w4b", send.getPackage());
    }

    @Test
    public void emptyNumberOrMissingAppWarnsAndAddOpensContacts() {
        DirectChatActivity chat = start(DirectChatActivity.class, new Intent());
        chat.findViewById(R.id.tv_send).performClick();
        // With no number entered, send shows the empty-field warning and starts nothing.
        assertEquals(chat.getString(R.string.validation_cannot_be_empty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(chat).getNextStartedActivity());

        ((EditText) chat.findViewById(R.id.et_phone)).setText("98765 43210");
        chat.findViewById(R.id.tv_add).performClick();
        Intent add = shadowOf(chat).getNextStartedActivity();
        assertEquals(ContactsContract.Intents.Insert.ACTION, add.getAction());
        // The contacts insert intent carries the phone exactly as typed, with the space kept.
        assertEquals("98765 43210", add.getStringExtra(ContactsContract.Intents.Insert.PHONE));

        // GBWhatsApp is not installed: Send says so and starts nothing.
        chat.findViewById(R.id.tab_gbwa).performClick();
        chat.findViewById(R.id.tv_send).performClick();
        // No package for the GBWhatsApp tab is installed here, so send warns instead of starting
        // anything.
        assertEquals(chat.getString(R.string.error_whatsapp_not_installed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(chat).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "en-rIN")
    public void defaultCountryIsTheDevicesOne() throws Exception {
        DirectChatActivity chat = start(DirectChatActivity.class, new Intent());
        TextView code = chat.findViewById(R.id.tv_country_code);
        await(() -> code.getText().toString().equals("+ 91"));
    }

    @Test
    @Config(qualifiers = "en")
    public void defaultCountryFallsBackToUs() throws Exception {
        DirectChatActivity chat = start(DirectChatActivity.class, new Intent());
        TextView code = chat.findViewById(R.id.tv_country_code);
        await(() -> code.getText().toString().equals("+ 1"));
    }
}
