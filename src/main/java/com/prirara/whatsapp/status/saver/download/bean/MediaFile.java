/*
 * Describes one media item as a node for BaseRecyclerViewAdapterHelper's node lists: a fixed path
 * or URI string plus a mutable duration, name, MIME type, modification time, size and two flags.
 * As a leaf it reports item type 200 and no children, while MediaHeadEntity heads report 100,
 * which lets an adapter tell the two apart. Equality and hashing use only duration, name, MIME
 * type and size.
 */
package com.prirara.whatsapp.status.saver.download.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;
import java.util.Objects;

public class MediaFile extends BaseExpandNode implements MultiItemEntity {
    private long duration;
    /**
     * The only final field: it is set by the constructor and cannot change afterwards.
     */
    private final String pathOrUri;
    private String     name;
    private String     mimeType;
    /**
     * -1 until setModifyTime is called, while size starts at 0.
     */
    private long       modifyTime = -1;
    private long       size       = 0;

    private boolean isCacheFile = false;

    private boolean isDownloaded = false;

    public MediaFile(String pathOrUri) {
        this.pathOrUri = pathOrUri;
    }

    public long getDuration() {
        return duration;
    }

    public String getMimeType() {
        return mimeType;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public String getName() {
        return name;
    }

    /**
     * path or uri
     *
     * @return path or uri
     */
    public String getPathOrUri() {
        return pathOrUri;
    }

    public long getSize() {
        return size;
    }

    public boolean isCacheFile() {
        return isCacheFile;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setCacheFile(boolean cacheFile) {
        isCacheFile = cacheFile;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @NonNull
    @Override
    public String toString() {
        return "MediaFile{" +
                "duration=" + duration +
                ", pathOrUri='" + pathOrUri + '\'' +
                ", name='" + name + '\'' +
                ", mimeType='" + mimeType + '\'' +
                ", modifyTime=" + modifyTime +
                ", size=" + size +
                '}';
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MediaFile mediaFile = (MediaFile) o;
        // Files with different pathOrUri still compare equal when duration, size, name and MIME
        // type match; modifyTime and both flags are ignored as well.
        return duration == mediaFile.duration && size == mediaFile.size && Objects.equals(name, mediaFile.name) && Objects.equals(mimeType, mediaFile.mimeType);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal files share a hash code.
        return Objects.hash(duration, name, mimeType, size);
    }

    @Override
    public int getItemType() {
        // Every file reports 200, which keeps files apart from heads of type 100.
        return 200;
    }

    @Override
    public @Nullable List<BaseNode> getChildNode() {
        // null marks a leaf with no child nodes.
        return null;
    }
}
