/*
 * Shows media files grouped under date headers in a tree adapter. MediaHeadEntity nodes get view
 * type 100 and the header layout, MediaFile nodes get type 200 and the file layout, and
 * getItemType routes each node to its provider. Files are added, removed and updated in the
 * flattened data list, and removal drops headers left with no children. Selected files are kept in
 * selectedFiles, and notifySelectChanged announces each change to EventBus and to the optional
 * listener, while selectMode hides each file's open button.
 */
package com.prirara.whatsapp.status.saver.download.adapter;

import android.net.Uri;
import android.os.Build;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.bean.MediaFile;
import com.prirara.whatsapp.status.saver.download.bean.MediaHeadEntity;
import com.prirara.whatsapp.status.saver.download.bean.MediaSelect;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;

import lib.common.app.kit.widget.NoOpTouchListener;
import com.bumptech.glide.Glide;
import app.adapter.listeners.MediaFileOpenListener;
import app.util.FileTypes;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class BaseRecyclerMediaAdapter extends BaseNodeAdapter {
    public boolean selectMode;
    /**
     * Receives the selected count and whether every file in the data list is selected; it may be
     * null.
     */
    public OnSelectChangedListener selectChangedListener;
    public List<MediaFile> selectedFiles;

    public interface OnSelectChangedListener {
        void onSelectChanged(int selectedCount, boolean allSelected);
    }

    public class HeaderProvider extends BaseNodeProvider {
        @Override
        public int getItemViewType() {
            // Must match the value getItemType returns for MediaHeadEntity, or headers find no
            // provider.
            return 100;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_media_date;
        }

        public HeaderProvider() {
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
            baseViewHolder.setText(R.id.main_tv_date, ((MediaHeadEntity) baseNode).date);
        }
    }

    public BaseRecyclerMediaAdapter(@NonNull List<BaseNode> list) {
        super(list);
        addItemProvider(new HeaderProvider());
        addItemProvider(new ContentProvider());
        this.selectedFiles = new ArrayList<>();
    }

    public class ContentProvider extends BaseNodeProvider {
        @Override
        public int getItemViewType() {
            return 200;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_media_file;
        }

        public ContentProvider() {
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
            // Delegating to the outer adapter lets subclasses change file rows by overriding
            // convertMediaItem.
            BaseRecyclerMediaAdapter.this.convertMediaItem(baseViewHolder, (MediaFile) baseNode);
        }
    }

    public void convertMediaItem(@NonNull BaseViewHolder baseViewHolder, @NonNull MediaFile mediaFile) {
        // In select mode the open button is removed from the layout, though its click listener is
        // still set on every bind.
        baseViewHolder.setGone(R.id.main_iv_open, this.selectMode);
        baseViewHolder.getView(R.id.main_iv_open).setOnClickListener(new MediaFileOpenListener(this, mediaFile));
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.main_iv_thumb);
        // Three square thumbnails per row
        int windowWidth = (int) ((DateHelper.getDisplayWidth(getContext()) - DateHelper.dpToPxContext(getContext(), 8.0f)) / 3.0f);
        // Width and height get the same value; for a display width of 1080 and 22 for the 8 dp
        // margin, (1080 - 22) / 3 = 352.67, truncated to 352.
        imageView.getLayoutParams().width = windowWidth;
        imageView.getLayoutParams().height = windowWidth;
        // From API 30 the path string is parsed into a Uri before loading; earlier versions load
        // the string itself.
        Glide.with(getContext()).load(Build.VERSION.SDK_INT >= 30 ? Uri.parse(mediaFile.getPathOrUri()) : mediaFile.getPathOrUri()).into(imageView);
        String duration = "";
        // A negative duration leaves the text empty. For 3725000 ms, 3725 s gives 1 h, 2 min and 5
        // s, shown as "01:02:05"; 65000 ms has zero hours and shows "01:05".
        if (mediaFile.getDuration() >= 0) {
            long durationInSeconds = (long) (mediaFile.getDuration() / 1000.0f);
            long hours = durationInSeconds / 3600;
            long minutes = (durationInSeconds % 3600) / 60;
            long seconds = durationInSeconds % 60;
            if (hours == 0) {
                duration = String.format(Locale.getDefault(), "%02d:%02d", Long.valueOf(minutes), Long.valueOf(seconds));
            } else {
                duration = String.format(Locale.getDefault(), "%02d:%02d:%02d", Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds));
            }
        }
        baseViewHolder.setText(R.id.main_tv_duration, duration);
        String[] imageExtensions = FileTypes.IMAGE_EXTENSIONS;
        // The duration view is shown only when the MIME type contains "video".
        baseViewHolder.setVisible(R.id.main_tv_duration, mediaFile.getMimeType().contains("video"));
        baseViewHolder.itemView.setOnTouchListener(new NoOpTouchListener());
    }

    public void addFile(MediaFile mediaFile) {
        if (getData().indexOf(mediaFile) == -1) {
            MediaHeadEntity mediaHeadEntity = new MediaHeadEntity(new ArrayList<>(), mediaFile.getModifyTime());
            // The header is looked up with a throwaway entity built from the modify time, so
            // matching depends on MediaHeadEntity's equals; a new header goes to the top of the
            // list.
            int indexOf = getData().indexOf(mediaHeadEntity);
            if (indexOf == -1) {
                getData().add(0, mediaHeadEntity);
            } else {
                mediaHeadEntity = (MediaHeadEntity) getData().get(indexOf);
            }
            mediaHeadEntity.addSubItem(0, mediaFile);
            // Collapsing and re-expanding the header rebuilds its flattened children in the data
            // list so the new first child appears there.
            collapse(getData().indexOf(mediaHeadEntity), false, false);
            expand(getData().indexOf(mediaHeadEntity), false, false);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemType(@NonNull List<? extends BaseNode> list, int i) {
        BaseNode baseNode = list.get(i);
        if (baseNode instanceof MediaHeadEntity) {
            return 100;
        }
        if (baseNode instanceof MediaFile) {
            return 200;
        }
        return -1;
    }

    public void clearSelection() {
        this.selectedFiles.clear();
        notifyDataSetChanged();
        notifySelectChanged();
    }

    public final void removeFile(MediaFile mediaFile, boolean refresh) {
        MediaHeadEntity header;
        int childIndex;
        // The flat position is captured first because the fallback below reports the removal at
        // it.
        int position = getData().indexOf(mediaFile);
        Iterator<BaseNode> iterator = getData().iterator();
        // Scans headers in order for the first one whose child list contains the file; if none
        // does, header stays null and nothing is removed or notified.
        while (true) {
            if (!iterator.hasNext()) {
                childIndex = -1;
                header = null;
                break;
            }
            BaseNode baseNode = iterator.next();
            if (baseNode instanceof MediaHeadEntity) {
                MediaHeadEntity entity = (MediaHeadEntity) baseNode;
                List<BaseNode> childNode = entity.getChildNode();
                if (childNode != null && !childNode.isEmpty()) {
                    childIndex = childNode.indexOf(mediaFile);
                    if (childIndex != -1) {
                        header = entity;
                        break;
                    }
                }
            }
        }
        if (header != null && childIndex != -1) {
            try {
                // If nodeRemoveData throws IndexOutOfBoundsException, the fallback removes the
                // file from the header's child list directly and reports a one-row removal at the
                // earlier flat position.
                nodeRemoveData(header, childIndex);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                List<BaseNode> childNode = header.getChildNode();
                if (childNode != null && !childNode.isEmpty()) {
                    childNode.remove(mediaFile);
                }
                notifyItemRangeRemoved(position, 1);
            }
            // Drop headers that no longer have any files
            Iterator<BaseNode> headerIterator = getData().iterator();
            while (headerIterator.hasNext()) {
                BaseNode node = headerIterator.next();
                if (node instanceof MediaHeadEntity) {
                    List<BaseNode> childNode = ((MediaHeadEntity) node).getChildNode();
                    if (childNode == null || childNode.isEmpty()) {
                        // Empty headers are removed from the data list without a notification of
                        // their own, so a caller passing refresh as false must refresh the view
                        // itself.
                        headerIterator.remove();
                    }
                }
            }
            if (refresh) {
                notifyDataSetChanged();
            }
        }
    }

    public int findHeaderPosition(MediaFile mediaFile) {
        // Walks backwards from the file's flat index to the nearest header. For [header, fileA,
        // fileB], fileB at index 2 checks index 1 and then returns 0; an absent file starts from
        // -1 and returns -1.
        int i = getData().indexOf(mediaFile);
        while (true) {
            i--;
            if (i <= -1) {
                return -1;
            }
            BaseNode baseNode = getData().get(i);
            if (baseNode instanceof MediaHeadEntity) {
                return i;
            }
        }
    }

    /**
     * Collects MediaFile nodes from the flat data list in display order; notifySelectChanged
     * compares the selection against this count.
     */
    public List<MediaFile> getMediaFiles() {
        ArrayList<MediaFile> mediaFiles = new ArrayList<>();
        for (BaseNode baseNode : getData()) {
            if (baseNode instanceof MediaFile) {
                mediaFiles.add((MediaFile) baseNode);
            }
        }
        return mediaFiles;
    }

    public List<MediaFile> getSelectedFiles() {
        // The field is public and can be set to null from outside, so it is recreated empty when
        // needed.
        if (this.selectedFiles == null) {
            this.selectedFiles = new ArrayList<>();
        }
        return this.selectedFiles;
    }

    public final void notifySelectChanged() {
        // The EventBus post happens before the listener call. allSelected is true only when the
        // selection is non-empty and at least as large as the file count: 3 of 3 gives true, 0 of
        // 0 gives false.
        EventBus.getDefault().post(new MediaSelect(this.selectedFiles));
        OnSelectChangedListener onSelectChangedListener = this.selectChangedListener;
        if (onSelectChangedListener != null) {
            onSelectChangedListener.onSelectChanged(this.selectedFiles.size(), !this.selectedFiles.isEmpty() && this.selectedFiles.size() >= getMediaFiles().size());
        }
    }

    public void selectFile(MediaFile mediaFile) {
        // A file already selected (by equals) is not added again and triggers no notification;
        // rows are not rebound here.
        if (!this.selectedFiles.contains(mediaFile)) {
            this.selectedFiles.add(mediaFile);
            notifySelectChanged();
        }
    }

    public void updateFile(MediaFile mediaFile) {
        int i = getData().indexOf(mediaFile);
        if (i != -1) {
            // Only the downloaded flag is copied onto the stored instance found by equals, and
            // other fields of the argument are not applied; an absent file causes no refresh.
            BaseNode baseNode = getData().get(i);
            MediaFile existingFile = baseNode instanceof MediaFile ? (MediaFile) baseNode : null;
            if (existingFile != null) {
                existingFile.setDownloaded(mediaFile.isDownloaded());
            }
            notifyDataSetChanged();
        }
    }
}
