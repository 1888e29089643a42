/*
 * Shows the tools as a three-column grid. setupViews builds a fixed list of six ToolBean entries,
 * hands it to ToolsRvAdapter and spaces the cells with ToolItemDecoration. inflateBinding builds
 * the view binding by hand from the inflated layout, so the layout must contain the three views it
 * looks up.
 */
package com.prirara.whatsapp.status.saver.download.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.ad.NativeBannerProvider;
import com.prirara.whatsapp.status.saver.download.adapter.ToolsRvAdapter;
import com.prirara.whatsapp.status.saver.download.bean.ToolBean;
import com.prirara.whatsapp.status.saver.download.databinding.FragmentToolBinding;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.ui.view.RecoveryFunctionView;
import com.prirara.whatsapp.status.saver.download.ui.view.ToolItemDecoration;

import java.util.Arrays;
import java.util.List;

/**
 * The Tools tab: the grid of tools (the same tools as on the exit screen); a tap opens the tool
 * after the tool interstitial.
 */
public class ToolFragment extends BaseFragment<FragmentToolBinding> {
    public ToolsRvAdapter adapter;

    @Override
    public FragmentToolBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.fragment_tool, null, false);
        NativeBannerProvider banner = view.findViewById(R.id.tool_banner);
        CardView card = view.findViewById(R.id.tool_card);
        RecyclerView toolList = view.findViewById(R.id.tool_list);
        // The root is cast to FrameLayout, so a layout with any other root type fails here with
        // ClassCastException; a missing id leaves that field null.
        return new FragmentToolBinding((FrameLayout) view, banner, card, toolList);
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        // Arrays.asList gives a fixed-size list, so adding or removing tools on it throws. Only
        // the first entry's fourth flag varies; it is read from RecoveryFunctionView each time the
        // views are set up.
        List<ToolBean> list = Arrays.asList(
                new ToolBean(R.drawable.ic_tool_recovery, R.string.tool_auto_reply, 0, RecoveryFunctionView.Companion.showNewFunctionReminder(), false),
                new ToolBean(R.drawable.ic_tool_recover_free, R.string.recoverfree, 0, false, true),
                new ToolBean(R.drawable.ic_tool_direct_chat, R.string.tool_direct_chat, R.string.tool_direct_chat_describe, false, false),
                new ToolBean(R.drawable.ic_tool_duospace, R.string.duospace, 0, false, true),
                new ToolBean(R.drawable.ic_tool_split, R.string.direct_chat, R.string.tool_split_describe, false, false),
                new ToolBean(R.drawable.ic_tool_web, R.string.tool_web_save, 0, false, false)
        );
        adapter = new ToolsRvAdapter(requireActivity(), list);
        // With six tools and three columns, the grid has two full rows.
        binding.toolList.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        binding.toolList.setAdapter(adapter);
        // The offsets are 15 horizontally and 11 vertically, passed through dpToPxSystem before
        // the decoration takes them as pixels.
        binding.toolList.addItemDecoration(new ToolItemDecoration(DateHelper.dpToPxSystem(15.0F),
                DateHelper.dpToPxSystem(11.0F), DateHelper.dpToPxSystem(15.0F), DateHelper.dpToPxSystem(11.0F)));
    }
}
