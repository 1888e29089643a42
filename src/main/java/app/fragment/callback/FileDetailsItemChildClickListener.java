/*
 * Toggles the file details screen's overlay bars when the bottom bar, title layout or full-screen
 * button is tapped in the adapter. It reads the title container's visibility to decide whether to
 * hide or show. Hiding sets the bars INVISIBLE and the buttons and ad container GONE. Showing
 * makes the bars VISIBLE and brings the ad container back only when ads apply. Video-like items
 * also hide the info button and may re-layout the player view; other items leave the info button
 * alone.
 */
package app.fragment.callback;

import android.view.View;

import app.settings.SettingsHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.databinding.FragmentFileDetailsBinding;
import com.prirara.whatsapp.status.saver.download.ui.fragment.FileDetailsDialogFragment;
import com.prirara.whatsapp.status.saver.download.widget.ExoPlayerTextureView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a single fragment reference; every view change goes through that fragment's binding, which
 * must already be set when a click arrives.
 */
public final class FileDetailsItemChildClickListener implements OnItemChildClickListener {

    public final FileDetailsDialogFragment fragment;

    @Override // com.chad.library.adapter.base.listener.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        FileDetailsDialogFragment fragment = this.fragment;
        boolean showAd = false;
        int defaultType = FileDetailsDialogFragment.defaultType;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "view");
        // Taps on any other child view fall through and change nothing.
        if (view.getId() == R.id.bottom_bar
                || view.getId() == R.id.title_layout
                || view.getId() == R.id.full_screen_button) {
            // barsShown starts true and is cleared below unless clTitle is visible. It then means "the
            // bars are currently shown".
            boolean barsShown = true;
            // Video-like items take this branch so the info button is hidden too and the player
            // view can be re-laid out afterwards.
            if (fragment.isVideoLike()) {
                FragmentFileDetailsBinding fragmentFileDetailsBinding = fragment.binding;
                if (fragmentFileDetailsBinding == null) {
                    // An unset binding, such as before the view exists, throws
                    // UninitializedPropertyAccessException here; the throw null after it is never
                    // reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A clTitle visibility of 0 (VISIBLE) keeps barsShown true, so the tap hides the
                // bars; INVISIBLE or GONE clears it, so the tap shows them.
                if (fragmentFileDetailsBinding.clTitle.getVisibility() != 0) {
                    barsShown = false;
                }
                if (barsShown) {
                    FragmentFileDetailsBinding fragmentFileDetailsBinding2 = fragment.binding;
                    if (fragmentFileDetailsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The title bars use 4 (INVISIBLE), which keeps their layout space, so content
                    // under them does not shift.
                    fragmentFileDetailsBinding2.clTitle.setVisibility(4);
                    FragmentFileDetailsBinding fragmentFileDetailsBinding3 = fragment.binding;
                    if (fragmentFileDetailsBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentFileDetailsBinding3.titleText.setVisibility(4);
                    FragmentFileDetailsBinding fragmentFileDetailsBinding4 = fragment.binding;
                    if (fragmentFileDetailsBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentFileDetailsBinding4.bottomBar.setVisibility(4);
                    FragmentFileDetailsBinding fragmentFileDetailsBinding5 = fragment.binding;
                    if (fragmentFileDetailsBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The buttons and the ad container use 8 (GONE) instead, so they take no space
                    // while the bars are hidden.
                    fragmentFileDetailsBinding5.infoButton.setVisibility(8);
                    FragmentFileDetailsBinding fragmentFileDetailsBinding6 = fragment.binding;
                    if (fragmentFileDetailsBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentFileDetailsBinding6.playButton.setVisibility(8);
                    FragmentFileDetailsBinding fragmentFileDetailsBinding7 = fragment.binding;
                    if (fragmentFileDetailsBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentFileDetailsBinding7.adContainer.setVisibility(8);
                } else {
                    // Showing path: the title container, title text and bottom bar return to 0
                    // (VISIBLE).
                    FragmentFileDetailsBinding fragmentFileDetailsBinding8 = fragment.binding;
                    if (fragmentFileDetailsBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentFileDetailsBinding8.clTitle.setVisibility(0);
                    FragmentFileDetailsBinding fragmentFileDetailsBinding9 = fragment.binding;
                    if (fragmentFileDetailsBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentFileDetailsBinding9.titleText.setVisibility(0);
                    FragmentFileDetailsBinding fragmentFileDetailsBinding10 = fragment.binding;
                    if (fragmentFileDetailsBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentFileDetailsBinding10.bottomBar.setVisibility(0);
                    FragmentFileDetailsBinding fragmentFileDetailsBinding11 = fragment.binding;
                    if (fragmentFileDetailsBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The play button and the info button stay GONE even when the bars come back.
                    fragmentFileDetailsBinding11.playButton.setVisibility(8);
                    FragmentFileDetailsBinding fragmentFileDetailsBinding12 = fragment.binding;
                    if (fragmentFileDetailsBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentFileDetailsBinding12.infoButton.setVisibility(8);
                    FragmentFileDetailsBinding fragmentFileDetailsBinding13 = fragment.binding;
                    if (fragmentFileDetailsBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The ad container comes back only if the user is not ad-free and the fragment
                    // has ads enabled. Otherwise it stays GONE. showAd starts false and is set only
                    // here.
                    if (!SettingsHelper.getInstance().isAdFree() && fragment.adsEnabled) {
                        showAd = true;
                    }
                    // With ads off or an ad-free user, showAd stays false and the container is set
                    // to 8 (GONE).
                    fragmentFileDetailsBinding13.adContainer.setVisibility(showAd ? 0 : 8);
                }
                FragmentFileDetailsBinding fragmentFileDetailsBinding14 = fragment.binding;
                if (fragmentFileDetailsBinding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ExoPlayerTextureView exoPlayerTextureView = fragmentFileDetailsBinding14.playerView;
                // The texture view's current width and height are compared with the video size it
                // reports.
                int width = exoPlayerTextureView.getWidth();
                int height = exoPlayerTextureView.getHeight();
                // When either dimension differs, a layout pass is requested so the player view can
                // re-measure after the bars change; matching sizes skip it.
                if (exoPlayerTextureView.getVideoWidth() != width || exoPlayerTextureView.getVideoHeight() != height) {
                    exoPlayerTextureView.requestLayout();
                }
            } else {
                // Non-video items follow the same hide and show logic but never touch the info
                // button or the player view.
                FragmentFileDetailsBinding fragmentFileDetailsBinding15 = fragment.binding;
                if (fragmentFileDetailsBinding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // As in the video branch, barsShown stays true only while clTitle is VISIBLE.
                if (fragmentFileDetailsBinding15.clTitle.getVisibility() != 0) {
                    barsShown = false;
                }
                if (barsShown) {
                    FragmentFileDetailsBinding fragmentFileDetailsBinding16 = fragment.binding;
                    if (fragmentFileDetailsBinding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentFileDetailsBinding16.clTitle.setVisibility(4);
                    FragmentFileDetailsBinding fragmentFileDetailsBinding17 = fragment.binding;
                    if (fragmentFileDetailsBinding17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentFileDetailsBinding17.titleText.setVisibility(4);
                    FragmentFileDetailsBinding fragmentFileDetailsBinding18 = fragment.binding;
                    if (fragmentFileDetailsBinding18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentFileDetailsBinding18.bottomBar.setVisibility(4);
                    FragmentFileDetailsBinding fragmentFileDetailsBinding19 = fragment.binding;
                    if (fragmentFileDetailsBinding19 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // In this branch only the play button and the ad container are made GONE when
                    // hiding; the info button keeps whatever state it had.
                    fragmentFileDetailsBinding19.playButton.setVisibility(8);
                    FragmentFileDetailsBinding fragmentFileDetailsBinding20 = fragment.binding;
                    if (fragmentFileDetailsBinding20 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentFileDetailsBinding20.adContainer.setVisibility(8);
                } else {
                    FragmentFileDetailsBinding fragmentFileDetailsBinding21 = fragment.binding;
                    if (fragmentFileDetailsBinding21 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The three title views come back as VISIBLE, matching the video branch.
                    fragmentFileDetailsBinding21.clTitle.setVisibility(0);
                    FragmentFileDetailsBinding fragmentFileDetailsBinding22 = fragment.binding;
                    if (fragmentFileDetailsBinding22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentFileDetailsBinding22.titleText.setVisibility(0);
                    FragmentFileDetailsBinding fragmentFileDetailsBinding23 = fragment.binding;
                    if (fragmentFileDetailsBinding23 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentFileDetailsBinding23.bottomBar.setVisibility(0);
                    FragmentFileDetailsBinding fragmentFileDetailsBinding24 = fragment.binding;
                    if (fragmentFileDetailsBinding24 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentFileDetailsBinding24.playButton.setVisibility(8);
                    FragmentFileDetailsBinding fragmentFileDetailsBinding25 = fragment.binding;
                    if (fragmentFileDetailsBinding25 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The same rule as above applies: the ad container shows only for a user
                    // without ad-free status when the fragment has ads enabled.
                    if (!SettingsHelper.getInstance().isAdFree() && fragment.adsEnabled) {
                        showAd = true;
                    }
                    fragmentFileDetailsBinding25.adContainer.setVisibility(showAd ? 0 : 8);
                }
            }
        }
    }

    public FileDetailsItemChildClickListener(FileDetailsDialogFragment fileDetailsDialogFragment) {
        this.fragment = fileDetailsDialogFragment;
    }
}
