/*
 * Drives WANotificationListenerService with hand-built conversation notifications and checks the
 * chat rows it stores and the alert it posts back. Its static helpers are shared with the screen
 * tests. enableListener must run before a service is set up, because it grants listener access and
 * wipes the database and NotificationUtil's static state. conversation builds the MessagingStyle
 * notifications the service reads, and user and chats read back the rows it wrote, keyed by sender
 * name. The test reposts the same notification id with changed lines and checks which missing
 * lines get marked as withdrawn.
 */
package com.prirara.whatsapp.status.saver.download.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;
import androidx.core.app.Person;

import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.data.database.AppDatabase;
import com.prirara.whatsapp.status.saver.download.utils.NotificationUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.chat.entity.ChatEntity;
import app.chat.entity.UserEntity;

/** The notification listener stores WhatsApp's chats and catches the messages their senders delete. */
@RunWith(RobolectricTestRunner.class)
public class WANotificationListenerServiceTest {
    /**
     * Base for every message time: one minute before the class loads, with later messages offset
     * by whole seconds, so T0 + 1000 is one second after T0.
     */
    public static final long T0 = System.currentTimeMillis() - 60_000;
    private final Application app = RuntimeEnvironment.getApplication();

    /** Notification access on or off, an empty chat database, no notification state of an earlier test. */
    public static void enableListener(Context context, boolean enabled) throws InterruptedException {
        // Writing the flattened component name into this secure setting grants this service
        // notification access; the empty string takes access away again.
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                enabled ? new ComponentName(context, WANotificationListenerService.class).flattenToString() : "");
        // These are static fields, so they outlive a test in the same JVM; nulling the cached
        // manager and emptying each inbox list gives every test a fresh start.
        NotificationUtil.notificationManager = null;
        NotificationUtil.inBoxesByType.values().forEach(List::clear);
        // Room does not allow clearAllTables on the main thread, so it runs on its own thread, and
        // join holds the caller until the tables are empty.
        Thread clear = new Thread(() -> AppDatabase.Companion.getInstance(context).clearAllTables());
        clear.start();
        clear.join();
    }

    /** A WhatsApp conversation notification as the app posts it: one line per message, oldest first. */
    public static StatusBarNotification conversation(Context context, String pkg, int id, String sender, Object... timeAndText) {
        Person person = new Person.Builder().setName(sender).build();
        NotificationCompat.MessagingStyle style = new NotificationCompat.MessagingStyle(new Person.Builder().setName("You").build());
        // timeAndText alternates a Long time and a String text, e.g. (T0, "hello", T0 + 1000,
        // "bye") adds two messages, oldest first; an odd length throws
        // ArrayIndexOutOfBoundsException, and an int time throws ClassCastException because it
        // boxes to Integer.
        for (int i = 0; i < timeAndText.length; i += 2) {
            style.addMessage((String) timeAndText[i + 1], (Long) timeAndText[i], person);
        }
        Notification n = new NotificationCompat.Builder(context, "chats")
                .setSmallIcon(R.drawable.ic_launcher).setContentTitle(sender).setStyle(style).build();
        // The tag is the sender name plus a fixed suffix, the same tag user() looks up. Reposting
        // with the same id and sender stands for one conversation being updated.
        return new StatusBarNotification(pkg, pkg, id, sender + "@s.whatsapp.net", 10100, 0, 0, n,
                Process.myUserHandle(), System.currentTimeMillis());
    }

    /** Runs the main looper until the condition holds (the screens load on background threads). */
    public static void waitFor(BooleanSupplier condition) {
        // Polls for up to 15 seconds. Each pass sleeps 30 ms of real time for background threads,
        // then advances the paused main looper by 20 ms so posted and delayed callbacks run.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            // Fails the calling test with "timed out" once the deadline passes and the condition
            // is still false.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // Turning the interruption into an AssertionError lets callers use this helper
                // without declaring InterruptedException.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    public static UserEntity user(Context context, String name) {
        // Yields null when the sender has no user row, as for Eve below. Calling chats for such a
        // name then fails with a NullPointerException on .id.
        return AppDatabase.Companion.getInstance(context).userDao().queryByNameAppTypeAndTag(name, 0, name + "@s.whatsapp.net");
    }

    public static List<ChatEntity> chats(Context context, String name) {
        // Rows come back in the order the test indexes them: for Ann, "hello" at 0 and the photo
        // line at 1.
        return AppDatabase.Companion.getInstance(context).chatDao().findAllByUser(user(context, name).id, 0);
    }

    @Before
    public void setUp() throws InterruptedException {
        enableListener(app, true);
    }

    @Test
    public void storesChatsAndMarksAndAnnouncesTheWithdrawnMessage() {
        // setupService creates the service and runs onCreate, so onNotificationPosted can be
        // called directly; the ranking map is passed as null throughout.
        WANotificationListenerService service = Robolectric.setupService(WANotificationListenerService.class);
        service.onNotificationPosted(conversation(app, "com.whatsapp", 1, "Ann", T0, "hello"), null);
        // The repost repeats "hello" and adds a line, and Ann ends with two rows, so a line seen
        // again is not stored twice.
        service.onNotificationPosted(conversation(app, "com.whatsapp", 1, "Ann", T0, "hello", T0 + 1000, "\uD83D\uDCF7 Photo"), null);
        service.onNotificationPosted(conversation(app, "com.whatsapp", 2, "Bob", T0 + 2000, "see you"), null);
        // No user row for Eve is expected, so posts from other packages are ignored.
        service.onNotificationPosted(conversation(app, "com.instagram.android", 3, "Eve", T0, "hi"), null);

        List<ChatEntity> ann = chats(app, "Ann");
        assertEquals(2, ann.size());
        assertEquals("hello", ann.get(0).message);
        // The photo line is stored with msgType 1 and plain text with msgType 0.
        assertEquals(0, ann.get(0).msgType);
        assertEquals("\uD83D\uDCF7 Photo", ann.get(1).message);
        assertEquals(1, ann.get(1).msgType);
        assertEquals("see you", chats(app, "Bob").get(0).message);
        assertEquals("see you", user(app, "Bob").lastMsg);
        assertNull(user(app, "Eve"));
        // A group summary with a null tag must not create a user row under its title.
        Notification summary = new NotificationCompat.Builder(app, "chats").setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle("WhatsApp").setContentText("2 new messages").setGroup("g").setGroupSummary(true).build();
        service.onNotificationPosted(new StatusBarNotification("com.whatsapp", "com.whatsapp", 4, null, 10100, 0, 0, summary,
                Process.myUserHandle(), 0), null);
        assertNull(AppDatabase.Companion.getInstance(app).userDao().queryByNameAppTypeAndTag("WhatsApp", 0, "WhatsApp"));
        assertFalse(ann.get(0).hasWithdrawn);

        // WhatsApp reposts Ann's conversation without the text she deleted.
        service.onNotificationPosted(conversation(app, "com.whatsapp", 1, "Ann", T0 + 1000, "\uD83D\uDCF7 Photo"), null);
        // Fetch again, because the earlier list holds entity objects read before the repost.
        ann = chats(app, "Ann");
        // "hello" is gone from the repost while the later photo line stays, so only "hello" is
        // marked; the row count is still two, so marking keeps the row.
        assertTrue(ann.get(0).hasWithdrawn);
        assertFalse(ann.get(1).hasWithdrawn);
        assertEquals(2, ann.size());

        // Bob's older line scrolls out while a new one comes in: that is no deletion.
        service.onNotificationPosted(conversation(app, "com.whatsapp", 2, "Bob", T0 + 2000, "see you", T0 + 3000, "bye"), null);
        // "see you" drops out here, but a new line "ok" arrives with it, so it counts as scrolled
        // out: three rows, none withdrawn.
        service.onNotificationPosted(conversation(app, "com.whatsapp", 2, "Bob", T0 + 3000, "bye", T0 + 4000, "ok"), null);
        assertEquals(3, chats(app, "Bob").size());
        assertFalse(chats(app, "Bob").get(0).hasWithdrawn);

        // Runs the main looper until idle so the alert the service queued is posted before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Notification deleted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(100);
        assertEquals("Ann", deleted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app.getString(R.string.recovery_deleted_msg), deleted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // No notification under id 101 means Bob's scrolled-out line raised no second alert.
        assertNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(101));
    }
}
