/*
 * Handles taps on items of an ImageFragment's image list, and acts only when the fragment's
 * activity is a FileManagerActivity. In edit mode, a tap on the checkbox view flips the tapped
 * item's isChecked flag, redraws that one row and calls the view model's updateSelectionState with
 * 1. Outside edit mode, a tap that DateHelper.shouldThrottle does not reject passes the view
 * model's current images list and the tapped item to showFileDetails. The list passed on is read
 * from the view model, not from the adapter.
 */
package app.fragment.callback;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.ui.activity.webfilemanager.FileManagerActivity;
import com.prirara.whatsapp.status.saver.download.ui.fragment.ImageFragment;

import app.chat.model.WebMediaData;

import java.util.List;

public final class ImageItemClickListener implements OnItemClickListener {
    /**
     * The fragment's activity, selection flag and view model are read on every tap; it is set once
     * in the constructor.
     */
    public final ImageFragment fragment;

    public ImageItemClickListener(ImageFragment imageFragment) {
        this.fragment = imageFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        FileManagerActivity fileManagerActivity;
        List<BaseNode> list;
        WebMediaData clickedItem;
        ImageFragment imageFragment = this.fragment;
        ImageFragment.Companion companion = ImageFragment.Companion;
        Intrinsics.checkNotNullParameter(imageFragment, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        view.getId();
        FragmentActivity activity = imageFragment.getActivity();
        WebMediaData mediaData = null;
        // Any other host, including a null activity when the fragment is detached, leaves
        // mediaData and the activity null, so the tap has no effect.
        if (activity instanceof FileManagerActivity) {
            fileManagerActivity = (FileManagerActivity) activity;
        } else {
            fileManagerActivity = null;
        }
        if (fileManagerActivity != null) {
            if (fileManagerActivity.isEditMode()) {
                // In edit mode, taps elsewhere on the row are ignored; only the checkbox view
                // toggles, and only while the fragment shows selection.
                if (imageFragment.isSelectionShown && view.getId() == R.id.checkBox) {
                    Object item = baseQuickAdapter.getItem(position);
                    // Items of other types leave mediaData null, so nothing is flipped or redrawn.
                    if (item instanceof WebMediaData) {
                        mediaData = (WebMediaData) item;
                    }
                    if (mediaData != null) {
                        boolean checked = !mediaData.isChecked;
                        mediaData.isChecked = checked;
                        // Only this row is rebound, so its checkbox shows the flipped flag without
                        // redrawing the whole list.
                        baseQuickAdapter.notifyItemChanged(position);
                        imageFragment.getViewModel().updateSelectionState(1);
                    }
                }
            } else if (!DateHelper.shouldThrottle()) {
                list = imageFragment.getViewModel().images.getValue();
                Object item = baseQuickAdapter.getItem(position);
                // An item of another type is passed on as null rather than skipped, so
                // showFileDetails still runs with the full list.
                if (!(item instanceof WebMediaData)) {
                    clickedItem = null;
                } else {
                    clickedItem = (WebMediaData) item;
                }
                fileManagerActivity.showFileDetails(list, clickedItem);
            }
        }
    }
}
