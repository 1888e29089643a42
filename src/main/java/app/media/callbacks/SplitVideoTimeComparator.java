/*
 * Orders SplitVideoBean items newest first by timeStamp; if either item is null the pair compares
 * equal, and a stable sort keeps their order.
 */
package app.media.callbacks;

import com.prirara.whatsapp.status.saver.download.bean.SplitVideoBean;

import java.util.Comparator;

public class SplitVideoTimeComparator implements Comparator {
   @Override
   public int compare(Object first, Object second) {
      SplitVideoBean bean = (SplitVideoBean) first;
      SplitVideoBean otherBean = (SplitVideoBean) second;
      return bean != null && otherBean != null ? Long.compare(otherBean.timeStamp, bean.timeStamp) : 0;
   }
}
