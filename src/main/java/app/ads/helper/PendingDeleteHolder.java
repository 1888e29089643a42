/*
 * Keeps process-wide lists of media files. It turns the pending-delete list into a message for
 * deleting saved files, or into nothing when that list is empty.
 */
package app.ads.helper;

import com.prirara.whatsapp.status.saver.download.bean.MediaFile;
import com.prirara.whatsapp.status.saver.download.bean.MsgBean;

import java.util.ArrayList;

public class PendingDeleteHolder {
    public static ArrayList<MediaFile> pendingDeleteFiles = new ArrayList<>();
    public static ArrayList<MediaFile> selectedFiles = new ArrayList<>();

    public static MsgBean buildDeleteMessage() {
        // Callers must handle null, which is returned whenever no files are pending.
        if (pendingDeleteFiles.size() == 0) {
            return null;
        }
        return new MsgBean("DELETE_SAVED_FILES", pendingDeleteFiles);
    }
}
