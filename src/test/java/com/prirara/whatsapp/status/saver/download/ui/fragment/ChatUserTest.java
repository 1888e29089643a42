/*
 * Checks the recovery screens for deleted chat messages under Robolectric by feeding conversation
 * notifications straight into WANotificationListenerService. Notifications and user lookups come
 * from WANotificationListenerServiceTest helpers, and row finds a list child by partner name or
 * message text. The tests follow HomeActivity's chat_list and ChatMsgActivity's message list
 * through unread counts, reading, deleting a partner, switching the monitored app and the access
 * prompt shown when the listener is off.
 */
package com.prirara.whatsapp.status.saver.download.ui.fragment;

import static com.prirara.whatsapp.status.saver.download.media.DeletedMediaTest.openRecoveryFromTools;
import static com.prirara.whatsapp.status.saver.download.service.WANotificationListenerServiceTest.T0;
import static com.prirara.whatsapp.status.saver.download.service.WANotificationListenerServiceTest.chats;
import static com.prirara.whatsapp.status.saver.download.service.WANotificationListenerServiceTest.conversation;
import static com.prirara.whatsapp.status.saver.download.service.WANotificationListenerServiceTest.enableListener;
import static com.prirara.whatsapp.status.saver.download.service.WANotificationListenerServiceTest.user;
import static com.prirara.whatsapp.status.saver.download.service.WANotificationListenerServiceTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.service.WANotificationListenerService;
import com.prirara.whatsapp.status.saver.download.ui.activity.ChatMsgActivity;
import com.prirara.whatsapp.status.saver.download.ui.activity.HomeActivity;
import com.prirara.whatsapp.status.saver.download.ui.activity.NotificationGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.notification.tray.MediaPathsKt;
import app.storage.paths.StoragePaths;

/** The recovery screen's chat list and one partner's chat, opened from the tools tab. */
@RunWith(RobolectricTestRunner.class)
public class ChatUserTest {
    /**
     * The application used for the listener switch, the notification helpers and string lookups.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView name = child.findViewById(R.id.tv_user_name);
            TextView content = child.findViewById(R.id.tv_content);
            // && binds tighter than ||, so each null check only guards its own text; the name is
            // tried first, then the content.
            if (name != null && text.contentEquals(name.getText()) || content != null && text.contentEquals(content.getText())) {
                // Only children currently attached to the list are searched, so a row that is not
                // laid out counts as absent.
                return child;
            }
        }
        return null;
    }

    private static String shown(View row, int id) {
        TextView view = row.findViewById(id);
        // A hidden view reads as "", so a hidden unread badge and an empty one compare the same.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    @Test
    public void listsPartnersOpensAChatMarksItReadAndDeletesAPartner() throws Exception {
        // The listener is switched on before any notification is posted.
        enableListener(app, true);
        WANotificationListenerService service = Robolectric.setupService(WANotificationListenerService.class);
        // Ann's conversation has three messages at T0, T0 + 1000 and T0 + 1500; the list shows the
        // last one, "bye".
        service.onNotificationPosted(conversation(app, "com.whatsapp", 1, "Ann", T0, "hello", T0 + 1000, "\uD83D\uDCF7 Photo", T0 + 1500, "bye"), null);
        service.onNotificationPosted(conversation(app, "com.whatsapp", 2, "Bob", T0 + 2000, "see you"), null);

        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, openRecoveryFromTools(app)).setup();
        HomeActivity home = controller.get();
        RecyclerView list = home.findViewById(R.id.chat_list);
        waitFor(() -> row(list, "Ann") != null && row(list, "Bob") != null);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("bye", shown(row(list, "Ann"), R.id.tv_msg));
        assertEquals("see you", shown(row(list, "Bob"), R.id.tv_msg));
        // No unread deleted messages yet, so Ann's count is hidden.
        assertEquals("", shown(row(list, "Ann"), R.id.tv_msg_count));

        // Ann deletes "hello": the list counts one unread deleted message for her.
        service.onNotificationPosted(conversation(app, "com.whatsapp", 1, "Ann", T0 + 1000, "\uD83D\uDCF7 Photo", T0 + 1500, "bye"), null);
        // The count shows once the later notification lacking "hello" has been processed.
        waitFor(() -> "1".equals(shown(row(list, "Ann"), R.id.tv_msg_count)));
        assertEquals("", shown(row(list, "Bob"), R.id.tv_msg_count));

        row(list, "Ann").performClick();
        // The chat is started for result; it is then built from that intent as the app would start
        // it.
        Intent open = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(ChatMsgActivity.class.getName(), open.getComponent().getClassName());
        // Pausing home here and resuming it after the chat closes lets the test check the list
        // after a return to it.
        controller.pause();
        ActivityController<ChatMsgActivity> chatController = Robolectric.buildActivity(ChatMsgActivity.class, open).setup();
        ChatMsgActivity chat = chatController.get();
        RecyclerView msgs = chat.findViewById(R.id.rv_chat_msg);
        waitFor(() -> row(msgs, "hello") != null);
        assertEquals("Ann", ((TextView) chat.findViewById(R.id.tv_name)).getText().toString());
        // The deleted message's row shows its delete info group and the deleted tag.
        assertEquals(View.VISIBLE, row(msgs, "hello").findViewById(R.id.gp_delete_info).getVisibility());
        assertEquals(app.getString(R.string.recovery_deleted_msg), shown(row(msgs, "hello"), R.id.tv_deleted_tag));
        // Opening the chat marks Ann's stored chat as read, which clears her count back on the
        // list.
        waitFor(() -> chats(app, "Ann").get(0).hasRead);

        chat.onBackPressed();
        assertTrue(chat.isFinishing());

        controller.resume();
        waitFor(() -> row(list, "Ann") != null && "".equals(shown(row(list, "Ann"), R.id.tv_msg_count)));

        // Long-press Bob to select him, delete, confirm: his user and chat rows go.
        long bob = user(app, "Bob").id;
        row(list, "Bob").performLongClick();
        // Runs the long press's queued work so the list is in selection mode before delete is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.iv_delete).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> user(app, "Bob") == null && row(list, "Bob") == null);
        // No chat rows remain for Bob's id once his user is gone.
        assertEquals(0, com.prirara.whatsapp.status.saver.download.data.database.AppDatabase.Companion.getInstance(app)
                .chatDao().countByUser(bob, 0));
        assertTrue(user(app, "Ann") != null);
    }

    @Test
    public void listsThePartnersOfTheSelectedApp() throws Exception {
        enableListener(app, true);
        WANotificationListenerService service = Robolectric.setupService(WANotificationListenerService.class);
        // Both conversations use id 1 but come from different packages, and only the first app's
        // partners are listed at first.
        service.onNotificationPosted(conversation(app, "com.whatsapp", 1, "Ann", T0, "hello"), null);
        service.onNotificationPosted(conversation(app, "com.whatsapp.w4b", 1, "Cid", T0, "invoice"), null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.Companion.getCallingIntent(app)).setup().get();
        RecyclerView list = home.findViewById(R.id.chat_list);
        waitFor(() -> row(list, "Ann") != null);
        assertNull(row(list, "Cid"));
        try {
            // Switching to app 1 changes static storage state, so the finally block puts
            // storageVersion and the media paths back to 0 for later tests.
            home.switchApp(1, true);
            waitFor(() -> row(list, "Cid") != null && row(list, "Ann") == null);
            assertEquals("invoice", shown(row(list, "Cid"), R.id.tv_msg));
        } finally {
            StoragePaths.storageVersion = 0;
            MediaPathsKt.applyMediaPaths(0);
        }
    }

    @Test
    public void withTheListenerOffTheListAsksForAccess() throws Exception {
        enableListener(app, false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.Companion.getCallingIntent(app)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With the listener off the access prompt shows and the chat list is hidden.
        assertEquals(View.VISIBLE, home.findViewById(R.id.content_group).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.chat_list).getVisibility());
        // Empties the queue of screens started while opening, so only those started by the button
        // are checked below.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // screens started while opening (permission requests)
        }
        home.findViewById(R.id.tv_action).performClick();
        // The guide goes over the listener settings (the shadow hands the last started first).
        assertEquals(NotificationGuideActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, settings.getAction());
        // The settings extra carries the flattened component name, package then "/" then the
        // service's class name.
        assertEquals(app.getPackageName() + "/" + WANotificationListenerService.class.getName(),
                settings.getStringExtra(":settings:fragment_args_key"));
        // The button starts exactly these two screens.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());
    }
}
