/*
 * Static helpers shared across the app: network availability, dp and pixel conversion,
 * direction-aware view edges and margins, preferences in a package-named file, recursive file
 * deletion, MediaStore and FileProvider URI resolution, and intents for sharing, launching apps
 * and opening the store. Several share paths wait for an interstitial ad callback before starting
 * their intent. downloadStatusFile saves status media on an AsyncTask and posts the result on
 * EventBus. It also keeps a persisted DOWNLOAD_STATUS counter, which showSurveyIfNeeded reads
 * right after. Static fields hold click and throttle timestamps, the debug flag and the log
 * threshold, and several methods read MyApp.currentFolder to choose the target app.
 */
package com.prirara.whatsapp.status.saver.download.model.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;

import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.bean.MediaFile;
import com.prirara.whatsapp.status.saver.download.bean.MsgBean;
import com.prirara.whatsapp.status.saver.download.ui.dialog.JoinSurveyDialog;
import com.prirara.whatsapp.status.saver.download.ui.view.CustomDialog;

import com.afollestad.materialdialogs.MaterialDialog;
import app.ads.helper.InterAdHelper;
import app.ads.helper.ClonePaths;
import app.media.callbacks.MediaFileUtils;
import app.media.callbacks.SingleSaveDismissListener;
import app.storage.paths.StoragePaths;
import app.util.FileTypes;
import app.util.ToastUtil;
import ads.core.ByteStrings;
import ads.core2.AdErrorInfo;
import ads.core2.ValueHolder;
import app.ads.admob.interstitial.InterstitialShowCallback;
import com.app.sdk.common.util.ActivityHelper;
import com.app.sdk.common.analytics.AnalyticsHelper;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.nio.Buffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class DateHelper {

    /**
     * Returns true only when a context is given, the connectivity service exists, and there is an
     * active network that reports itself available; each missing piece falls through to false.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean isAvailable = false;
        if (context != null) {
            ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
            if (connectivityManager != null) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                    isAvailable = true;
                }
            }
        }
        return isAvailable;
    }

    public static String getProviderAuthority(Context context) {
        return context.getPackageName() + ByteStrings.xorDecode(new byte[]{}, new byte[]{});
    }

    public static boolean matchesManufacturer() {
        return "".equalsIgnoreCase(Build.MANUFACTURER);
    }



    /**
     * True when both are the same reference (including both null) or when a non-null first equals
     * second; a null first with a non-null second gives false without calling equals.
     */
    public static boolean equalsNullable(Serializable first, Serializable second) {
        return first == second || (first != null && first.equals(second));
    }





    /**
     * Divides by the display density and adds 0.5 before truncating to int, so positive values
     * round to nearest: 100 px at density 3 gives 33.33 + 0.5, truncated to 33.
     */
    public static int pxToDp(Context context, float px) {
        return (int) ((px / context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Uses system resources, so it needs no Context; 10 dp at density 2.75 gives 27.5 + 0.5 = 28
     * px.
     */
    public static int dpToPxSystem(float dp) {
        return (int) ((dp * Resources.getSystem().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Same rounding as dpToPxSystem, but with the density taken from the given context's
     * resources.
     */
    public static int dpToPxContext(Context context, float dp) {
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Every path ends by throwing a new RuntimeException that wraps the argument; an Error or
     * RuntimeException argument is first thrown inside a try whose catch only prints its stack
     * trace, so it never leaves this method as itself.
     */
    public static void throwUnchecked(Exception exception) {
        Class uncheckedType = Error.class;
        if (uncheckedType.isInstance(exception)) {
            try {
                throw ((Throwable) uncheckedType.cast(exception));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        uncheckedType = RuntimeException.class;
        if (uncheckedType.isInstance(exception)) {
            try {
                throw ((Throwable) uncheckedType.cast(exception));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        throw new RuntimeException(exception);
    }

    /**
     * Maps token numbers 1 to 10 to their names in order; any other value returns the four-letter
     * text "null", not a null reference.
     */
    public static String getJsonTokenName(int token) {
        if (token == 1) {
            return "BEGIN_ARRAY";
        }
        if (token == 2) {
            return "END_ARRAY";
        }
        if (token == 3) {
            return "BEGIN_OBJECT";
        }
        if (token == 4) {
            return "END_OBJECT";
        }
        if (token == 5) {
            return "NAME";
        }
        if (token == 6) {
            return "STRING";
        }
        if (token == 7) {
            return "NUMBER";
        }
        if (token == 8) {
            return "BOOLEAN";
        }
        if (token == 9) {
            return "NULL";
        }
        return token == 10 ? "END_DOCUMENT" : "null";
    }


    /**
     * Gives the view's end edge: the right edge in left-to-right layouts and the left edge in
     * right-to-left ones, moved inward by the end padding when asked. For left 10, right 110 and
     * end padding 8, left-to-right gives 102 and right-to-left gives 18; a null view gives 0.
     */
    public static int getHorizontalEdge(View view, boolean includePadding) {
        int edge;
        if (view == null) {
            return 0;
        }
        if (isRtl(view)) {
            if (includePadding) {
                edge = view.getLeft() + ViewCompat.getPaddingEnd(view);
            } else {
                edge = view.getLeft();
            }
        } else if (includePadding) {
            edge = view.getRight() - ViewCompat.getPaddingEnd(view);
        } else {
            edge = view.getRight();
        }
        return edge;
    }

    /**
     * Sums start and end margins; the layout params are cast to MarginLayoutParams, so a view
     * whose params are of another type raises ClassCastException. A null view gives 0.
     */
    public static int getTotalHorizontalMargin(View view) {
        if (view == null) {
            return 0;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int marginStart = MarginLayoutParamsCompat.getMarginStart(marginLayoutParams);
        return MarginLayoutParamsCompat.getMarginEnd(marginLayoutParams) + marginStart;
    }

    /**
     * Screen size in pixels from system resources, independent of any activity or window.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Width from the given context's resources rather than the system ones used by getScreenWidth.
     */
    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Asks the window manager of the application context for the default display and fills a new
     * Point with its size in pixels.
     */
    public static Point getDisplaySize(Context context) {
        Display defaultDisplay = ((WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        return point;
    }

    public static int getViewWidth(View view) {
        if (view == null) {
            return 0;
        }
        return view.getWidth();
    }

    /**
     * Mirror of getHorizontalEdge for the start side: left edge plus start padding in
     * left-to-right layouts, right edge minus start padding in right-to-left ones. With left 10,
     * right 110 and start padding 6 this gives 16 or 104.
     */
    public static int getStartEdge(View view, boolean includePadding) {
        int edge;
        if (view == null) {
            return 0;
        }
        if (isRtl(view)) {
            if (includePadding) {
                edge = view.getRight() - getPaddingStart(view);
            } else {
                edge = view.getRight();
            }
        } else if (includePadding) {
            edge = view.getLeft() + getPaddingStart(view);
        } else {
            edge = view.getLeft();
        }
        return edge;
    }

    /**
     * Same cast rule as getTotalHorizontalMargin; only the end margin is returned.
     */
    public static int getMarginEnd(View view) {
        if (view == null) {
            return 0;
        }
        return MarginLayoutParamsCompat.getMarginEnd((ViewGroup.MarginLayoutParams) view.getLayoutParams());
    }

    public static boolean isRtl(View view) {
        return ViewCompat.getLayoutDirection(view) == 1;
    }

    public static int getPaddingStart(View view) {
        return ViewCompat.getPaddingStart(view);
    }

    public static int getMarginStart(View view) {
        if (view == null) {
            return 0;
        }
        return MarginLayoutParamsCompat.getMarginStart((ViewGroup.MarginLayoutParams) view.getLayoutParams());
    }




    // Removes the first count elements, clearing the list when all of them are removed.
    public static void removeFirst(int count, List list) {
        // Negative counts and counts above the size throw before any change, and zero does
        // nothing. When count equals the size the list is cleared in one call; otherwise the head
        // is removed one element at a time, so size 5 and count 2 means two remove(0) calls
        // leaving the last three.
        if (count < 0) {
            throw new IndexOutOfBoundsException();
        }
        if (count > 0) {
            int size = list.size();
            if (count > size) {
                throw new IndexOutOfBoundsException();
            }
            if (count != size) {
                while (count > 0) {
                    list.remove(0);
                    count--;
                }
                return;
            }
            list.clear();
        }
    }

    /**
     * The digest bytes are written as two lowercase hex digits each: masking with 255 turns a
     * signed byte into 0 to 255, so -1 becomes "ff" and 10 becomes "a", which is padded to "0a".
     * An unavailable algorithm is printed and yields an empty string.
     */
    public static String toHexDigest(byte[] bytes) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("");
            messageDigest.update(bytes);
            bytes = messageDigest.digest();
            String str = "";
            StringBuilder stringBuilder = new StringBuilder(str);
            for (byte b : bytes) {
                String hexString = Integer.toHexString(b & 255);
                if (hexString.length() == 1) {
                    stringBuilder.append("0");
                }
                stringBuilder.append(hexString);
            }
            return stringBuilder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Treats null and zero-length text alike, returning null for both; whitespace-only text is
     * kept.
     */
    public static String nullIfEmpty(String value) {
        return value == null || value.length() == 0 ? null : value;
    }


    // Counts whole days from the earlier date to the later one; negative when calendar is earlier.
    public static int daysBetween(Calendar calendar, Calendar other) {
        // The fields read here are YEAR, MONTH, DAY_OF_MONTH and DAY_OF_YEAR. In the same year the
        // answer is the day-of-year difference, ignoring time of day. Otherwise the later calendar
        // is cloned, moved back to the earlier date while keeping its own time of day, then
        // stepped one day at a time until it reaches the later instant. The step count is the
        // answer, negated when the first argument is earlier. The last day of one year against the
        // third day of the next, same hour, takes three steps and returns -3.
        int signum = Integer.signum(calendar.get(1) - other.get(1));
        Calendar cursor;
        long timeInMillis;
        if (signum == -1) {
            cursor = (Calendar) other.clone();
            cursor.set(calendar.get(1), calendar.get(2), calendar.get(5));
            timeInMillis = other.getTimeInMillis();
        } else if (signum != 1) {
            return calendar.get(6) - other.get(6);
        } else {
            cursor = (Calendar) calendar.clone();
            cursor.set(other.get(1), other.get(2), other.get(5));
            timeInMillis = calendar.getTimeInMillis();
        }
        int days = 0;
        while (cursor.getTimeInMillis() < timeInMillis) {
            cursor.add(5, 1);
            days++;
        }
        if (signum <= 0) {
            return -days;
        }
        return days;
    }

    /**
     * All five lookups fetch the same per-id object from ClonePaths and return one of its
     * properties; callers here pass MyApp.currentFolder or the result of getSelectedAppType.
     */
    public static String getAppPackageById(int id) {
        return ClonePaths.getListenerObject(id).getPackageName();
    }
    public static String getAppNameById(int id) {
        return ClonePaths.getListenerObject(id).getAppName();
    }
    public static String getSaveRelativePathById(int id) {
        return ClonePaths.getListenerObject(id).getSaveRelativePath();
    }
    public static String getSaveAbsPathById(int id) {
        return ClonePaths.getListenerObject(id).getSaveAbsPath();
    }
    public static String getSavePathById(int id) {
        return ClonePaths.getListenerObject(id).getPath();
    }




    /**
     * Depth-first: children are deleted before their directory, since File.delete cannot remove a
     * non-empty directory. The first failed child stops the walk with false, leaving the rest in
     * place. A path that does not exist returns false. Child paths are built by joining with "/".
     */
    public static boolean deleteRecursively(String fileOrDirectory) {

        File file = new File(fileOrDirectory);
        if (file.exists()) {
            if (file.isDirectory()) {
                for (File child : file.listFiles()) {
                    if (!deleteRecursively(fileOrDirectory + "/" + child.getName())) {
                        return false;
                    }
                }
            }
            return file.delete();
        } else {
            return false;
        }

    }

    /**
     * Same walk as deleteRecursively, but on File objects directly instead of rebuilt path
     * strings.
     */
    public static boolean deleteFileRecursively(File file) {
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (File child : files) {
                    if (!deleteFileRecursively(child)) {
                        return false;
                    }
                }
            }
            return file.delete();
        }
        return false;
    }

    /**
     * Every preference helper here uses one private file named after the package. The contains
     * check returns the default for missing keys; a key stored with another type makes the typed
     * getter throw ClassCastException.
     */
    public static String getStringPref(Context context, String key, String defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), 0);
        if (sharedPreferences.contains(key)) {
            return sharedPreferences.getString(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * commit writes synchronously on the calling thread, and its success result is ignored.
     */
    public static void putLongPref(Context context, String key, long value) {
        SharedPreferences.Editor prefsEditor = getPrefsEditor(context);
        prefsEditor.putLong(key, value);
        prefsEditor.commit();
    }

    public static long getLongPref(Context context, String key, long defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), 0);
        if (sharedPreferences.contains(key)) {
            return sharedPreferences.getLong(key, defaultValue);
        }
        return defaultValue;
    }

    public static void putBooleanPref(Context context, String key, boolean value) {
        SharedPreferences.Editor prefsEditor = getPrefsEditor(context);
        prefsEditor.putBoolean(key, value);
        prefsEditor.commit();
    }

    public static boolean getBooleanPref(Context context, String key, boolean defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), 0);
        if (sharedPreferences.contains(key)) {
            return sharedPreferences.getBoolean(key, defaultValue);
        }
        return defaultValue;
    }

    public static void putIntPref(Context context, String key, int value) {
        SharedPreferences.Editor prefsEditor = getPrefsEditor(context);
        prefsEditor.putInt(key, value);
        prefsEditor.commit();
    }

    public static int getIntPref(Context context, String key, int defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), 0);
        if (sharedPreferences.contains(key)) {
            return sharedPreferences.getInt(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * Each call returns a fresh editor, so changes made through separate calls must each be
     * committed.
     */
    public static SharedPreferences.Editor getPrefsEditor(Context context) {
        return context.getSharedPreferences(context.getPackageName(), 0).edit();
    }

    /**
     * Rethrows VM errors, thread death and linkage errors as themselves and returns normally for
     * any other throwable, so a catch block can call it first and then handle the rest.
     */
    public static void rethrowFatal(Throwable throwable) {
        if (throwable instanceof VirtualMachineError) {
            throw ((VirtualMachineError) throwable);
        } else if (throwable instanceof ThreadDeath) {
            throw ((ThreadDeath) throwable);
        } else if (throwable instanceof LinkageError) {
            throw ((LinkageError) throwable);
        }
    }

    /**
     * Fails only when debugEnabled is set and the condition is false: the message is logged if
     * non-null and an IllegalStateException is thrown. With debugging off, or a true condition,
     * the condition is returned unchanged.
     */
    public static boolean checkDebugState(String message, boolean condition) {
        if (debugEnabled && !condition) {
            if (debugEnabled && message != null) {
                Log.println(6, "", message);
            }
            throw new IllegalStateException(message);
        }
        return condition;
    }

    // Arguments come in pairs of value and field name; always throws, listing the names whose value is null.
    public static void checkRequiredFields(Object... valueNamePairs) {
        // Values sit at even indexes and their names at the next index, so (null, "a", x, "b")
        // lists only a. An odd-length array whose last value is null reads past the end and throws
        // ArrayIndexOutOfBoundsException instead.
        StringBuilder stringBuilder = new StringBuilder();
        String pluralSuffix = "";
        int length = valueNamePairs.length;
        for (int i = 0; i < length; i += 2) {
            if (valueNamePairs[i] == null) {
                if (stringBuilder.length() > 0) {
                    pluralSuffix = "";
                }
                stringBuilder.append("\n  ").append(valueNamePairs[i + 1]);
            }
        }
        throw new IllegalStateException("Required field" + pluralSuffix + " not set:" + stringBuilder);
    }

    /**
     * Shared flag that enables checkDebugState failures and logDebugIfEnabled output; it starts
     * false.
     */
    public static boolean debugEnabled;
    public static void logDebugIfEnabled(String message) {
        if (debugEnabled) {
            Log.println(Log.INFO, "", message);
        }
    }


    /**
     * lastClickTime is updated by every isFastClick call, while lastThrottleTime changes only when
     * isThrottled lets a call through.
     */
    public static long lastClickTime;
    public static long lastThrottleTime;

    /**
     * Uses a fixed 500 ms window.
     */
    public static boolean shouldThrottle() {
        return isThrottled(500);
    }

    /**
     * The timestamp moves only when a call is let through, so the window is measured from the last
     * accepted call. Calls at 0, 300 and 600 ms, with an old stored time, give false, true, false.
     */
    public static boolean isThrottled(int throttleIntervalMillis) {
        long now = System.currentTimeMillis();
        boolean result;
        if (now - lastThrottleTime >= throttleIntervalMillis) {
            lastThrottleTime = now;
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Only folder ids 0, 1, 2, 5 and 8 pass through; any other current folder, such as 3, falls
     * back to 0.
     */
    public static int getSelectedAppType() {
        int currentFolder = MyApp.currentFolder;
        if (currentFolder == 0
                || currentFolder == 1
                || currentFolder == 2
                || currentFolder == 5
                || currentFolder == 8) {
            return currentFolder;
        }
        return 0;
    }

    /**
     * Uses MyApp.currentFolder directly, without the filtering in getSelectedAppType. With no
     * launch intent the app is treated as not installed, and a toast names it, provided the
     * application instance exists.
     */
    public static void openSelectedApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(getAppPackageById(MyApp.currentFolder));
        if (intent != null) {
            context.startActivity(intent);
        } else {
            String tip = context.getString(R.string.toast_not_installed, getAppNameById(MyApp.currentFolder));
            if (MyApp.appInstance != null) {
                ToastUtil.showToast(tip, Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * The share intent is built and started only in nextActionAfterClosedOrFailed, after the
     * interstitial closes or fails to show. The target package comes from getSelectedAppType,
     * while the not-installed toast names the app for the raw currentFolder. The outer catch
     * covers exceptions thrown while requesting the ad.
     */
    public static void shareVideoToApp(final Activity activity, final Uri uri) {
        try {
            InterAdHelper.showRepostShareAd(activity, false, new InterstitialShowCallback() {
                @Override
                public void nextActionAfterClosedOrFailed(boolean shown) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("video/*;image/*");
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setPackage(getAppPackageById(getSelectedAppType()));
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ToastUtil.showToast(activity.getString(R.string.toast_not_installed, getAppNameById(MyApp.currentFolder)), Toast.LENGTH_SHORT);
                    }
                }

                @Override
                public void beforeShowIfLoaded(@NonNull ValueHolder ad) {}

                @Override
                public void onAdClicked() {}

                @Override
                public void onAdClosed() {}

                @Override
                public void onAdFailedToShow(AdErrorInfo error) {}

                @Override
                public void onAdImpression() {}

                @Override
                public void onAdShowed() {}
            });
        } catch (Exception e) {
            e.printStackTrace();
            String tip = activity.getString(R.string.toast_not_installed, getAppNameById(MyApp.currentFolder));
            if (MyApp.appInstance != null) {
                ToastUtil.showToast(tip, Toast.LENGTH_SHORT);
            }
        }

    }

    /**
     * On API 29 and later an image path is looked up in the external images table by its _data
     * column. The first match's integer id is appended to the collection URI; with no match, a new
     * row holding just the path is inserted. Non-images go through getVideoMediaUri, and earlier
     * APIs use getFileUri. The context is always the application instance.
     */
    public static Uri getMediaUri(String filePath) {
        File imageFile = new File(filePath);
        Uri uri = null;
        Context context = MyApp.appInstance;
        if (Build.VERSION.SDK_INT >= 29) {
            if (FileTypes.isImageFile(imageFile)) {
                String absolutePath = imageFile.getAbsolutePath();
                Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{""}, "_data=? ", new String[]{absolutePath}, null);
                if (cursor != null) {
                    if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                        int id = cursor.getInt(cursor.getColumnIndex(""));
                        Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        uri = Uri.withAppendedPath(baseUri, "" + id);
                    }
                    cursor.close();
                }
                if (uri == null) {
                    ContentValues values = new ContentValues();
                    values.put("_data", absolutePath);
                    uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                }
            } else {
                uri = getVideoMediaUri(context, imageFile);
            }
        } else {
            uri = getFileUri(context, imageFile);
        }
        return uri;
    }

    /**
     * Targets a fixed package; any failure, including no matching activity, is printed and shown
     * as a not-installed toast.
     */
    public static void shareVideosToWhatsApp(final Context activity, final ArrayList<Uri> uris) {
        try {
            Intent videoShareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            videoShareIntent.setType("video/*;image/*");
            videoShareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            videoShareIntent.setPackage("com.whatsapp");
            activity.startActivity(videoShareIntent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(activity.getString(R.string.toast_not_installed), Toast.LENGTH_SHORT);
        }

    }

    /**
     * As in shareVideoToApp, the intent starts only once the ad callback reports closed or failed;
     * here a chooser over any MIME type lets the user pick the target.
     */
    public static void shareMultipleWithAd(final Activity activity, final ArrayList<Uri> uris) {
        InterAdHelper.showRepostShareAd(activity, true, new InterstitialShowCallback() {

            @Override
            public void nextActionAfterClosedOrFailed(boolean shown) {
                Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                intent.setType("*/*");
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_to)));
            }

            @Override
            public void beforeShowIfLoaded(@NonNull ValueHolder ad) {}

            @Override
            public void onAdClicked() {}

            @Override
            public void onAdClosed() {}

            @Override
            public void onAdFailedToShow(AdErrorInfo error) {}

            @Override
            public void onAdImpression() {}

            @Override
            public void onAdShowed() {}
        });
    }

    /**
     * Same lookup-or-insert steps as the image branch of getMediaUri, against the video table. Any
     * exception is printed and the result stays null, and insert itself may also return null, so
     * callers must handle a null URI.
     */
    public static Uri getVideoMediaUri(Context context, File videoFile) {
        Uri uri = null;
        try {
            String filePath = videoFile.getAbsolutePath();
            Uri contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {""};
            String selection = "_data=? ";
            String[] selectionArgs = {filePath};
            Cursor cursor = context.getContentResolver().query(contentUri, projection, selection, selectionArgs, null);
            if (cursor != null) {
                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    int id = cursor.getInt(cursor.getColumnIndex(""));
                    Uri baseUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    uri = Uri.withAppendedPath(baseUri, "" + id);
                }
                cursor.close();
            }
            if (uri == null) {
                ContentValues values = new ContentValues();
                values.put("_data", filePath);
                uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri;
    }

    /**
     * On API 30 and later the string is parsed as a URI as-is, so a plain path gives a URI without
     * a scheme; below that the path goes through getFileUri.
     */
    public static Uri getUriForPath(Context context, String filePath) {
        return Build.VERSION.SDK_INT >= 30 ? Uri.parse(filePath) : getFileUri(context, new File(filePath));
    }

    /**
     * From API 24 a content URI is built through FileProvider with the package name plus
     * ".provider" as authority; FileProvider throws IllegalArgumentException for files outside its
     * configured roots. Older versions get a plain file URI.
     */
    public static Uri getFileUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= 24) {
            String authority = context.getPackageName() + ".provider";
            return FileProvider.getUriForFile(context, authority, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    /**
     * The target package is picked from StoragePaths.whatsAppPackages by the current
     * storageVersion; failures are only printed, with no user feedback.
     */
    public static void shareMultipleToSelectedApp(final Context context, final ArrayList<Uri> uris) {
        String selectedPackageName = StoragePaths.whatsAppPackages[StoragePaths.storageVersion];
        try {
            Intent videoShareIntent = new Intent("android.intent.action.SEND_MULTIPLE");
            videoShareIntent.setType("video/*;image/*");
            videoShareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
            videoShareIntent.setPackage(selectedPackageName);
            context.startActivity(videoShareIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens a chooser over any MIME type with no ad step, titled with fixed text rather than a
     * string resource.
     */
    public static void shareMultiple(Context activity, final ArrayList<Uri> uris) {
        Intent videoShareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        videoShareIntent.setType("*/*");
        videoShareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        activity.startActivity(Intent.createChooser(videoShareIntent, "Share"));
    }

    /**
     * A launch is tried first, and a store link is built only when it fails. The package id
     * carries a URL-encoded referrer, so package x, this app a and campaign c give
     * details?id=x&referrer=utm_source%3Da%26utm_campaign%3Dc.
     */
    public static void openAppOrStore(Activity activity, String pkg, String campaign) {
        boolean isLaunched = launchPackageIfInstalled(activity, pkg);
        if (!isLaunched) {
            String playStoreUrl = pkg + "&referrer=utm_source%3D" + activity.getPackageName() + "%26utm_campaign%3D" + campaign;
            openPlayStore(activity, playStoreUrl);
        }

    }

    /**
     * Tries the Play Store app first; if no activity handles that, the web details page is opened
     * instead, and a failure there is only printed.
     */
    public static void openPlayStore(Activity activity, String pkg) {
        try {
            String uri = "market://details?id=" + pkg;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            intent.setPackage("com.android.vending");
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

    }

    /** Opens the privacy policy page (the drawer's item and the privacy screen's link). */
    public static void openPrivacyPolicy(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the installed packages, collecting their names, and stops once the target appears. If
     * the target is found, its launch intent is started; any exception while starting it yields
     * false.
     */
    public static boolean launchPackageIfInstalled(Context context, String packageName) {
        List pkgAppsList = context.getPackageManager().getInstalledPackages(0);
        boolean installed = false;
        ArrayList<String> apps = new ArrayList();
        if (null != pkgAppsList) {
            for (int k = 0; k < pkgAppsList.size(); ++k) {
                PackageInfo packageInfo = (PackageInfo) pkgAppsList.get(k);
                apps.add(packageInfo.packageName);
                if (apps.contains(packageName)) {
                    installed = true;
                    break;
                }
            }
        }
        if (!installed) {
            return false;
        } else {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            try {
                context.startActivity(launchIntent);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }

    /**
     * Counts a package as installed only if it has a launch intent, so installed apps without a
     * launcher entry report false; uses the application instance as context.
     */
    public static boolean isAppInstalled(String pkg) {
        PackageManager pm = MyApp.appInstance.getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(pkg);
        return intent != null;
    }

    /**
     * Same launch-intent test as isAppInstalled, but with the caller's context.
     */
    public static boolean isPackageInstalled(Context context, String pkgName) {
        PackageManager packageManager = context.getPackageManager();
        boolean installed;
        Intent intent = packageManager.getLaunchIntentForPackage(pkgName);

            if (intent != null) {
                return true;
            }
            installed = false;

        return installed;
    }

    /**
     * onSuccess fires once startActivity returns without throwing. Any exception, including no
     * viewer for the type, calls onFailed with its message, which may be null. The read grant lets
     * the receiving app open a content URI.
     */
    public static void openWithViewIntent(Context context, Uri uri, String type, final WhatsAppHelper.OpenThirdAppCallback callback) {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(268435456);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, type);
            context.startActivity(intent);
            callback.onSuccess();
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
            callback.onFailed(e.getMessage());
        }

    }

    /**
     * Does nothing unless the input method manager is active and a view has focus, because the
     * window token comes from the focused view.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive() && activity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
        }
    }

    /**
     * Looks up the platform dimension by name; if the platform lacks it, the id is 0 and
     * getDimensionPixelSize throws Resources.NotFoundException. The returned value is in pixels.
     */
    public static int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int navBarHeight = resources.getDimensionPixelSize(resourceId);
        String dpHeight = String.valueOf(pxToDp(activity, navBarHeight));
        return navBarHeight;
    }



    /**
     * A zero delay still queues the runnable on the main looper, so it runs after the current
     * main-thread work even when called from the main thread.
     */
    public static void postDelayedOnMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, 0L);
    }


    /**
     * Unlike isThrottled, the stored time moves on every call, so taps less than 500 ms apart keep
     * reporting true: calls at 0, 300 and 600 ms give false (given an old stored time), true,
     * true.
     */
    public static boolean isFastClick() {
        boolean isFast = false;
        long curTime = System.currentTimeMillis();
        if (curTime - lastClickTime < 500) {
            isFast = true;
        }

        lastClickTime = curTime;
        return isFast;
    }


    /**
     * Null, finishing and destroyed activities all count as not alive.
     */
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * When enabling, window flags and layout visibility flags are set before
     * ActivityHelper.applySystemBars runs; disabling sets one combined visibility value.
     */
    public static void setFullScreen(boolean isEnable, Activity activity) {
        if (isEnable) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            final Window window = activity.getWindow();
            window.clearFlags(134217728);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(Integer.MIN_VALUE);

            ActivityHelper.applySystemBars(activity);
        } else {
            activity.getWindow().getDecorView().setSystemUiVisibility(5894);
        }

    }

    /**
     * Minimum priority that logWithLevel prints; it defaults to error, so debug, info and warning
     * messages are dropped until it is lowered.
     */
    public static int logThreshold = Log.ERROR;

    /**
     * Bumps the DOWNLOAD_STATUS counter synchronously before the background task starts, so
     * showSurveyIfNeeded at the end already sees the new count. The task saves the file off the
     * main thread, reports through the listener, and finishes with a toast and possibly the rate
     * dialog.
     */
    public static void downloadStatusFile(final Activity activity, final MediaFile oriFile, final int waType,
                                          final ImageHelper.OnProgressListener onProgressListener, final boolean displayDialog) {
        if (activity == null) {
            return;
        }


        int times = getIntPref(activity, "DOWNLOAD_STATUS", 0);
        times += 1;
        SharedPreferences.Editor editor = getPrefsEditor(activity);
        editor.putInt("DOWNLOAD_STATUS", times);
        editor.commit();

        AsyncTask<Void, Integer, Integer> task = new AsyncTask<Void, Integer, Integer>() {
            public MaterialDialog dialog;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                if (onProgressListener != null) {
                    onProgressListener.onStart();
                }
                // 2097152 bytes is 2 MiB; smaller files get no progress dialog, so dialog can stay
                // null in the later callbacks.
                if (oriFile.getSize() >= 2097152L) {
                    dialog = CustomDialog.showProgressDialog(activity, 1);
                }
            }

            @Override
            public Integer doInBackground(Void... voids) {
                // Result codes: 1 means newly saved, 0 already in the album, -1 failed.
                int result = -1;
                try {
                    // Looked up first so that an already-saved file still has a MediaFile to
                    // report in the event.
                    MediaFile saveFile = MediaFileUtils.findSavedMedia(oriFile, waType);
                    if (MediaFileUtils.existsInAlbum(oriFile)) {
                        result = 0;
                    } else {
                        result = 1;
                        saveFile = MediaFileUtils.saveMediaToAlbum(oriFile, waType, null);
                        if (saveFile == null) {
                            return -1;
                        }
                    }
                    // Reached for both 0 and 1, so an already-saved file also logs the success
                    // event and sets PRE_HAD_DOWNLOAD.
                    AnalyticsHelper.logEvent("success_download");

                    SharedPreferences.Editor editor = getPrefsEditor(MyApp.appInstance);
                    editor.putBoolean("PRE_HAD_DOWNLOAD", true);
                    editor.commit();

                    // The only progress value published is 1, which onProgressUpdate turns into a
                    // ratio of 1.0.
                    publishProgress(1);
                    ArrayList<MediaFile> savedFiles = new ArrayList();
                    savedFiles.add(saveFile);
                    // Subscribers receive a one-item list holding the saved or existing file.
                    EventBus.getDefault().post(new MsgBean("DOWNLOAD_FILE", savedFiles));
                } catch (SecurityException e) {
                    e.printStackTrace();
                    result = -1;
                }

                return result;
            }

            @Override
            public void onPostExecute(Integer result) {
                super.onPostExecute(result);
                // The default branch keeps msg at 0 and success false; doInBackground only returns
                // -1, 0 or 1.
                int msg = 0;
                boolean success = true;
                switch (result) {
                    case 1:
                        msg = R.string.toast_save_successfully;
                        break;
                    case 0:
                        msg = R.string.toast_already_saved;
                        break;
                    case -1:
                        msg = R.string.toast_save_failed;
                        success = false;
                        break;
                    default:
                        success = false;
                }

                if (onProgressListener != null) {
                    onProgressListener.onFinish(success);
                }

                // dismiss can throw IllegalArgumentException when the dialog's window is no longer
                // attached; that is printed and ignored.
                if (dialog != null&&dialog.isShowing()) {
                    try{
                        dialog.dismiss();
                    }catch (IllegalArgumentException e){
                        e.printStackTrace();
                    }

                }

                // The toast appears only when displayDialog is false.
                if (!displayDialog) {
                    if (MyApp.appInstance != null) {
                        ToastUtil.showToast(msg, Toast.LENGTH_SHORT);
                    }
                }

                // Only successes on a live activity reach the rate dialog, which gets
                // displayDialog and a SingleSaveDismissListener built from this task and the
                // activity.
                if (success && isActivityAlive(activity)) {
                    CustomDialog.showRateDialog(activity, displayDialog, new SingleSaveDismissListener(this, activity));
                }

            }

            @Override
            public void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
                int progress = values[0];
                // Dividing by 1.0 and then 1 leaves the value unchanged, so progress 1 becomes
                // ratio 1.0.
                float ratio = (float) progress / 1.0F / 1;
                if (onProgressListener != null) {
                    onProgressListener.onProgressChanged(ratio);
                }

                if (dialog != null) {
                    dialog.setProgress(progress);
                }

            }
        };
        task.execute(new Void[0]);
        // Runs right after execute, before the save has finished.
        showSurveyIfNeeded(activity);
    }

    /**
     * Follows base contexts through ContextWrapper layers until an Activity appears; null or any
     * other context type ends with null.
     */
    public static Activity unwrapActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else {
            return context instanceof ContextWrapper ? unwrapActivity(((ContextWrapper) context).getBaseContext()) : null;
        }
    }

    /**
     * Fires only when the counter equals exactly 10, so counts of 9 or 11 do not show the survey;
     * a context with no Activity underneath is skipped.
     */
    public static void showSurveyIfNeeded(Context context) {
        int times = getIntPref(context, "DOWNLOAD_STATUS", 0);
        if (times == 10) {
            Activity activity = unwrapActivity(context);
            if (activity == null) {
                return;
            }
            JoinSurveyDialog.show(activity,false,null);
        }

    }


    public static boolean debugMode;
    /**
     * Each of these wrappers passes its fixed level to logWithLevel, so logThreshold decides
     * whether it prints.
     */
    public static void logDebug(String tag,String message) {
        logWithLevel(tag, message, Log.DEBUG);
    }
    /**
     * Formats with String.format using the default locale and logs regardless of logThreshold and
     * the debug flags.
     */
    public static void logFormatted(int level, String format, Object... args) {
        String message = String.format(format, args);
        if (message != null) {
            Log.println(level, "", message);
        }

    }
    public static void logWarning(String tag,String message) {
        logWithLevel(tag, message, Log.WARN);
    }
    public static void logInfo(String tag,String message) {
        logWithLevel(tag, message, Log.INFO);
    }
    /**
     * Nothing prints when level is below logThreshold. Messages over 4096 characters are split
     * into 4096-character slices, so 9000 characters print as slices 0 to 4096, 4096 to 8192 and
     * 8192 to 9000.
     */
    public static void logWithLevel(String tag, String message, int level) {
        String tagPrefix = "";
        tag = new StringBuilder(tagPrefix).append(tag).toString();
        if (logThreshold <= level) {
            if (message.length() > 4096) {
                int chunk = 0;
                while (chunk <= message.length() / 4096) {
                    int end = Math.min((chunk + 1) * 4096, message.length());
                    Log.println(level, tag, message.substring(chunk * 4096, end));
                    chunk++;
                }
            } else {
                Log.println(level, tag, message);
            }
        }
    }

}
