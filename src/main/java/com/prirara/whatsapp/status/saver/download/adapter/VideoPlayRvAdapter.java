/*
 * Shows a row of video thumbnails from a list of path strings and marks one of them as selected.
 * onCreateViewHolder inflates item_rv_video_play into a VideoViewHolder. onBindViewHolder loads
 * the thumbnail with Glide, sets the selected state from selectedPosition, records the holder in
 * holders and attaches a VideoPlayItemClickListener carrying the adapter, position and path.
 * selectedPosition and holders are public, and the selected state is only applied during a bind,
 * so a change to selectedPosition shows once the affected rows are rebound.
 */
package com.prirara.whatsapp.status.saver.download.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.databinding.ItemRvVideoPlayBinding;
import com.prirara.whatsapp.status.saver.download.ui.view.CircleImageView;

import app.adapter.listeners.VideoPlayItemClickListener;

import java.util.List;

/**
 * 视频播放，点击小视频适配器
 */
public class VideoPlayRvAdapter extends RecyclerView.Adapter {
    /**
     * -1 matches no position, so no row is selected until this is set.
     */
    public int selectedPosition = -1;
    public List<String> paths;
    public Context      context;
    /**
     * Each bind stores the holder under its position, replacing any earlier entry for that
     * position.
     */
    public ArrayMap<Integer, VideoViewHolder> holders = new ArrayMap<>();

    public VideoPlayRvAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @NonNull
    public VideoViewHolder createViewHolder(@NonNull ViewGroup parent) {
        // The inflated view is not attached to parent; RecyclerView attaches it.
        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_video_play, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list reads as empty rather than throwing.
        if (paths == null) return 0;
        return paths.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder videoViewHolder = ((VideoViewHolder) holder);
        String path = paths.get(position);
        // A null path skips the whole bind: the holder is not recorded, no image is loaded and no
        // listener is set.
        if (path != null) {
            holders.put(position, videoViewHolder);

            // From API 30 (R) on, Glide gets the path parsed as a Uri; on older releases it gets
            // the raw string.
            Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R?Uri.parse(path):null;
            Glide.with(context)
                    .load(uri == null?path:uri)
                    .into(videoViewHolder.binding.imageVideoPlay);

            // Only the row whose position equals selectedPosition is selected, so with -1 every
            // bound row is cleared.
            videoViewHolder.binding.video.setSelected(selectedPosition == position);

            // A new listener is set on each bind, so the position and path it carries match the
            // row now shown.
            videoViewHolder.itemView.setOnClickListener(new VideoPlayItemClickListener(VideoPlayRvAdapter.this,position,path));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public ItemRvVideoPlayBinding binding;

        public VideoViewHolder(@NonNull View view) {
            super(view);
            // Look up the bound views, failing with the name of the first missing id
            int id = R.id.segment_overlay;
            View overlayView = view.findViewById(R.id.segment_overlay);
            if (overlayView != null) {
                id = R.id.video_cover;
                CircleImageView thumbnailView = (CircleImageView) view.findViewById(R.id.video_cover);
                if (thumbnailView != null) {
                    // The root view is cast to ConstraintLayout, so the layout root must be one or
                    // this throws ClassCastException.
                    binding = new ItemRvVideoPlayBinding((ConstraintLayout) view, overlayView, thumbnailView);
                    butterknife.ButterKnife.bind(this, view);
                    return;
                }
            }
            // id is updated before each lookup, so here it names the view whose lookup returned
            // null.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onSelected(int position, String path);
    }
}
