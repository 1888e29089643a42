/*
 * Describes a video split into segments: a file name, a number, a relative string, a timestamp and
 * the list of segment paths. It is Serializable, and it compares and hashes by relative alone.
 */
package com.prirara.whatsapp.status.saver.download.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class SplitVideoBean implements Serializable {
    public String fileName;
    /**
     * Stored apart from segmentList, and the split-video list shows segmentList.size() rather than
     * this value.
     */
    public int num;
    public String relative;
    /**
     * 0 until assigned; neither constructor sets relative or timeStamp.
     */
    public long timeStamp = 0;
    public List<String> segmentList;

    public SplitVideoBean(String fileName, int num, List<String> segmentList) {
        this.fileName = fileName;
        this.num = num;
        this.segmentList = segmentList;
    }

    public SplitVideoBean() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SplitVideoBean that = (SplitVideoBean) o;
        // Only relative counts: beans with different segment lists are equal when relative
        // matches, including when both are null.
        return Objects.equals(relative, that.relative);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(relative);
    }

    @NonNull
    @Override
    public String toString() {
        return "SplitVideoBean{" +
                "fileName='" + fileName + '\'' +
                ", num=" + num +
                ", relative='" + relative + '\'' +
                ", timeStamp=" + timeStamp +
                ", segmentList=" + segmentList +
                '}';
    }
}
