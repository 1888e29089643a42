/*
 * Comparator that orders File objects newest first by their last-modified time.
 */
package app.media.callbacks;

import java.io.File;
import java.util.Comparator;

public final class FileTimeDescComparator implements Comparator {
   public static final FileTimeDescComparator INSTANCE = new FileTimeDescComparator();

   @Override
   public final int compare(Object first, Object second) {
      File file = (File) first;
      // The arguments are swapped, so times 200 for the second file and 100 for the first return a
      // positive value, and the older file sorts later.
      return Long.compare(((File) second).lastModified(), file.lastModified());
   }
}
