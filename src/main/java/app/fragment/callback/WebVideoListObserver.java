/*
 * Refreshes a WebVideoFragment's adapter whenever the observed video list changes. A null list
 * only installs the empty view. An empty list installs the empty view and still replaces the data.
 * Any non-null list replaces the contents of mData, hands mData to the adapter and redraws. After
 * a non-null list, a host activity that implements CountProvider has its count passed to
 * checkPosition.
 */
package app.fragment.callback;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prirara.whatsapp.status.saver.download.ui.fragment.WebVideoFragment;

import app.download.progress.CountProvider;

import java.util.List;

public final class WebVideoListObserver implements Observer {
    public final WebVideoFragment fragment;

    public WebVideoListObserver(WebVideoFragment webVideoFragment) {
        this.fragment = webVideoFragment;
    }

    @Override
    public final void onChanged(Object value) {
        WebVideoFragment webVideoFragment = this.fragment;
        // The unchecked cast assumes the observed value is a List; any other type throws
        // ClassCastException here.
        List list = (List) value;
        WebVideoFragment.Companion companion = WebVideoFragment.Companion;
        Intrinsics.checkNotNullParameter(webVideoFragment, "this$0");
        CountProvider countProvider = null;
        if (list == null) {
            BaseQuickAdapter baseQuickAdapter = webVideoFragment.mAdapter;
            // mAdapter must be initialised before the first change arrives; if it is still null,
            // each branch throws instead of drawing.
            if (baseQuickAdapter != null) {
                baseQuickAdapter.setEmptyView(webVideoFragment.createEmptyView());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
        } else {
            list.size();
            // The empty view is set before the data is replaced, so the adapter can show it once
            // the list turns out empty.
            if (list.isEmpty()) {
                BaseQuickAdapter baseQuickAdapter = webVideoFragment.mAdapter;
                if (baseQuickAdapter != null) {
                    baseQuickAdapter.setEmptyView(webVideoFragment.createEmptyView());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
            }
            // Clearing before adding makes each update a full replacement, so repeated emissions
            // of the same list never pile up duplicates in mData.
            webVideoFragment.mData.clear();
            webVideoFragment.mData.addAll(list);
            BaseNodeAdapter baseNodeAdapter = webVideoFragment.mAdapter;
            if (baseNodeAdapter != null) {
                baseNodeAdapter.setList(webVideoFragment.mData);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            RecyclerView.Adapter recyclerAdapter = webVideoFragment.mAdapter;
            if (recyclerAdapter != null) {
                recyclerAdapter.notifyDataSetChanged();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            FragmentActivity activity = webVideoFragment.getActivity();
            // A host that does not implement CountProvider skips the position check but still gets
            // the refreshed list.
            if (activity instanceof CountProvider) {
                countProvider = (CountProvider) activity;
            }
            if (countProvider != null) {
                webVideoFragment.checkPosition(countProvider.getCount());
            }
        }
    }
}
