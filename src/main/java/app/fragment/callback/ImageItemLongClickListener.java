/*
 * Turns a long press on an image item into selection mode on the owning ImageFragment, unless the
 * fragment reports that it is inside the file manager.
 */
package app.fragment.callback;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.prirara.whatsapp.status.saver.download.ui.fragment.AbsFileFragment;
import com.prirara.whatsapp.status.saver.download.ui.fragment.ImageFragment;

public final class ImageItemLongClickListener implements OnItemLongClickListener {
    public final ImageFragment fragment;

    public ImageItemLongClickListener(ImageFragment imageFragment) {
        this.fragment = imageFragment;
    }

    @Override
    public final boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        AbsFileFragment imageFragment = this.fragment;
        ImageFragment.Companion companion = ImageFragment.Companion;
        Intrinsics.checkNotNullParameter(imageFragment, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        view.getId();
        // Inside the file manager the long press leaves selection mode untouched.
        if (!imageFragment.isInFileManager()) {
            imageFragment.setSelectionMode(true);
        }
        // The press is reported as handled in every case, including inside the file manager where
        // nothing changes.
        return true;
    }
}
