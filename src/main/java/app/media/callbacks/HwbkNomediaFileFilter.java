/*
 * Accepts only files that FileTypes.isMediaFile approves, and rejects any file named exactly
 * .nomedia or ending in .hwbk; the single INSTANCE holds no state.
 */
package app.media.callbacks;

import android.text.TextUtils;

import app.util.FileTypes;

import java.io.File;
import java.io.FileFilter;

public final class HwbkNomediaFileFilter implements FileFilter {
   public static final HwbkNomediaFileFilter INSTANCE = new HwbkNomediaFileFilter();

   @Override
   public final boolean accept(File file) {
      return FileTypes.isMediaFile(file) && !TextUtils.equals(file.getName(), ".nomedia")
            && !file.getName().endsWith(".hwbk");
   }
}
