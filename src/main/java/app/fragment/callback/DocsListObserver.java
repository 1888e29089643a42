/*
 * Reacts to each document list delivered through LiveData by copying it into the docs fragment's
 * item list, refreshing the adapter, and then, if the hosting activity implements CountProvider,
 * passing that provider's count to the fragment. A null value only installs the empty view and
 * returns. An empty list installs the empty view and still clears the items and refreshes. The
 * fragment's adapter must be set before any value arrives, because every path reads it and throws
 * when it is null.
 */
package app.fragment.callback;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.download.progress.CountProvider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prirara.whatsapp.status.saver.download.ui.fragment.DocsFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DocsListObserver implements Observer {
    public final DocsFragment docsFragment;

    public DocsListObserver(DocsFragment docsFragment) {
        this.docsFragment = docsFragment;
    }

    @Override
    public final void onChanged(Object value) {
        DocsFragment docsFragment = this.docsFragment;
        List docs = (List) value;
        DocsFragment.Companion companion = DocsFragment.Companion;
        Intrinsics.checkNotNullParameter(docsFragment, "this$0");
        CountProvider countProvider = null;
        if (docs == null) {
            BaseQuickAdapter docsAdapter = docsFragment.adapter;
            if (docsAdapter != null) {
                docsAdapter.setEmptyView(docsFragment.getEmptyView());
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
        }
        docs.size();
        if (docs.isEmpty()) {
            BaseQuickAdapter docsAdapter = docsFragment.adapter;
            if (docsAdapter != null) {
                docsAdapter.setEmptyView(docsFragment.getEmptyView());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
        }
        // The fragment's list is refilled in place rather than replaced; with an empty value it
        // ends up empty.
        docsFragment.getItems().clear();
        docsFragment.getItems().addAll(docs);
        RecyclerView.Adapter adapter = docsFragment.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        adapter.notifyDataSetChanged();
        FragmentActivity activity = docsFragment.getActivity();
        // An activity that does not implement CountProvider leaves countProvider null, so the
        // count update below is skipped.
        if (activity instanceof CountProvider) {
            countProvider = (CountProvider) activity;
        }
        if (countProvider != null) {
            docsFragment.updateCount(countProvider.getCount());
        }
    }
}
