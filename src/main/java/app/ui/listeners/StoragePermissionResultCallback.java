package app.ui.listeners;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.prirara.whatsapp.status.saver.download.media.MediaCenter;
import com.prirara.whatsapp.status.saver.download.model.helper.PermissionHelper;
import com.prirara.whatsapp.status.saver.download.ui.activity.HomeActivity;

/**
 * Handles the folder picked for media access and accepts it only when it lies under Android/media.
 */
public final class StoragePermissionResultCallback implements ActivityResultCallback {
   public final HomeActivity activity;

   public StoragePermissionResultCallback(HomeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onActivityResult(Object result) {
      HomeActivity activity = this.activity;
      Uri uri = (Uri) result;
      // A null result means no folder was picked, which counts as a refusal.
      if (uri == null) {
         h.u.a.a.d.a.d("path_permission", "no");
      } else {
         String message = "checkWAPermission uri: " + uri;
         String uriString = uri.toString();
         // Only a tree under Android/media is accepted
         if (b.r0.h_2.h(uriString, "Android%2Fmedia", false, 2)) {
            // Keeps the grant past a restart. It is taken before reload so MediaCenter can read
            // the folder.
            activity.getContentResolver().takePersistableUriPermission(uri, 3);
            h.u.a.a.d.a.d("path_permission", "allow");
            if (PermissionHelper.hasStoragePermission() && PermissionHelper.hasMediaPathPermission()) {
               h.u.a.a.d.a.c("finish_all_permission");
            }
            MediaCenter.instance.reload();
            activity.onPermissionGranted(true);
         } else {
            h.u.a.a.d.a.d("path_permission", "no");
            activity.onWrongFolderSelected();
         }
      }
   }
}
