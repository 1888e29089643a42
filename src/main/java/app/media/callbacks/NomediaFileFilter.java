/*
 * Applies the same test as HwbkNomediaFileFilter: a file must pass FileTypes.isMediaFile, must not
 * be named .nomedia and must not end in .hwbk.
 */
package app.media.callbacks;

import android.text.TextUtils;

import app.util.FileTypes;

import java.io.File;
import java.io.FileFilter;

public final class NomediaFileFilter implements FileFilter {
   public static final NomediaFileFilter INSTANCE = new NomediaFileFilter();

   @Override
   public final boolean accept(File file) {
      return FileTypes.isMediaFile(file) && !TextUtils.equals(file.getName(), ".nomedia")
            && !file.getName().endsWith(".hwbk");
   }
}
