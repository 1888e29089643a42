/*
 * Builds Ann's chat through the listener service, records saved copies of the files deleted with
 * three of its messages, then drives ChatMsgActivity's list over them. The order of steps matters.
 * The first post lists a document, a voice note, a photo and "ok". The media rows are inserted
 * next, and only the second post, which keeps just "ok", marks the three media lines withdrawn and
 * links each to its file path. The screen loads on background threads, so every read of adapter
 * data or a view holder first waits through waitFor. The checks then open the document, play the
 * voice note, reverse the sort, open the photo and finally delete all messages together with their
 * files.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity;

import static com.prirara.whatsapp.status.saver.download.service.WANotificationListenerServiceTest.T0;
import static com.prirara.whatsapp.status.saver.download.service.WANotificationListenerServiceTest.chats;
import static com.prirara.whatsapp.status.saver.download.service.WANotificationListenerServiceTest.conversation;
import static com.prirara.whatsapp.status.saver.download.service.WANotificationListenerServiceTest.enableListener;
import static com.prirara.whatsapp.status.saver.download.service.WANotificationListenerServiceTest.user;
import static com.prirara.whatsapp.status.saver.download.service.WANotificationListenerServiceTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter;
import com.prirara.whatsapp.status.saver.download.bean.ChatMsgTypeBean;
import com.prirara.whatsapp.status.saver.download.data.database.AppDatabase;
import com.prirara.whatsapp.status.saver.download.data.entity.MediaEntity;
import com.prirara.whatsapp.status.saver.download.service.WANotificationListenerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import app.chat.entity.ChatEntity;

/** One partner's chat: deleted media messages carry the file WhatsApp deleted with them and open it. */
@RunWith(RobolectricTestRunner.class)
public class ChatMsgTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The saved copy of a file that WhatsApp has just deleted, as the media monitor records it. */
    private File deletedCopy(String name, int type) throws IOException {
        // The copy sits in "Media/" under the app's external files folder and holds its own name
        // as bytes. mkdirs makes the folder on the first call, and later calls find it already
        // there.
        File file = new File(app.getExternalFilesDir(""), "Media/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        // fileType takes the type argument; the test passes 16, 4 and 1, the same values it later
        // looks up as adapter row types. The deleted flag and recallTimeMillis record the file as
        // recalled.
        MediaEntity media = new MediaEntity(name);
        media.absolutePath = file.getAbsolutePath();
        media.fileType = type;
        media.deleted = true;
        media.recallTimeMillis = System.currentTimeMillis();
        AppDatabase.Companion.getInstance(app).mediaDao().insertAndReturnId(media);
        return file;
    }

    private static int position(RvChatMsgAdapter adapter, int type) {
        // Linear search returning the first row with the given type. If no row matches, it throws
        // an AssertionError that names the type, so a missing row fails the test plainly.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getType() == type) {
                return i;
            }
        }
        throw new AssertionError("no row of type " + type);
    }

    @Test
    public void deletedMediaMessagesOpenTheirFiles() throws Exception {
        enableListener(app, true);
        WANotificationListenerService service = Robolectric.setupService(WANotificationListenerService.class);
        service.onNotificationPosted(conversation(app, "com.whatsapp", 1, "Ann", T0, "\uD83D\uDCC4 report.pdf",
                T0 + 1000, "\uD83C\uDFA4 Voice message (0:05)", T0 + 2000, "\uD83D\uDCF7 Photo", T0 + 3000, "ok"), null);
        // The copies are inserted between the two posts. The second post drops three lines, and
        // the mediaFilePath checks below show each withdrawn line was linked to its copy.
        File doc = deletedCopy("report.pdf", 16);
        File voice = deletedCopy("PTT-1.opus", 4);
        File photo = deletedCopy("IMG-1.jpg", 1);
        service.onNotificationPosted(conversation(app, "com.whatsapp", 1, "Ann", T0 + 3000, "ok"), null);
        List<ChatEntity> rows = chats(app, "Ann");
        // Rows follow post order: document 0, voice note 1, photo 2, "ok" 3.
        assertEquals(doc.getAbsolutePath(), rows.get(0).mediaFilePath);
        assertEquals(voice.getAbsolutePath(), rows.get(1).mediaFilePath);
        assertEquals(photo.getAbsolutePath(), rows.get(2).mediaFilePath);

        Intent open = new Intent(app, ChatMsgActivity.class).putExtra("USER_ENTITY", user(app, "Ann"));
        ChatMsgActivity chat = Robolectric.buildActivity(ChatMsgActivity.class, open).setup().get();
        RecyclerView list = chat.findViewById(R.id.rv_chat_msg);
        // Five rows are expected: the four messages plus a row of type 100, which the next line
        // expects at the top.
        waitFor(() -> chat.mAdapter.getData().size() == 5);
        assertEquals(100, chat.mAdapter.getData().get(0).getType());
        // Clears the activities started during setup, so the next getNextStartedActivity returns
        // the one the tap below starts.
        shadowOf(chat).clearNextStartedActivities();

        int docRow = position(chat.mAdapter, 16);
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the test scrolls
        // first and then waits until the holder is bound.
        list.scrollToPosition(docRow);
        waitFor(() -> list.findViewHolderForAdapterPosition(docRow) != null);
        assertEquals("report.pdf", ((TextView) list.findViewHolderForAdapterPosition(docRow).itemView.findViewById(R.id.tv_name)).getText().toString());
        // The view button must start an ACTION_VIEW intent whose data ends with the saved
        // document's name.
        list.findViewHolderForAdapterPosition(docRow).itemView.findViewById(R.id.tv_btn_view).performClick();
        Intent view = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getData().toString().endsWith("report.pdf"));

        int voiceRow = position(chat.mAdapter, 4);
        list.scrollToPosition(voiceRow);
        waitFor(() -> list.findViewHolderForAdapterPosition(voiceRow) != null);
        // After the play tap, the row's bean reports playing, and the audio controller's ExoPlayer
        // holds the saved voice file as its current item.
        list.findViewHolderForAdapterPosition(voiceRow).itemView.findViewById(R.id.btn_audio_play).performClick();
        ChatMsgTypeBean playing = chat.mAdapter.getData().get(voiceRow);
        assertTrue(playing.isPlaying());
        assertEquals(voice.getAbsolutePath(), chat.audioController.getPlayer().getExoPlayer().getCurrentMediaItem().playbackProperties.uri.getPath());
        // The sort tap stops playback and reverses the list: the type 100 row moves to index 4 and
        // "ok" to index 0.
        chat.findViewById(R.id.iv_sort).performClick();
        assertTrue(!playing.isPlaying());
        waitFor(() -> chat.mAdapter.getData().get(4).getType() == 100);
        assertEquals("ok", chat.mAdapter.getData().get(0).getChatMsg().message);

        // Positions change with the sort, so the photo row is looked up again.
        int photoRow = position(chat.mAdapter, 1);
        list.scrollToPosition(photoRow);
        waitFor(() -> list.findViewHolderForAdapterPosition(photoRow) != null);
        list.findViewHolderForAdapterPosition(photoRow).itemView.findViewById(R.id.rl_cnt).performClick();
        // currentFile is read only once the details fragment is resumed; it is dismissed
        // afterwards so the later taps reach the activity.
        waitFor(() -> chat.getDetailsFragment() != null && chat.getDetailsFragment().isResumed());
        assertEquals(photo.getAbsolutePath(), chat.getDetailsFragment().currentFile.getFilePath());
        chat.getDetailsFragment().dismiss();

        // Select all the messages and delete them: the saved files go too.
        Thread.sleep(150); // the screen drops a tap within 100 ms of the last one
        // iv_more opens a popup whose tvClear entry enables selection; select-all then selects the
        // four messages only, not the type 100 row.
        chat.findViewById(R.id.iv_more).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvClear).performClick();
        Thread.sleep(150); // the screen drops a tap within 100 ms of the last one
        chat.findViewById(R.id.iv_select_all).performClick();
        assertEquals(4, chat.mAdapter.selectedMsgs.size());
        Thread.sleep(150);
        chat.findViewById(R.id.iv_delete).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Waits until both the table and the adapter are empty before checking that all three
        // saved files were removed.
        waitFor(() -> chats(app, "Ann").isEmpty() && chat.mAdapter.getData().isEmpty());
        assertTrue(!doc.exists() && !voice.exists() && !photo.exists());
    }
}
