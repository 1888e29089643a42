/*
 * Groups an outer FrameLayout root with a nested FrameLayout container, a PhotoView and a
 * TextureVideoView. No bind factory is declared, so instances come only from the public
 * constructor, and getRoot hands back the outer frame.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.sprylab.android.widget.TextureVideoView;

public final class LayoutMultipleMediaBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout mediaContainer;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final TextureVideoView videoView;

    /**
     * Callers must pass four views already resolved from the same layout; the constructor stores
     * them as given, without any lookup or check.
     */
    public LayoutMultipleMediaBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout mediaContainer, @NonNull PhotoView photoView,
            @NonNull TextureVideoView videoView) {
        this.rootView = rootView;
        this.mediaContainer = mediaContainer;
        this.photoView = photoView;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
