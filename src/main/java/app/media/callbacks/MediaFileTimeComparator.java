/*
 * Orders tree nodes newest first by MediaFile modify time, and treats any pair with a null node as
 * equal.
 */
package app.media.callbacks;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.prirara.whatsapp.status.saver.download.bean.MediaFile;

import java.util.Comparator;

public class MediaFileTimeComparator implements Comparator {
   @Override
   public int compare(Object first, Object second) {
      BaseNode node = (BaseNode) first;
      BaseNode otherNode = (BaseNode) second;
      // Each non-null node must be a MediaFile, or the cast throws ClassCastException.
      return node != null && otherNode != null
            ? Long.compare(((MediaFile) otherNode).getModifyTime(), ((MediaFile) node).getModifyTime()) : 0;
   }
}
