/*
 * Turns a long press on a web video item into selection mode on the owning WebVideoFragment,
 * unless the fragment reports that it is inside the file manager.
 */
package app.fragment.callback;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.prirara.whatsapp.status.saver.download.ui.fragment.AbsFileFragment;
import com.prirara.whatsapp.status.saver.download.ui.fragment.WebVideoFragment;

public final class WebVideoItemLongClickListener implements OnItemLongClickListener {
    public final WebVideoFragment fragment;

    public WebVideoItemLongClickListener(WebVideoFragment webVideoFragment) {
        this.fragment = webVideoFragment;
    }

    @Override
    public final boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        AbsFileFragment webVideoFragment = this.fragment;
        WebVideoFragment.Companion companion = WebVideoFragment.Companion;
        Intrinsics.checkNotNullParameter(webVideoFragment, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        view.getId();
        // Inside the file manager the long press leaves selection mode as it is.
        if (!webVideoFragment.isInFileManager()) {
            webVideoFragment.setSelectionMode(true);
        }
        // The press is reported as handled in every case, even inside the file manager where it
        // changes nothing.
        return true;
    }
}
