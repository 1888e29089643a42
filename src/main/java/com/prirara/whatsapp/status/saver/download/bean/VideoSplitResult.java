/*
 * Holds a duration in milliseconds, a path and a Uri; the constructor does not set displayName, so
 * it stays null until assigned.
 */
package com.prirara.whatsapp.status.saver.download.bean;

import android.net.Uri;

public class VideoSplitResult {
    public long durationMs;
    public String path;
    public Uri uri;
    public String displayName;

    public VideoSplitResult(long durationMs, String path, Uri uri) {
        this.durationMs = durationMs;
        this.path = path;
        this.uri = uri;
    }
}
