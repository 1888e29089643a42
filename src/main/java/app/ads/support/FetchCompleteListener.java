/*
 * Handles the Remote Config fetch started in BaseApplication.onCreate by storing 1 or 2 in
 * fetchResult for success or failure. It then runs each StartupTask that is in the list at that
 * moment. On success each task runs only after its own activate() call completes, whether or not
 * activation succeeds; on failure tasks run at once with the active values unchanged.
 */
package app.ads.support;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import ads.core.ByteStrings;

public class FetchCompleteListener implements OnCompleteListener<Void> {
    public final BaseApplication app;
    public FetchCompleteListener(BaseApplication app) {
        this.app = app;
    }
    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            app.fetchResult = 1;
        } else {
            app.fetchResult = 2;
        }
        for (final BaseApplication.StartupTask startupTask : app.startupTasks) {
            if (task.isSuccessful()) {
                ByteStrings.xorDecode(new byte[]{}, new byte[]{});
                FirebaseRemoteConfig.getInstance().activate().addOnCompleteListener(activated -> startupTask.execute());
            } else {
                startupTask.execute();
            }
        }
    }

}
