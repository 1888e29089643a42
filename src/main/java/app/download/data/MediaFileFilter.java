/*
 * Filters directory listings down to regular media files whose modification time is at or after a
 * cutoff held by MediaCenter.
 */
package app.download.data;

import android.text.TextUtils;

import com.prirara.whatsapp.status.saver.download.media.MediaCenter;

import java.io.File;
import java.io.FileFilter;

public final class MediaFileFilter implements FileFilter {

    public static final MediaFileFilter instance = new MediaFileFilter();

    // Rejects .nomedia, ".hwbk" entries, directories and files older than MediaCenter's cutoff
    @Override
    public final boolean accept(File file) {
        MediaCenter mediaCenter = MediaCenter.INSTANCE;
        file.getAbsolutePath();
        // The cutoff is read on every call, so changing it affects later listings. A file whose
        // time equals the cutoff passes, and a missing file reports lastModified 0.
        return !TextUtils.equals(file.getName(), ".nomedia") && !file.getName().endsWith(".hwbk") && !file.isDirectory() && file.lastModified() >= MediaCenter.minModifiedTime;
    }
}
