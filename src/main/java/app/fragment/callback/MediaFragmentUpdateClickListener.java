/*
 * Click handler that asks the activity hosting a MediaFragment to refresh media through
 * IUpdater.onMediaUpdate.
 */
package app.fragment.callback;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.prirara.whatsapp.status.saver.download.ui.activity.IUpdater;
import com.prirara.whatsapp.status.saver.download.ui.fragment.MediaFragment;

public final class MediaFragmentUpdateClickListener implements View.OnClickListener {

    public final MediaFragment fragment;

    public MediaFragmentUpdateClickListener(MediaFragment mediaFragment) {
        this.fragment = mediaFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        FragmentActivity activity = fragment.getActivity();
        // The click is skipped when the fragment is detached, so getActivity() is null, or when
        // the host does not implement IUpdater.
        if (activity != null && activity instanceof IUpdater) {
            ((IUpdater) activity).onMediaUpdate();
        }
    }
}
