package com.prirara.whatsapp.status.saver.download.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.adapter.VideoRvAdapter;
import com.prirara.whatsapp.status.saver.download.bean.MsgBean;
import com.prirara.whatsapp.status.saver.download.databinding.FragmentVideoBinding;
import com.prirara.whatsapp.status.saver.download.databinding.LayourSplitVideoEmptyBinding;
import com.prirara.whatsapp.status.saver.download.ui.view.BottomNativeAdView;
import com.prirara.whatsapp.status.saver.download.util.ThreadPoolUtils;

import app.fragment.callback.VideoLoadRunnable;
import app.fragment.callback.VideoRecyclerSetupRunnable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The Videos tab of ClipVideoActivity: the videos split so far, each opening the split-video
 * player. The list is loaded when the tab is created and again when the player closes.
 */
public class VideoFragment extends BaseFragment<FragmentVideoBinding> {
    public VideoRvAdapter adapter;
    /** Parts found on disk (below Android 11), keyed "folder_videoName/". */
    public Map<String, List<String>> filesByKey = new LinkedHashMap<>();

    @Override
    public FragmentVideoBinding inflateBinding() {
        View root = getLayoutInflater().inflate(R.layout.fragment_video, null, false);
        View empty = root.findViewById(R.id.video_empty);
        LayourSplitVideoEmptyBinding emptyBinding = new LayourSplitVideoEmptyBinding((ConstraintLayout) empty,
                (TextView) empty.findViewById(R.id.tv_empty_title), (ImageView) empty.findViewById(R.id.iv_empty_icon),
                (ConstraintLayout) empty.findViewById(R.id.empty_bottom), (TextView) empty.findViewById(R.id.tv_go_split));
        return new FragmentVideoBinding((ConstraintLayout) root, (BottomNativeAdView) root.findViewById(R.id.video_ad_view),
                emptyBinding, (RecyclerView) root.findViewById(R.id.video_list));
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        new VideoRecyclerSetupRunnable(this).run();
        loadVideos();
    }

    public final void loadVideos() {
        ThreadPoolUtils.EXECUTOR.execute(new VideoLoadRunnable(this));
    }

    /** Groups the parts under dir by folder and video name, in name order. */
    public final void collectFiles(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                collectFiles(file);
            } else if (file.getName().contains("_seg_")) {
                String key = file.getParentFile().getName() + "_"
                        + file.getName().substring(0, file.getName().lastIndexOf("_seg_")) + File.separator;
                if (!filesByKey.containsKey(key)) {
                    filesByKey.put(key, new ArrayList<>());
                }
                filesByKey.get(key).add(file.getPath());
            }
        }
    }

    @Override
    public void onMessageEven(Object object) {
        // The player was closed after a split or a tap here: the list may have changed.
        if (object instanceof MsgBean && MsgBean.FROM_VIDEO_PLAY.equals(((MsgBean) object).msg)) {
            loadVideos();
        }
    }
}
