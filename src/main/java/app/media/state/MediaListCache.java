/*
 * Static cache of the media file list and a count, with both writes guarded by one shared lock.
 */
package app.media.state;

import com.prirara.whatsapp.status.saver.download.bean.MediaFile;

import java.util.ArrayList;
import java.util.List;

public class MediaListCache {
   public static int count;
   public static final Object lock = new Object();
   public static List<MediaFile> mediaFiles = new ArrayList<>();

   public static void setCount(int count) {
      synchronized (lock) {
         MediaListCache.count = count;
      }
   }

   public static void setMediaFiles(List<MediaFile> list) {
      Object lock = MediaListCache.lock;
      synchronized (lock) {
         synchronized (lock) {
            mediaFiles.clear();
         }
         // addAll still runs while the lock is held, so other holders of the lock never see the
         // list between clear and refill; a null list throws only after the old contents are
         // cleared.
         mediaFiles.addAll(list);
      }
   }
}
