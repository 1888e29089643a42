/*
 * After dropping rapid repeat taps, it raises a stored click counter and lets the adapter's
 * callback react to the chosen tool and decide on ads. It then builds a ToolAdCallback for the
 * adapter and tool. That callback either runs its next action at once or is handed to the
 * interstitial manager, which uses it after the ad. The callback is optional; without it, ads
 * default to on.
 */
package app.adapter.listeners;

import android.app.Activity;
import android.view.View;

import com.prirara.whatsapp.status.saver.download.adapter.ToolsRvAdapter;
import com.prirara.whatsapp.status.saver.download.adapter.ToolAdCallback;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;

import app.ads.helper.InterAdHelper;

// Counts tool clicks and shows an interstitial before the tool opens, unless the item is an ad.
public final class ToolItemClickListener implements View.OnClickListener {
    public final com.prirara.whatsapp.status.saver.download.adapter.ToolsRvAdapter adapter;
    public final com.prirara.whatsapp.status.saver.download.bean.ToolBean tool;

    public ToolItemClickListener(com.prirara.whatsapp.status.saver.download.adapter.ToolsRvAdapter toolsRvAdapter, com.prirara.whatsapp.status.saver.download.bean.ToolBean toolBean) {
        this.adapter = toolsRvAdapter;
        this.tool = toolBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Taps that isFastClick reports as too quick are dropped before anything is counted or
        // shown.
        if (!DateHelper.isFastClick()) {
            // The count is kept under CLICK_TOOL_ITEM and starts from 0, so the first click stores
            // 1. It is written before the activity null check below, so it runs even for clicks
            // that go no further.
            int clickCount = DateHelper.getIntPref(adapter.activity, "CLICK_TOOL_ITEM", 0) + 1;
            DateHelper.putIntPref(adapter.activity, "CLICK_TOOL_ITEM", clickCount);
            if (adapter.activity != null) {
                ToolsRvAdapter.Callback callback = adapter.callback;
                boolean shouldShowAd;
                // beforeClick always runs before shouldShowAd is asked, so whatever it does is
                // already done when the ad decision is made.
                if (callback != null) {
                    callback.beforeClick(tool);
                    shouldShowAd = adapter.callback.shouldShowAd();
                } else {
                    // With no callback set, an interstitial is wanted by default, unless the tool
                    // itself is an ad.
                    shouldShowAd = true;
                }
                // An ad item never triggers an interstitial: isAd true forces false, otherwise the
                // callback's answer (or the default true) stands.
                boolean showAd = tool.isAd() ? false : shouldShowAd;
                Activity activity = adapter.activity;
                ToolAdCallback adCallback = new ToolAdCallback(adapter, tool);
                if (!showAd) {
                    // The interstitial is skipped, and the same follow-up the ad would trigger
                    // runs at once with false.
                    adCallback.nextActionAfterClosedOrFailed(false);
                } else {
                    // The Inter_ToolClick placement is requested with true, and adCallback is
                    // passed so that the follow-up runs once the ad closes or fails.
                    InterAdHelper.interAdManager.showInterAd(activity, "Inter_ToolClick", true, adCallback);
                }
            }
        }
    }
}
