/*
 * Stateless comparator that orders MediaFile objects by modify time. One shared INSTANCE is used,
 * since it holds no state.
 */
package app.fragment.callback;

import com.prirara.whatsapp.status.saver.download.bean.MediaFile;

import java.util.Comparator;

public final class ModifyTimeComparator implements Comparator {

    public static final ModifyTimeComparator INSTANCE = new ModifyTimeComparator();

    // Newest first
    @Override
    public final int compare(Object mediaFile, Object mediaFile2) {
        MediaFile file = (MediaFile) mediaFile;
        MediaFile otherFile = (MediaFile) mediaFile2;
        // The arguments are swapped, so times 200 and 100 give a negative result and the 200 file
        // sorts first. Long.compare avoids the overflow that subtraction could cause.
        return Long.compare(otherFile.getModifyTime(), file.getModifyTime());
    }
}
