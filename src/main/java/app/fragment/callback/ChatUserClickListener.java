/*
 * Click handler that asks the activity hosting a ChatUserFragment to refresh chat data through
 * IUpdater.onChatUpdate.
 */
package app.fragment.callback;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.prirara.whatsapp.status.saver.download.ui.activity.IUpdater;
import com.prirara.whatsapp.status.saver.download.ui.fragment.ChatUserFragment;

public final class ChatUserClickListener implements View.OnClickListener {

    public final ChatUserFragment fragment;

    public ChatUserClickListener(ChatUserFragment chatUserFragment) {
        this.fragment = chatUserFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        FragmentActivity activity = fragment.getActivity();
        // getActivity() returns null once the fragment is detached, and hosts that do not
        // implement IUpdater fail the instanceof test, so in both cases the click does nothing.
        if (activity != null && activity instanceof IUpdater) {
            ((IUpdater) activity).onChatUpdate();
        }
    }
}
