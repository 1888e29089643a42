/*
 * Static bridges that pass app-side arguments into ad SDK calls. Many of them concatenate strings
 * and hand the result with a tag to a logger. Some wrap an exception into a listener report, and
 * others build SDK objects such as a RemoteException, a JSON array, a timed entry or a format
 * builder. The class has no fields, so the methods share no state and need no call order.
 */
package h.d.utils;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import b.a.a.a.w0.m.m1.j_2;
import b.m0.c.l;
import com.applovin.exoplayer2.l.q;
import com.applovin.impl.mediation.g_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.y;
import com.applovin.mediation.MaxAdListener;
import com.bytedance.sdk.component.adexpress.dynamic.b.h_2;
import com.google.android.exoplayer2.Format;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzcat;
import com.google.android.gms.internal.ads.zzer;
import com.inmobi.ads.controllers.e_2;
import com.inmobi.media.c5;
import com.inmobi.media.la;
import com.inmobi.media.z1;
import com.inmobi.media.z2;
import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.data.dao.ChatDao;
import com.prirara.whatsapp.status.saver.download.data.dao.UserDao;
import com.prirara.whatsapp.status.saver.download.data.database.AppDatabase;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.ui.dialog.AppUpdateDialog;
import com.mbridge.msdk.c.c;
import com.mbridge.msdk.c.d_2;
import com.mbridge.msdk.foundation.controller.b_2;
import com.mbridge.msdk.foundation.same.report.s;
import com.mbridge.msdk.foundation.tools.aa;
import com.mbridge.msdk.foundation.tools.af;
import com.umeng.commonsdk.debug.UMLogUtils;
import h.a.a.i0;
import h.a.a.r1;
import h.a.a.x1;
import h.j.b.a.i1;
import app.data.dao.StatusDao;
import app.media.callbacks.MediaFileUtils;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The helpers that stood in MessageHelper and serve the other ad SDKs' internals (AppLovin, InMobi,
 * Mintegral, Pangle, Google's internal ads classes). Nothing in the app calls them and those SDKs
 * are not in the tree, so they are kept here, out of the build.
 */
public class AdSdkMessageHelper {

    /**
     * The new RemoteException is returned rather than thrown, so the caller writes throw on the
     * result; it carries neither the tag nor the error.
     */
    public static RemoteException logAndCreateRemoteException(String tag, Throwable error) {
        zzcat.zzh(tag, error);
        return new RemoteException();
    }

    public static JSONArray getJsonArray(JSONObject object, String key) {
        // A new JSONArray is built on every call for the third argument, so no two calls share
        // that instance.
        return JsonUtils.getJSONArray(object, key, new JSONArray());
    }

    public static void dispatchEvent(int value, int value2, String text, boolean flag) {
        i0.e().p().d(value, value2, text, flag);
    }

    public static void invokeAndCommit(r1 request, String tag, boolean enabled, x1 factory, r1 request2) {
        // request goes out first; only after that is request2 given to factory and c() run on the
        // result.
        e.a.b.a.a.b_2.o(request, tag, enabled);
        factory.a(request2).c();
    }

    /**
     * Because a is a String, every + concatenates left to right and the ints are never summed. For
     * example, "x", 1, "y", 2 gives "x1y2".
     */
    public static String concatMixedFour(String a, int b, String c, int d) {
        return a + b + c + d;
    }

    public static void logBundleEvent(g_2 mediator, StringBuilder builder, String label, Bundle bundle, y logger, String key) {
        // The caller's builder is changed in place and keeps the appended text afterwards. The
        // whole of it is logged under key, including anything the caller put there first.
        builder.append(g_2.b(mediator));
        builder.append(label);
        builder.append(bundle);
        logger.c(key, builder.toString());
    }

    public static String concatMixedFive(String a, int b, String c, int d, String e) {
        // The concatenation runs left to right as in concatMixedFour, so "x", 1, "y", 2, "z" gives
        // "x1y2z".
        return a + b + c + d + e;
    }

    public static void reportException(Exception error, z2 listener) {
        listener.a(new z1(error));
    }

    public static void sendLog(String message, int code, String tag) {
        // The number follows the text with no separator, so "retry", 3 gives "retry3"; the two
        // logging methods below join their text the same way.
        q.c(tag, message + code);
    }

    public static void logGoogleAdsMessage(String text, int number, String tag) {
        zzer.zzf(tag, text + number);
    }

    public static void logMbridgeMessage(String text, int number, String tag) {
        aa.a(tag, text + number);
    }

    public static void reportAdCallback(String message, c5 listener, String tag) {
        // The placement id is fetched once, and the same value goes both to l.e with the message
        // and to listener.a.
        String placementId = com.inmobi.ads.controllers.a.l();
        l.e(placementId, message);
        listener.a(placementId, tag);
    }

    public static r1 createSessionHandler() {
        // The chain runs before the r1 is built, and the returned r1 is created with no arguments.
        i0.e().u().d();
        return new r1();
    }

    public static void reportAdFailure(String message, c5 listener, String tag) {
        String placementId = com.inmobi.ads.controllers.a.l();
        l.e(placementId, message);
        // Differs from reportAdCallback only in calling listener.b instead of listener.a.
        listener.b(placementId, tag);
    }

    public static String appendUrl(String url, StringBuilder builder) {
        // The builder is appended to in place, so the returned string also holds whatever it
        // contained before.
        builder.append(UMLogUtils.makeUrl(url));
        return builder.toString();
    }

    public static int dpToPx(float dp) {
        return af.b(b_2.d().g(), dp);
    }

    public static void logConcatTwo(String first, String second, y logger, String key) {
        logger.b(key, first + second);
    }

    public static void notifyInmobiError(String value, String message, String label, e_2 ad, c5 listener, String tag) {
        l.e(value, message);
        listener.e(tag, l.m(label, ad));
    }

    public static void notifyExceptionMessage(String value, String message, Exception error, String label, c5 listener, String tag) {
        l.e(value, message);
        // A null error throws NullPointerException here, after l.e has already run and before the
        // listener hears anything.
        listener.a(tag, l.m(label, error.getMessage()));
    }

    public static void notifyRequestError(String value, String message, String label, la info, c5 listener, String tag) {
        l.e(value, message);
        listener.b(tag, l.m(label, info));
    }

    public static void sendPrefixedLog(String prefix, String text, String tag) {
        q.c(tag, prefix + text);
    }

    public static void notifyRequestFailure(String value, String message, String label, la info, c5 listener, String tag) {
        l.e(value, message);
        listener.e(tag, l.m(label, info));
    }

    public static void logTwoPartMessage(String first, String second, String tag) {
        aa.a(tag, first + second);
    }

    public static void logThreePartEvent(String first, String second, String third, y logger, String key) {
        logger.b(key, first + second + third);
    }

    public static void logErrorMessage(String text, Throwable error, String tag) {
        // Concatenating the Throwable uses its toString, and a null error appends "null".
        aa.d(tag, text + error);
    }

    public static void notifyAdControllerEvent(String value, String message, String label, com.inmobi.ads.controllers.a controller, c5 listener, String tag) {
        l.e(value, message);
        listener.b(tag, l.m(label, controller));
    }

    public static void notifyAdControllerError(String value, String message, String label, com.inmobi.ads.controllers.a controller, c5 listener, String tag) {
        l.e(value, message);
        listener.e(tag, l.m(label, controller));
    }

    public static void logListenerEvent(StringBuilder builder, MaxAdListener listener, y logger, String key) {
        builder.append(listener);
        logger.b(key, builder.toString());
    }

    public static void logThrowableMessage(Throwable error, StringBuilder builder, String tag) {
        // A throwable without a message appends "null", because StringBuilder writes a null String
        // that way.
        builder.append(error.getMessage());
        aa.a(tag, builder.toString());
    }

    public static void reportJsonException(JSONException error, z2 listener) {
        listener.a(new z1(error));
    }

    public static boolean isSameName(h_2 item, String name) {
        // TextUtils.equals tolerates nulls: two nulls count as equal, and one null against a value
        // counts as unequal.
        return TextUtils.equals(item.j().b(), name);
    }

    public static i1 createThrowableInfo(int capacity, String text, int number, Throwable error) {
        // The capacity only presizes the builder. The message is text followed directly by number,
        // so "code", 7 gives "code7".
        return i1.a(new StringBuilder(capacity).append(text).append(number).toString(), error);
    }

    /**
     * The binder is read before the parcel is recycled. After this call the caller must not touch
     * the parcel again.
     */
    public static IObjectWrapper readWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    public static StringBuilder newBuilderWithObject(String first, j_2 value, String second) {
        // A null value is appended as "null"; any other value is appended through its toString.
        return new StringBuilder().append(first).append(value).append(second);
    }

    public static c resolveInstance(d_2 provider) {
        return provider.b(b_2.d().h());
    }

    public static s createMbridgeInfo(String placementId) {
        return new s.a(placementId).a();
    }

    public static void requireMessage(String value, String message, Exception error, String name) {
        l.e(value, message);
        // The value returned by l.m is discarded, and a null error throws after l.e has run.
        l.m(name, error.getMessage());
    }

    public static String appendExceptionLabel(RecyclerView view, StringBuilder builder) {
        // As in appendUrl, the builder is changed in place and its earlier contents stay in the
        // result.
        builder.append(view.exceptionLabel());
        return builder.toString();
    }

    /**
     * The duration is converted to milliseconds first. For example, 2 SECONDS gives 2000.
     * TimeUnit.toMillis saturates at Long.MAX_VALUE instead of overflowing.
     */
    public static com.applovin.impl.sdk.c.b_2 createTimedEntry(TimeUnit unit, long duration, String key) {
        return com.applovin.impl.sdk.c.b_2.a(key, Long.valueOf(unit.toMillis(duration)));
    }

    public static Format.b_2 createFormatBuilder(int flags) {
        Format.b_2 builder = new Format.b_2();
        // The return of b is ignored, and the same builder object is handed back.
        builder.b(flags);
        return builder;
    }

    /**
     * The Boolean is unboxed on return, so a null value throws NullPointerException here.
     */
    public static boolean checkBooleanValue(b.a.a.a.w0.f.z.b_2.b_3 source, int index, String message) {
        Boolean value = source.d(index);
        Intrinsics.checkNotNullExpressionValue(value, message);
        return value;
    }
}
