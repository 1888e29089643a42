/*
 * Prepares and starts a video split. It chooses and creates an output folder named after the click
 * time, works out how many segments the video needs, and marks each one as not done. It then fills
 * the split bean and starts segment 0, from 0 to segmentDurationMs; only that first segment is
 * started here.
 */
package app.fragment.callback;

import app.util.BuildVersion;
import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.ui.fragment.SplitFragment;
import h.d.utils.MessageHelper;

import java.io.File;
import java.util.Objects;

public final class SplitStarter implements Runnable {
    public final SplitFragment splitFragment;

    public SplitStarter(SplitFragment splitFragment) {
        this.splitFragment = splitFragment;
    }

    @Override
    public final void run() {
        SplitFragment splitFragment = this.splitFragment;
        Objects.requireNonNull(splitFragment);
        if (BuildVersion.isAndroid11OrLater()) {
            // On Android 11 or later the folder is under the app's private files directory;
            // otherwise it is under MyApp.splitVideoPath. Both end with the click time and a
            // separator.
            splitFragment.outputPrefix = MessageHelper.appendLongString(new StringBuilder().append(splitFragment.getContext().getFilesDir().getAbsolutePath()).append(File.separator), splitFragment.clickTimeMs, File.separator);
        } else {
            splitFragment.outputPrefix = MyApp.splitVideoPath + splitFragment.clickTimeMs + File.separator;
        }
        File file = new File(splitFragment.outputPrefix);
        if (!file.exists()) {
            file.mkdirs();
        }
        // This is the ceiling of total time over segment length: 61000 ms with 30000 ms segments
        // gives 2 + 1 = 3.
        splitFragment.segmentCount = (int) (splitFragment.totalTimeMs / splitFragment.segmentDurationMs) + (splitFragment.totalTimeMs % splitFragment.segmentDurationMs == 0 ? 0 : 1);
        // A last piece under 500 ms is dropped: 60400 ms with 30000 ms segments first gives 3, but
        // 60400 - 60000 = 400 < 500, so the count becomes 2.
        if (splitFragment.totalTimeMs - (splitFragment.segmentCount - 1) * splitFragment.segmentDurationMs < 500) {
            splitFragment.segmentCount--;
        }
        for (int i = 0; i < splitFragment.segmentCount; i++) {
            splitFragment.segmentDone.put(i, false);
        }
        splitFragment.splitBean.fileName = splitFragment.getVideoName(splitFragment.videoResult);
        splitFragment.splitBean.num = splitFragment.segmentCount;
        splitFragment.splitBean.relative = splitFragment.outputPrefix;
        splitFragment.splitBean.timeStamp = splitFragment.clickTimeMs;

        StringBuilder sb = new StringBuilder();
        sb.append(splitFragment.outputPrefix);
        sb.append(splitFragment.getVideoName(splitFragment.videoResult));
        sb.append("_seg_");
        sb.append(0);
        sb.append(".mp4");

        // The first path is recorded in outputPaths before splitting starts, so later steps such
        // as SplitMigrator find it in that list.
        splitFragment.outputPaths.add(sb.toString());
        // 音视频分割
        splitFragment.splitSegment(splitFragment.videoResult, sb.toString(), 0L, splitFragment.segmentDurationMs);
    }
}
