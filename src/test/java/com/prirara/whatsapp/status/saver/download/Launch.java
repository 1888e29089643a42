package com.prirara.whatsapp.status.saver.download;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the program in its host, Robolectric: the Application named in the manifest (MyApp) is
 * created, then the launcher activity named in the manifest; each screen the app goes on to by
 * itself is started in turn. Prints the screens reached. Not part of the test run:
 * {@code mvn -q test -Dtest=Launch}.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application created: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = start(intent);
        for (int i = 0; i < 4; i++) {
            // The app's own waits run on the wall clock: give each screen up to 15 s.
            Intent next = null;
            long end = System.currentTimeMillis() + 15_000;
            while (next == null && System.currentTimeMillis() < end) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(activity).getNextStartedActivity();
            }
            if (next == null || next.getComponent() == null
                    || !next.getComponent().getPackageName().equals(app.getPackageName())) {
                break;
            }
            activity = start(next);
        }
        System.out.println("Screen reached: " + activity.getClass().getName());
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        System.out.println("Started " + cls.getName() + (activity.isFinishing() ? " (finishing)" : " (resumed)"));
        return activity;
    }
}
