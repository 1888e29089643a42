/*
 * Comparator that puts File objects in descending order of modification time, so the newest file
 * comes first.
 */
package app.media.callbacks;

import java.io.File;
import java.util.Comparator;

public final class FileTimeDescSorter implements Comparator {
   public static final FileTimeDescSorter INSTANCE = new FileTimeDescSorter();

   @Override
   public final int compare(Object first, Object second) {
      File file = (File) first;
      // For example, a first file at 100 and a second at 200 compare as positive, so the second
      // file sorts first.
      return Long.compare(((File) second).lastModified(), file.lastModified());
   }
}
