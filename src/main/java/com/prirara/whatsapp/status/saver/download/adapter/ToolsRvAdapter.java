/*
 * Shows a list of tools, each with an icon, a name, an optional ad mark, a new-feature reminder
 * and an unread badge, and passes taps to ToolItemClickListener. Views are bound by hand into an
 * ItemRvToolsNewBinding inside ToolViewHolder. A partial rebind with payload 1 refreshes only the
 * unread badge, while any other change rebinds the whole row. After a tool opens, ToolAdCallback
 * reports it to the optional Callback through notifyCallbackItemClicked.
 */
package com.prirara.whatsapp.status.saver.download.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.bean.ToolBean;
import com.prirara.whatsapp.status.saver.download.databinding.ItemRvToolsNewBinding;

import app.adapter.listeners.ToolItemClickListener;

import java.util.List;

public class ToolsRvAdapter extends RecyclerView.Adapter {

    /**
     * May be null, which getItemCount reports as zero rows.
     */
    public List<ToolBean> tools;
    /**
     * Used by ToolAdCallback as the context for every tool launch.
     */
    public Activity activity;
    /**
     * Optional; notifyCallbackItemClicked skips it when null.
     */
    public Callback callback;

    public ToolsRvAdapter(Activity activity, List<ToolBean> tools) {
        this.activity = activity;
        this.tools = tools;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createToolViewHolder(parent);
    }

    @NonNull
    public ToolViewHolder createToolViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_rv_tools_new, parent, false);
        return new ToolViewHolder(view);
    }

    public class ToolViewHolder extends RecyclerView.ViewHolder {
        private ItemRvToolsNewBinding binding;

        public ToolViewHolder(@NonNull View itemView) {
            super(itemView);
            // missingId tracks the view being searched, so the thrown message names the first
            // required view that is absent. The order checked is ad icon, top space, bottom space,
            // tool icon, name, unread count, reminder.
            int missingId = R.id.iv_tool_ad;
            ImageView adImageView = (ImageView) itemView.findViewById(R.id.iv_tool_ad);
            if (adImageView != null) {
                missingId = R.id.space_tool_top;
                Space firstSpace = (Space) itemView.findViewById(R.id.space_tool_top);
                if (firstSpace != null) {
                    missingId = R.id.space_tool_bottom;
                    Space secondSpace = (Space) itemView.findViewById(R.id.space_tool_bottom);
                    if (secondSpace != null) {
                        missingId = R.id.iv_tool_icon;
                        ImageView iconImageView = (ImageView) itemView.findViewById(R.id.iv_tool_icon);
                        if (iconImageView != null) {
                            missingId = R.id.tv_tool_name;
                            TextView nameTextView = (TextView) itemView.findViewById(R.id.tv_tool_name);
                            if (nameTextView != null) {
                                missingId = R.id.tv_tool_unread;
                                TextView unreadTextView = (TextView) itemView.findViewById(R.id.tv_tool_unread);
                                if (unreadTextView != null) {
                                    missingId = R.id.tv_tool_reminder;
                                    TextView reminderTextView = (TextView) itemView.findViewById(R.id.tv_tool_reminder);
                                    if (reminderTextView != null) {
                                        // The item root must be a ConstraintLayout, or this cast
                                        // throws.
                                        binding = new ItemRvToolsNewBinding((ConstraintLayout) itemView, adImageView, firstSpace,
                                                secondSpace, iconImageView, nameTextView, unreadTextView, reminderTextView);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public int getItemCount() {
        return tools == null ? 0 : tools.size();
    }

    public final void updateUnreadBadge(ToolViewHolder toolViewHolder, ToolBean toolBean) {
        // Zero and negative counts hide the badge; for example, 3 shows "3" and 0 hides it.
        if (toolBean.getUnreadCount() <= 0) {
            toolViewHolder.binding.tvUnreadCount.setVisibility(View.GONE);
        } else {
            toolViewHolder.binding.tvUnreadCount.setVisibility(View.VISIBLE);
            toolViewHolder.binding.tvUnreadCount.setText(String.valueOf(toolBean.getUnreadCount()));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ToolViewHolder toolViewHolder = (ToolViewHolder) holder;
        ToolBean toolBean = tools.get(position);
        // A null entry returns early and leaves the recycled view showing whatever it was last
        // bound to.
        if (toolBean == null) {
            return;
        }
        toolViewHolder.binding.ivAd.setVisibility(toolBean.isAd() ? View.VISIBLE : View.GONE);
        // getToolIcon is a drawable resource ID; getToolName below is a string resource ID that
        // setText(int) resolves.
        toolViewHolder.binding.ivToolIcon.setImageResource(toolBean.getToolIcon());


        toolViewHolder.binding.tvToolName.setText(toolBean.getToolName());
        toolViewHolder.binding.tvNewReminder.setVisibility(toolBean.isShowNewFunctionReminder() ? View.VISIBLE : View.GONE);
        updateUnreadBadge(toolViewHolder, toolBean);
        // A new listener on each bind holds this row's ToolBean.
        toolViewHolder.itemView.setOnClickListener(new ToolItemClickListener(this, toolBean));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        ToolViewHolder toolViewHolder = (ToolViewHolder) holder;
        // With no payloads the framework default routes to the two-argument onBindViewHolder for a
        // full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            for (Object payload : payloads) {
                // 只更新未读数
                if (payload instanceof Integer && (int) payload == 1) {
                    updateUnreadBadge(toolViewHolder, tools.get(position));
                } else {
                    // Any other payload falls back to a full bind, so a list with several such
                    // payloads binds the row fully once per payload.
                    super.onBindViewHolder(holder, position, payloads);
                }
            }
        }
    }

    /**
     * Hooks for the hosting screen; itemClicked fires after a tool has been opened.
     */
    public interface Callback {
        boolean shouldShowAd();

        void itemClicked();

        void beforeClick(ToolBean tool);
    }

    /**
     * Static helper that ToolAdCallback calls after each launch; it does nothing when no callback
     * is set.
     */
    public static void notifyCallbackItemClicked(ToolsRvAdapter adapter) {
        Callback callback = adapter.callback;
        if (callback != null) {
            callback.itemClicked();
        }
    }
}
