/*
 * Observes the image fragment's list of nodes and rebuilds its adapter from each new value. A null
 * value only sets the empty view. Otherwise the fragment's mData is replaced with the new nodes,
 * handed to the adapter and redrawn. If the host activity supplies a count, the fragment's
 * position is then checked against it.
 */
package app.fragment.callback;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.prirara.whatsapp.status.saver.download.bean.TimeBean;
import com.prirara.whatsapp.status.saver.download.ui.fragment.ImageFragment;
import app.download.progress.CountProvider;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ImageListObserver implements Observer {
    public final ImageFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        ImageFragment fragment = this.fragment;
        List<BaseNode> nodes = (List) value;
        ImageFragment.Companion companion = ImageFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null list shows the empty view and returns at once, so mData and the adapter's list
        // keep their previous contents.
        if (nodes == null) {
            BaseQuickAdapter baseQuickAdapter = fragment.mAdapter;
            if (baseQuickAdapter != null) {
                baseQuickAdapter.setEmptyView(fragment.createEmptyView());
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
        }
        nodes.size();
        // An empty list sets the empty view but still goes on to clear mData and push the empty
        // list, so old items disappear.
        if (nodes.isEmpty()) {
            BaseQuickAdapter baseQuickAdapter = fragment.mAdapter;
            if (baseQuickAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            baseQuickAdapter.setEmptyView(fragment.createEmptyView());
        }
        // mData is cleared and refilled in place, so the adapter is given the same list object
        // each time with the new contents.
        fragment.mData.clear();
        fragment.mData.addAll(nodes);
        BaseNodeAdapter baseNodeAdapter = fragment.mAdapter;
        if (baseNodeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        baseNodeAdapter.setList(fragment.mData);
        RecyclerView.Adapter recyclerAdapter = fragment.mAdapter;
        if (recyclerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        // A full redraw follows setList so every row reflects the replaced data.
        recyclerAdapter.notifyDataSetChanged();
        FragmentActivity activity = fragment.getActivity();
        // The count check runs only when the host activity implements CountProvider; any other
        // activity, or none, skips it.
        CountProvider countProvider = activity instanceof CountProvider ? (CountProvider) activity : null;
        if (countProvider != null) {
            fragment.checkPosition(countProvider.getCount());
        }
        for (BaseNode baseNode : nodes) {
            if (baseNode instanceof TimeBean) {
                StringBuilder builder = new StringBuilder("initViews node.size: ");
                List<BaseNode> childrenNodes = ((TimeBean) baseNode).getChildrenNodes();
                builder.append(childrenNodes != null ? Integer.valueOf(childrenNodes.size()) : null).toString();
            }
        }
    }

    public ImageListObserver(ImageFragment imageFragment) {
        this.fragment = imageFragment;
    }
}
