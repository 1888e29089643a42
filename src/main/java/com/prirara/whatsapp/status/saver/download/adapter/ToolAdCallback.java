/*
 * Runs the tool a user tapped once an interstitial ad closes or fails to show. The tool is
 * identified by comparing its name string resource ID with a fixed set. Each matched branch opens
 * a screen or an outside app and then calls ToolsRvAdapter.notifyCallbackItemClicked. An unmatched
 * name does nothing and does not notify the adapter callback. The other ad callbacks are empty.
 */
package com.prirara.whatsapp.status.saver.download.adapter;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.bean.ToolBean;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.ui.activity.BaseActivity;
import com.prirara.whatsapp.status.saver.download.ui.activity.ClipVideoActivity;
import com.prirara.whatsapp.status.saver.download.ui.activity.DirectChatActivity;
import com.prirara.whatsapp.status.saver.download.ui.activity.HomeActivity;
import com.prirara.whatsapp.status.saver.download.ui.activity.web.WhatsWebActivity;

import app.adapter.listeners.PermissionStartClipListener;
import app.media.callbacks.MediaFileUtils;
import app.ads.SuitSelector;

import ads.core2.AdErrorInfo;
import ads.core2.ValueHolder;
import app.ads.admob.interstitial.InterstitialShowCallback;

public class ToolAdCallback extends InterstitialShowCallback {

    /**
     * Supplies the activity for every launch and the callback notified after it.
     */
    public final ToolsRvAdapter adapter;
    private final ToolBean toolBean;

    public ToolAdCallback(ToolsRvAdapter adapter, ToolBean toolBean) {

        this.adapter = adapter;
        this.toolBean = toolBean;
    }

    @Override
    public void nextActionAfterClosedOrFailed(boolean isShowed) {
        // This is the only branch that checks for a null activity; when it is null nothing opens
        // and no click is reported.
        if (toolBean.getToolName() == R.string.direct_chat) {
            if (adapter.activity != null) {
                // Without legacy storage permission, the clip screen waits for the permission
                // request on the adapter's activity. itemClicked is still sent right
                // away.
                if (MediaFileUtils.hasLegacyStoragePermission()) {
                    adapter.activity.startActivity(new Intent(adapter.activity, ClipVideoActivity.class));
                } else {
                    ((BaseActivity) adapter.activity).requestStoragePermission(new PermissionStartClipListener(this));
                }
                ToolsRvAdapter.notifyCallbackItemClicked(adapter);
            }
        } else if (toolBean.getToolName() == R.string.tool_web_save) {
            // Opens the web screen with the extra OPEN_TYPE set to OPEN_WEB.
            Intent intent = new Intent(adapter.activity, WhatsWebActivity.class);
            intent.putExtra("OPEN_TYPE", "OPEN_WEB");
            adapter.activity.startActivity(intent);
            ToolsRvAdapter.notifyCallbackItemClicked(adapter);
        } else if (toolBean.getToolName() == R.string.tool_direct_chat) {
            adapter.activity.startActivity(new Intent(adapter.activity, DirectChatActivity.class));
            ToolsRvAdapter.notifyCallbackItemClicked(adapter);
        } else if (toolBean.getToolName() == R.string.tool_auto_reply) {
            // The intent comes from HomeActivity's companion factory rather than a plain class
            // intent.
            adapter.activity.startActivity(HomeActivity.Companion.getCallingIntent(adapter.activity));
            ToolsRvAdapter.notifyCallbackItemClicked(adapter);
        } else if (toolBean.getToolName() == R.string.recoverfree) {
            // openAppOrStore gets the package name chosen by SuitSelector and a fixed source
            // label; the duospace branch below passes the same label.
            DateHelper.openAppOrStore(adapter.activity, SuitSelector.INSTANCE.getRecoverSuit().getPackageName(), "98status_tools");
            ToolsRvAdapter.notifyCallbackItemClicked(adapter);
        } else if (toolBean.getToolName() == R.string.duospace) {
            DateHelper.openAppOrStore(adapter.activity, SuitSelector.INSTANCE.getDualSpaceSuit().getPackageName(), "98status_tools");
            ToolsRvAdapter.notifyCallbackItemClicked(adapter);
        }
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdShowed() {

    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToShow(AdErrorInfo errorInfo) {
    }

    @Override
    public void beforeShowIfLoaded(@NonNull ValueHolder value) {
    }

}
