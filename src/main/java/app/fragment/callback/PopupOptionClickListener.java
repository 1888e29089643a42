/*
 * Popup menu item handler for DocsFragment. It closes the popup, then, if the host is a
 * FileManagerActivity, stores the chosen WebMediaData as the selected media and switches to page
 * index 1.
 */
package app.fragment.callback;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.chat.model.WebMediaData;

import com.prirara.whatsapp.status.saver.download.ui.activity.webfilemanager.FileManagerActivity;
import com.prirara.whatsapp.status.saver.download.ui.fragment.DocsFragment;

public final class PopupOptionClickListener implements View.OnClickListener {

    public final PopupWindow    popupWindow;
    public final DocsFragment   fragment;
    public final WebMediaData data;

    public PopupOptionClickListener(PopupWindow popupWindow, DocsFragment docsFragment, WebMediaData webMediaData) {
        this.popupWindow = popupWindow;
        this.fragment = docsFragment;
        this.data = webMediaData;
    }

    @Override
    public final void onClick(View view) {
        PopupWindow popupWindow = this.popupWindow;
        Fragment fragment = this.fragment;
        WebMediaData data = this.data;
        // The popup is dismissed first, so it closes even when no FileManagerActivity is found.
        popupWindow.dismiss();
        FragmentActivity activity = fragment.getActivity();
        FileManagerActivity fileManagerActivity;
        if (activity instanceof FileManagerActivity) {
            fileManagerActivity = (FileManagerActivity) activity;
        } else {
            fileManagerActivity = null;
        }
        // A null host or a host of another type leaves the selection and the page unchanged.
        if (fileManagerActivity != null) {
            fileManagerActivity.setSelectedMedia(data);
            fileManagerActivity.switchPage(1);
        }
    }
}
