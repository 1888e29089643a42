/*
 * Handles the share button in the file details dialog. After the DateHelper.isFastClick filter it
 * pauses playback and passes the file at the fragment's current position, together with that
 * position, to the operation callback's onShare. Neither the file nor the list is changed.
 */
package app.fragment.callback;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.prirara.whatsapp.status.saver.download.bean.DisplayMediaFile;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.ui.fragment.FileDetailsDialogFragment;

public final class FileDetailsShareListener implements View.OnClickListener {
    public final FileDetailsDialogFragment fileDetailsFragment;

    public FileDetailsShareListener(FileDetailsDialogFragment fileDetailsDialogFragment) {
        this.fileDetailsFragment = fileDetailsDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        FileDetailsDialogFragment fileDetailsFragment = this.fileDetailsFragment;
        int defaultType = FileDetailsDialogFragment.defaultType;
        Intrinsics.checkNotNullParameter(fileDetailsFragment, "this$0");
        if (!DateHelper.isFastClick()) {
            // Playback is paused even when no callback is set, so a click with no listener still
            // stops the media.
            fileDetailsFragment.pausePlayback();
            MediaActionListener mediaActionListener = fileDetailsFragment.operationCallback;
            if (mediaActionListener != null) {
                // position is read once and used for both the lookup and the callback, so both
                // refer to the same item.
                int position = fileDetailsFragment.position;
                Object mediaFile = fileDetailsFragment.files.get(position);
                Intrinsics.checkNotNullExpressionValue(mediaFile, "get(...)");
                mediaActionListener.onShare(position, (DisplayMediaFile) mediaFile);
            }
        }
    }
}
