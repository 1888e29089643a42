/*
 * Handles the URI returned when the home screen asks for a media folder. A null result, or a URI
 * outside Android/media, is logged as a refusal. An accepted URI gets a persisted permission,
 * starts MediaCenter monitoring and marks the permission as granted on the activity.
 */
package app.ui.listeners;

import com.app.sdk.common.analytics.AnalyticsHelper;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.prirara.whatsapp.status.saver.download.media.MediaCenter;
import com.prirara.whatsapp.status.saver.download.model.helper.PermissionHelper;
import com.prirara.whatsapp.status.saver.download.ui.activity.HomeActivity;

public final class StoragePermissionResultCallback implements ActivityResultCallback<Uri> {
   public final HomeActivity activity;

   public StoragePermissionResultCallback(HomeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onActivityResult(Uri result) {
      HomeActivity activity = this.activity;
      Uri uri = (Uri) result;
      if (uri == null) {
         AnalyticsHelper.logEventWithLabel("path_permission", "no");
      } else {
         String uriString = uri.toString();
         // Only a tree under Android/media is accepted
         if (uriString.contains("Android%2Fmedia")) {
            // The grant is persisted before monitoring starts and before the activity state
            // changes.
            activity.getContentResolver().takePersistableUriPermission(uri, 3);
            AnalyticsHelper.logEventWithLabel("path_permission", "allow");
            // finish_all_permission is logged only when both permission checks pass.
            if (PermissionHelper.hasStoragePermission() && PermissionHelper.hasMediaFolderPermission()) {
               AnalyticsHelper.logEvent("finish_all_permission");
            }
            MediaCenter.INSTANCE.startMonitoring();
            activity.updateMediaPermissionState(true);
         } else {
            AnalyticsHelper.logEventWithLabel("path_permission", "no");
            // After a refusal the activity is still told to refresh through onMediaUpdate.
            activity.onMediaUpdate();
         }
      }
   }
}
