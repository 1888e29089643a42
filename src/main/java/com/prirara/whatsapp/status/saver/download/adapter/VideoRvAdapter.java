/*
 * Lists split videos, one row per SplitVideoBean, showing the first segment's thumbnail, the
 * segment count and the file name. onCreateViewHolder inflates item_rv_split_video into a
 * VideoViewHolder that finds its three views. onBindViewHolder fills them and sets a
 * VideoSplitItemClickListener holding the adapter, position and bean. The list passed in is stored
 * by reference, so later edits to it appear once the adapter is notified.
 */
package com.prirara.whatsapp.status.saver.download.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.bean.SplitVideoBean;
import com.prirara.whatsapp.status.saver.download.databinding.ItemRvSplitVideoBinding;
import com.prirara.whatsapp.status.saver.download.ui.view.CircleImageView;

import app.adapter.listeners.VideoSplitItemClickListener;

import java.util.ArrayList;

/**
 * 分割视频适配器
 */
public class VideoRvAdapter extends RecyclerView.Adapter {
    public ArrayList<SplitVideoBean> videoList;
    public Context                       context;

    public interface OnItemClickListener {
        void onSelected(int position, SplitVideoBean video);
    }

    public VideoRvAdapter.OnItemClickListener listener;

    public VideoRvAdapter(Context context, ArrayList<SplitVideoBean> imageList) {
        // videoList holds the passed list; a null list makes the adapter report no items.
        this.context = context;
        this.videoList = imageList;
    }

    @NonNull
    public VideoRvAdapter.VideoViewHolder createViewHolder(@NonNull ViewGroup parent) {
        // Inflates without attaching to parent; onCreateViewHolder delegates here for every view
        // type.
        return new VideoRvAdapter.VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_split_video, parent, false));
    }

    @Override
    public int getItemCount() {
        if (videoList == null)
            return 0;

        return videoList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VideoRvAdapter.VideoViewHolder videoViewHolder = ((VideoRvAdapter.VideoViewHolder) holder);
        // Rows are read by index straight from videoList, so position must be within its current
        // size.
        SplitVideoBean video = videoList.get(position);

        // A null bean skips the bind, leaving the row without a new image, texts or listener.
        if (video != null) {
            // The first segment supplies the thumbnail, so a non-null bean needs a non-null,
            // non-empty segmentList or get(0) throws. From API 30 on it is parsed as a Uri for
            // Glide; before that the string is passed as is.
            Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R?Uri.parse(video.segmentList.get(0)):null;
            Glide.with(context).load(uri == null?video.segmentList.get(0):uri).into(videoViewHolder.binding.imageSplitVideo);
            // The number shown comes from segmentList.size(), not num; a bean with three segments
            // shows "3".
            videoViewHolder.binding.btnTo.setText(String.valueOf(video.segmentList.size()));
            videoViewHolder.binding.btnFrom.setText(video.fileName);

            // A fresh listener on each bind keeps its position and bean in step with the row now
            // shown.
            videoViewHolder.itemView.setOnClickListener(new VideoSplitItemClickListener(VideoRvAdapter.this,position,video));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public ItemRvSplitVideoBinding binding;

        public VideoViewHolder(@NonNull View view) {
            super(view);
            // Look up the bound views, failing with the name of the first missing id
            int id = R.id.tv_video_title;
            TextView titleText = (TextView) view.findViewById(R.id.tv_video_title);
            if (titleText != null) {
                id = R.id.tv_segment_count;
                TextView durationText = (TextView) view.findViewById(R.id.tv_segment_count);
                if (durationText != null) {
                    id = R.id.video_cover;
                    CircleImageView thumbnailView = (CircleImageView) view.findViewById(R.id.video_cover);
                    if (thumbnailView != null) {
                        // The root view must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        binding = new ItemRvSplitVideoBinding((ConstraintLayout) view, titleText, durationText, thumbnailView);
                        return;
                    }
                }
            }
            // id is advanced before each lookup, so it names the first view that was not found.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
