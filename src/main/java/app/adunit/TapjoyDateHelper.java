/*
 * Static helpers that run on state shared through the static import: logThreshold, debugMode and
 * debugEnabled. setDebugMode records the mode, and then setLoggingLevel turns that mode into
 * logThreshold, which logError reads to decide whether an error is printed. The remaining helpers
 * stand alone: they pass the activity on, create a placement under the w.a monitor, check and wrap
 * lists, map an index to an h3 entry, and read a whole file into a string.
 */
package app.adunit;

import static com.prirara.whatsapp.status.saver.download.model.helper.DateHelper.*;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tapjoy.TJPlacement;

import app.data.io.b0;
import app.data.io.b2;
import app.data.io.d9;
import app.data.io.h3;
import app.data.io.i6;
import app.data.io.l;
import app.data.io.t1;
import app.data.io.u6;
import app.data.io.x4;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.Buffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;

/**
 * The Tapjoy / Wire helpers that stood in DateHelper. Nothing calls them but the Tapjoy internals
 * (app.adunit, app.data.io), and the classes they use (b0, n0, w, d9, x4, ...) are not in the tree,
 * so they are kept here, out of the build.
 */
public class TapjoyDateHelper {

    public static void setCurrentActivity(Activity activity) {
        if (activity != null) {
            b0.a.a(activity);
        } else {
            // A null activity is never passed on. It only produces an integration error log.
            logError("", new n0(n0.a.INTEGRATION_ERROR, "Cannot set activity to NULL"));
        }
    }

    public static TJPlacement createPlacement(String placementName, v listener) {
        // Placement creation is serialized on the w.a monitor.
        synchronized (w.a) {
            n_2 corePlacement = w.b(placementName, "", "", false, false);
            return new TJPlacement(corePlacement, listener);
        }
    }

    public static void reportInternalError(String str, String str2) {
        logError(str, new n0(n0.a.INTERNAL_ERROR, str2));
    }

    public static void logError(String str, n0 errors) {

        // Errors print at Log.ERROR (6). Internal errors print only while logThreshold is
        // Log.VERBOSE (2), which only the "internal" level sets.
        if (logThreshold == 2 || errors.a != n0.a.INTERNAL_ERROR) {
            logWithLevel(str, errors.toString(), 6);
        }
    }

    /**
     * A null list throws "name == null", so "tags" gives "tags == null". A d9 is unwrapped to its
     * c. The empty-list singleton and a u6 come back as they are; any other list is wrapped in a
     * new u6, which must hold no null.
     */
    public static List checkNotNullList(String str, AbstractList list) {
        List result = list;
        if (list == null) {
            throw new NullPointerException(str.concat(" == null"));
        }
        if (list instanceof d9) {
            result = ((d9) list).c;
        }
        if (result == Collections.emptyList() || (result instanceof u6)) {
            return result;
        }
        List u6Var = new u6(result);
        if (u6Var.contains(null)) {
            throw new IllegalArgumentException(str.concat(".contains(null)"));
        }
        return u6Var;
    }

    public static d9 createEmptyList() {
        return new d9(Collections.emptyList());
    }

    public static final h3 mapIndexToEntry(int i) {
        if (i == 0) {
            // `throw null` raises a NullPointerException, so 0 is rejected.
            throw null;
        }
        // Inputs 1 to 4 map to entries. For example, 3 gives index 2 and returns h3.i, while 5 or
        // more, or a negative value, raises AssertionError.
        int index = i - 1;
        if (index == 0) {
            return h3.e;
        }
        if (index == 1) {
            return h3.f;
        }
        if (index == 2) {
            return h3.i;
        }
        if (index == 3) {
            return h3.c;
        }
        throw new AssertionError();
    }

    public static String readFileToString(File file) throws IOException {
        Charset charset = i6.a;
        FileInputStream fileInputStream = new FileInputStream(file);
        try {
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, charset);
            StringBuilder stringBuilder = new StringBuilder();
            CharBuffer allocate = CharBuffer.allocate(2048);
            while (true) {
                // Characters are appended until read returns -1. The finally block passes the
                // stream to l.a whether reading ends or throws.
                int read = inputStreamReader.read(allocate);
                if (read == -1) {
                    return stringBuilder.toString();
                }
                ((Buffer) allocate).flip();
                stringBuilder.append(allocate, 0, read);
            }
        } finally {
            l.a(fileInputStream);
        }
    }

    public static void setDebugMode(final boolean isDebugMode) {
        debugMode = isDebugMode;
        x4 manager = x4.a;
        boolean valueChanged = false;
        // debugMode is always set, but debugEnabled and the log line change only when the value
        // actually flips.
        if (debugEnabled != isDebugMode) {
            valueChanged = true;
            debugEnabled = isDebugMode;
            if (isDebugMode) {
                logDebugIfEnabled("The debug mode has been enabled");
            } else {
                logDebugIfEnabled("The debug mode has been disabled");
            }
        }
        // k.c(true) runs only when debug was just turned on, manager.m holds, k.d is set and
        // k.b.a() is false.
        if (valueChanged && isDebugMode && manager.m) {
            t1 k = manager.k;
            if (k.d != null && !k.b.a()) {
                k.c(true);
            }
        }
        if(debugMode)
            setLoggingLevel("debug_on",false);
        else
            setLoggingLevel("debug_off",false);
    }

    public static void setLoggingLevel(String str, boolean z) {
        // With z false, a set g0.a.c leaves logThreshold unchanged. setDebugMode always passes
        // false.
        if (!z) {
            g0 instance = g0.a;
            if (instance != null && instance.c != null) {
                logDebug("", "setLoggingLevel -- log setting already persisted");
                return;
            }
        }
        if(str.equals("internal")){
            logThreshold = Log.VERBOSE;
            // Besides lowering the threshold to VERBOSE, the "internal" level posts b2 on the main
            // thread.
            new Handler(Looper.getMainLooper()).post(new b2());

        }else if(str.equals("debug_on")){
            // debug_on gives INFO (4), so internal errors are still not printed.
            logThreshold = Log.INFO;
        }else if(str.equals("debug_off")){
            logThreshold = Log.ERROR;
        }else{
            logDebug("", "unrecognized loggingLevel: ".concat(str));
            // An unknown level falls back to ERROR, the same as debug_off.
            logThreshold = Log.ERROR;
        }
        logDebug("", "logThreshold=" + logThreshold);
    }
}
