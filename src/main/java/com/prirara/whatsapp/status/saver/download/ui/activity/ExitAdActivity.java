/*
 * Builds an exit screen that shows a three-column grid of six tool shortcuts and up to two native
 * banner ads, with seventeen views bound by hand from the layout. Every ad step, in initViews and
 * in onPause, onResume and onDestroy, runs only while MyApp.isReady() is false and only for a
 * banner that is visible. As long as those two conditions do not change, the lifecycle calls reach
 * the same banners that could be loaded. The tools adapter reaches this activity through the
 * Callback interface: beforeClick logs an analytics event for the chosen tool and itemClicked
 * closes the page. onDestroy clears that callback reference.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity;

import com.prirara.whatsapp.status.saver.download.R;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.ad.AdmobRectangleAdView;
import com.prirara.whatsapp.status.saver.download.ad.InternalReferralView;
import com.prirara.whatsapp.status.saver.download.ad.NativeBannerProvider;
import com.prirara.whatsapp.status.saver.download.adapter.ToolsRvAdapter;
import com.prirara.whatsapp.status.saver.download.bean.ToolBean;
import com.prirara.whatsapp.status.saver.download.databinding.ActivityExitAdBinding;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.ui.view.RecoveryFunctionView;
import com.prirara.whatsapp.status.saver.download.ui.view.StatusBarView;
import com.prirara.whatsapp.status.saver.download.ui.view.ToolItemDecoration;

import app.ads.AdResource;
import app.config.flags.RemoteConfigKeys;
import app.ui.listeners.ExitAdCancelClick;
import app.ui.listeners.ExitAdBackClick;
import app.ui.listeners.ExitAppClick;
import app.ui.listeners.ExitAdExitClick;
import app.ui.listeners.ExitAdCustomerServiceClickListener;
import app.ui.listeners.ExitAdOpenWhatsAppClickListener;
import app.ui.listeners.ExitAdContactServiceClickListener;
import com.app.sdk.common.analytics.AnalyticsHelper;

import java.util.Arrays;
import java.util.List;

public class ExitAdActivity extends BaseActivity implements ToolsRvAdapter.Callback {
    /**
     * Static, so one value is shared by every instance of this activity and outlives each of them.
     */
    public static boolean adEnabled = true;
    /**
     * Kept as a field so onDestroy can clear its callback. It stays null until initViews runs,
     * hence the null check there.
     */
    public ToolsRvAdapter toolsAdapter;

    @Override
    public ViewBinding inflateBinding() {
        // Before each lookup, its ID is stored in missingId, so a missing view is reported by
        // name. Of the seventeen required views, a layout without tv_exit, for example, fails
        // after the eleven checked before it were found.
        View root = getLayoutInflater().inflate(R.layout.activity_exit_ad, null, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.banner_top;
        NativeBannerProvider firstBanner = (NativeBannerProvider) root.findViewById(R.id.banner_top);
        if (firstBanner != null) {
            missingId = R.id.banner_bottom;
            NativeBannerProvider secondBanner = (NativeBannerProvider) root.findViewById(R.id.banner_bottom);
            if (secondBanner != null) {
                missingId = R.id.group_first;
                Group firstGroup = (Group) root.findViewById(R.id.group_first);
                if (firstGroup != null) {
                    missingId = R.id.group_second;
                    Group secondGroup = (Group) root.findViewById(R.id.group_second);
                    if (secondGroup != null) {
                        missingId = R.id.iv_back;
                        ImageView imageView = (ImageView) root.findViewById(R.id.iv_back);
                        if (imageView != null) {
                            missingId = R.id.ll_exit_tools;
                            LinearLayout linearLayout = (LinearLayout) root.findViewById(R.id.ll_exit_tools);
                            if (linearLayout != null) {
                                missingId = R.id.exit_status_bar;
                                StatusBarView statusBarView = (StatusBarView) root.findViewById(R.id.exit_status_bar);
                                if (statusBarView != null) {
                                    missingId = R.id.space_exit;
                                    Space space = (Space) root.findViewById(R.id.space_exit);
                                    if (space != null) {
                                        missingId = R.id.rv_exit_tools;
                                        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.rv_exit_tools);
                                        if (recyclerView != null) {
                                            missingId = R.id.tv_cancel;
                                            TextView firstText = (TextView) root.findViewById(R.id.tv_cancel);
                                            if (firstText != null) {
                                                missingId = R.id.tv_contact_service;
                                                TextView secondText = (TextView) root.findViewById(R.id.tv_contact_service);
                                                if (secondText != null) {
                                                    missingId = R.id.tv_exit;
                                                    TextView thirdText = (TextView) root.findViewById(R.id.tv_exit);
                                                    if (thirdText != null) {
                                                        missingId = R.id.tv_exit_app;
                                                        TextView fourthText = (TextView) root.findViewById(R.id.tv_exit_app);
                                                        if (fourthText != null) {
                                                            missingId = R.id.tv_not_find;
                                                            TextView fifthText = (TextView) root.findViewById(R.id.tv_not_find);
                                                            if (fifthText != null) {
                                                                missingId = R.id.tv_go_wa;
                                                                TextView sixthText = (TextView) root.findViewById(R.id.tv_go_wa);
                                                                if (sixthText != null) {
                                                                    missingId = R.id.tv_exit_title;
                                                                    TextView seventhText = (TextView) root.findViewById(R.id.tv_exit_title);
                                                                    if (seventhText != null) {
                                                                        missingId = R.id.tv_exit_tip;
                                                                        TextView eighthText = (TextView) root.findViewById(R.id.tv_exit_tip);
                                                                        if (eighthText != null) {
                                                                            // All seventeen views were found. The root is cast
                                                                            // to ConstraintLayout, so a layout with another root
                                                                            // type fails here with a ClassCastException instead.
                                                                            return new ActivityExitAdBinding((ConstraintLayout) root,
                                                                                    firstBanner, secondBanner, firstGroup, secondGroup,
                                                                                    imageView, linearLayout, statusBarView, space,
                                                                                    recyclerView, firstText, secondText, thirdText,
                                                                                    fourthText, fifthText, sixthText, seventhText,
                                                                                    eighthText);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId still holds the ID of that view, and
        // getResourceName turns it into the name in the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        // Null if initViews never ran. Clearing the callback drops the adapter's reference to this
        // activity before it is destroyed.
        if (toolsAdapter != null) {
            toolsAdapter.callback = null;
        }
        // Ads are torn down only under the conditions in which they could have been loaded:
        // MyApp.isReady() false and the banner visible. The two banners are checked separately, so
        // with the visibility set in initViews only bannerBottom is destroyed.
        if (!MyApp.isReady()) {
            if (((ActivityExitAdBinding) binding).bannerTop.getVisibility() == View.VISIBLE) {
                ((ActivityExitAdBinding) binding).bannerTop.destroyAd();
            }
            if (((ActivityExitAdBinding) binding).bannerBottom.getVisibility() == View.VISIBLE) {
                ((ActivityExitAdBinding) binding).bannerBottom.destroyAd();
            }
        }
        // super.onDestroy() runs only after the eligible banners are released.
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // super.onPause() runs first, then each eligible banner is paused. onResume follows the
        // same order with resumeAd.
        super.onPause();
        if (!MyApp.isReady()) {
            if (((ActivityExitAdBinding) binding).bannerTop.getVisibility() == View.VISIBLE) {
                ((ActivityExitAdBinding) binding).bannerTop.pauseAd();
            }
            if (((ActivityExitAdBinding) binding).bannerBottom.getVisibility() == View.VISIBLE) {
                ((ActivityExitAdBinding) binding).bannerBottom.pauseAd();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the same gate as onPause, so a banner paused there is resumed here as long as its
        // visibility and MyApp.isReady() are unchanged.
        if (!MyApp.isReady()) {
            if (((ActivityExitAdBinding) binding).bannerTop.getVisibility() == View.VISIBLE) {
                ((ActivityExitAdBinding) binding).bannerTop.resumeAd();
            }
            if (((ActivityExitAdBinding) binding).bannerBottom.getVisibility() == View.VISIBLE) {
                ((ActivityExitAdBinding) binding).bannerBottom.resumeAd();
            }
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The event is logged before any view setup. The visibility lines that follow hide
        // bannerTop and groupSecond and show the tools grid, groupFirst, the status bar and
        // bannerBottom. Those settings decide which banner is loaded further down.
        AnalyticsHelper.logEventWithLabel("exit_page_show", "tools");

        ((ActivityExitAdBinding) binding).bannerTop.setVisibility(View.GONE);
        ((ActivityExitAdBinding) binding).toolsList.setVisibility(View.VISIBLE);
        ((ActivityExitAdBinding) binding).groupFirst.setVisibility(View.VISIBLE);
        ((ActivityExitAdBinding) binding).statusLayout.setVisibility(View.VISIBLE);
        ((ActivityExitAdBinding) binding).bannerBottom.setVisibility(View.VISIBLE);
        ((ActivityExitAdBinding) binding).groupSecond.setVisibility(View.GONE);

        // Each ToolBean takes an icon, a name string ID, a description string ID or 0, and two
        // flags. Only the first tool's first flag is computed, from RecoveryFunctionView's
        // showNewFunctionReminder(). beforeClick tells tools apart by the name ID, so the split
        // tool, whose name is R.string.direct_chat, is logged as split. Arrays.asList returns a
        // fixed-size list.
        List<ToolBean> list = Arrays.asList(
                new ToolBean(R.drawable.ic_tool_recovery, R.string.tool_auto_reply, 0, RecoveryFunctionView.Companion.showNewFunctionReminder(), false),
                new ToolBean(R.drawable.ic_tool_recover_free, R.string.recoverfree, 0, false, true),
                new ToolBean(R.drawable.ic_tool_direct_chat, R.string.tool_direct_chat, R.string.tool_direct_chat_describe, false, false),
                new ToolBean(R.drawable.ic_tool_duospace, R.string.duospace, 0, false, true),
                new ToolBean(R.drawable.ic_tool_split, R.string.direct_chat, R.string.tool_split_describe, false, false),
                new ToolBean(R.drawable.ic_tool_web, R.string.tool_web_save, 0, false, false)
        );

        // With three columns, the six tools lay out as two rows of 3.
        toolsAdapter = new ToolsRvAdapter(this, list);
        ((ActivityExitAdBinding) binding).toolsList.setLayoutManager(new GridLayoutManager(this, 3));
        ((ActivityExitAdBinding) binding).toolsList.setAdapter(toolsAdapter);
        // The four spacing values, 15, 11, 15 and 11 dp, are each passed through
        // DateHelper.dpToPxSystem before the decoration is built and added to the grid.
        ToolItemDecoration toolItemDecoration = new ToolItemDecoration(DateHelper.dpToPxSystem(15.0F),
                DateHelper.dpToPxSystem(11.0F), DateHelper.dpToPxSystem(15.0F), DateHelper.dpToPxSystem(11.0F));
        ((ActivityExitAdBinding) binding).toolsList.addItemDecoration(toolItemDecoration);
        // Assigned after the adapter is attached to the grid. The adapter reaches beforeClick and
        // itemClicked through this field, and onDestroy sets it back to null.
        toolsAdapter.callback = this;

        // When MyApp.isReady() is true, both banners are hidden. That makes the two load checks
        // below, and every ad call in the lifecycle methods, skip them.
        if (MyApp.isReady()) {
            ((ActivityExitAdBinding) binding).bannerTop.setVisibility(View.GONE);
            ((ActivityExitAdBinding) binding).bannerBottom.setVisibility(View.GONE);
        }

        // Worked case with MyApp.isReady() false: bannerTop was set GONE above, so it is skipped,
        // and only bannerBottom is passed to loadBannerAd.
        if (((ActivityExitAdBinding) binding).bannerTop.getVisibility() == View.VISIBLE) {
            loadBannerAd(((ActivityExitAdBinding) binding).bannerTop);
        }
        if (((ActivityExitAdBinding) binding).bannerBottom.getVisibility() == View.VISIBLE) {
            loadBannerAd(((ActivityExitAdBinding) binding).bannerBottom);
        }

        ((ActivityExitAdBinding) binding).backButton.setOnClickListener(new ExitAdBackClick(this));
        ((ActivityExitAdBinding) binding).exitButton.setOnClickListener(new ExitAdExitClick(this));
        ((ActivityExitAdBinding) binding).cancelButton.setOnClickListener(new ExitAdCancelClick(this));
        ((ActivityExitAdBinding) binding).customerServiceButton.setOnClickListener(new ExitAdCustomerServiceClickListener(this));
        ((ActivityExitAdBinding) binding).contactServiceButton.setOnClickListener(new ExitAdContactServiceClickListener(this));
        ((ActivityExitAdBinding) binding).openWhatsAppButton.setOnClickListener(new ExitAdOpenWhatsAppClickListener(this));
        ((ActivityExitAdBinding) binding).exitAppButton.setOnClickListener(new ExitAppClick(this));
    }

    /**
     * Returns early when MyApp.isReady() is true, so the final argument !MyApp.isReady() is true
     * whenever bindAd is reached, unless isReady() changes in between. Both banners use the same
     * AdResource, which pairs RemoteConfigKeys.configKeyFifth with the label Rectangle_ExitBottom,
     * plus a new AdmobRectangleAdView and InternalReferralView each call.
     */
    public final void loadBannerAd(NativeBannerProvider nativeBannerProvider) {
        if (MyApp.isReady()){
            return;
        }
        nativeBannerProvider.bindAd(this,
                new AdResource(RemoteConfigKeys.configKeyFifth, "Rectangle_ExitBottom"),
                new AdmobRectangleAdView(this),
                new InternalReferralView(true, this),
                !MyApp.isReady());
    }

    @Override
    public boolean shouldShowAd() {
        return false;
    }

    public boolean isExitEnabled() {
        return true;
    }

    /**
     * Picks the event by comparing the tool's name string ID. The recoverfree and duospace tools
     * each log two events, and an ID that matches none of these branches logs nothing.
     */
    @Override
    public void beforeClick(ToolBean toolBean) {
        if (toolBean.getToolName() == R.string.direct_chat) {
            AnalyticsHelper.logEventWithLabel("exit_tools_click", "split");
        } else if (toolBean.getToolName() == R.string.tool_web_save) {
            AnalyticsHelper.logEventWithLabel("exit_tools_click", "web");
        } else if (toolBean.getToolName() == R.string.tool_direct_chat) {
            AnalyticsHelper.logEventWithLabel("exit_tools_click", "direct_chat");
        } else if (toolBean.getToolName() == R.string.tool_auto_reply) {
            AnalyticsHelper.logEventWithLabel("exit_tools_click", "recovery");
        } else if (toolBean.getToolName() == R.string.recoverfree) {
            AnalyticsHelper.logEventWithLabel("exit_tools_click", "98_recovery");
            AnalyticsHelper.logEventWithLabel("click_98_recovery", "exit");
        } else if (toolBean.getToolName() == R.string.duospace) {
            AnalyticsHelper.logEventWithLabel("exit_tools_click", "98_web");
            AnalyticsHelper.logEventWithLabel("click_98_web", "exit");
        }
    }

    /**
     * Called through the adapter's callback after a tool item is clicked, and closes the exit
     * page.
     */
    @Override
    public void itemClicked() {
        finish();
    }

}
