/*
 * Handles a tap on a popup entry in the chat message screen. It closes the popup, stops any
 * playing audio, switches the activity to mode 1 and puts the message adapter into selection mode
 * with nothing selected.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.PopupWindow;

import com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter;
import com.prirara.whatsapp.status.saver.download.ui.activity.ChatMsgActivity;
import app.adapter.listeners.SelectionListener;

public final class ChatMsgClearSelectionClickListener implements View.OnClickListener {
    public final PopupWindow popupWindow;
    public final ChatMsgActivity activity;

    @Override
    public final void onClick(View view) {
        PopupWindow popupWindow2 = this.popupWindow;
        ChatMsgActivity chatMsgActivity = this.activity;
        popupWindow2.dismiss();
        // These steps come before the adapter check, so audio stops and the mode changes even when
        // the adapter turns out to be unset.
        chatMsgActivity.audioController.stopCurrent();
        chatMsgActivity.setMode(1);
        RvChatMsgAdapter rvChatMsgAdapter = chatMsgActivity.mAdapter;
        if (rvChatMsgAdapter != null) {
            // If the adapter is already selecting, its current selection is kept and nothing is
            // redrawn.
            if (!rvChatMsgAdapter.selectMode) {
                rvChatMsgAdapter.selectMode = true;
                rvChatMsgAdapter.selectedMsgs.clear();
                SelectionListener selectionListener = rvChatMsgAdapter.selectionListener;
                if (selectionListener != null) {
                    // The listener is told the new count, which is always 0 right after the clear.
                    selectionListener.onSelectedStateChanged(rvChatMsgAdapter.selectedMsgs.size());
                }
                rvChatMsgAdapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        // Reached only when mAdapter is null; it throws a Kotlin uninitialized-property exception
        // naming mAdapter.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }

    public ChatMsgClearSelectionClickListener(PopupWindow popupWindow2, ChatMsgActivity chatMsgActivity) {
        this.popupWindow = popupWindow2;
        this.activity = chatMsgActivity;
    }
}
