package com.prirara.whatsapp.status.saver.download.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.prirara.whatsapp.status.saver.download.bean.MediaFile;
import com.prirara.whatsapp.status.saver.download.ui.fragment.BaseMediaFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Shared set-up of the main-screen tests: the system providers the app reads and writes through
 * (test doubles), the folder grant, status files placed where each app keeps them, starting screens,
 * and waiting for the app's background loads.
 */
public final class StatusFixture {
    public static final String WA_STATUSES = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
    static final String MEDIA_TREE = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia";

    private StatusFixture() {
    }

    /** The providers, and the Android/media tree grant the user gives in the folder picker. */
    public static void setUpStorage() {
        StatusFolderProvider.install();
        MediaStoreProvider.install();
        RuntimeEnvironment.getApplication().getContentResolver().takePersistableUriPermission(Uri.parse(MEDIA_TREE),
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    /** Writes files (content = name, newest first) into a folder below external storage. */
    public static File place(String folder, String... names) throws IOException {
        File dir = external(folder);
        dir.mkdirs();
        long time = System.currentTimeMillis();
        for (String name : names) {
            File file = new File(dir, name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(name.getBytes());
            }
            file.setLastModified(time -= 60_000);
        }
        return dir;
    }

    public static File external(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    public static List<String> names(BaseMediaFragment fragment) {
        List<String> names = new ArrayList<>();
        for (MediaFile file : fragment.adapter.getMediaFiles()) {
            names.add(file.getName());
        }
        return names;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<?> type = Class.forName(intent.getComponent().getClassName());
            return (T) Robolectric.buildActivity((Class<T>) type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The main screen, as the splash starts it after the first run. */
    public static MainActivity openMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper until the condition holds (background loads post to it). */
    public static void waitUntil(BooleanSupplier condition) {
        waitUntil(condition, 10_000);
    }

    public static void waitUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not reached");
    }

    /** Lets background work and the main looper settle. */
    public static void settle() {
        long end = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > end);
    }
}
