/*
 * Static helpers with no fields and no shared state, so the methods are independent and may be
 * called in any order. Most build strings, either by concatenation or by appending to
 * StringBuilder or StringBuffer arguments supplied by the caller. The rest build small JSON
 * objects and maps, set up RelativeLayout params and style spans, write an int preference, and
 * fetch DAOs from the database companion. A few run Kotlin null checks first, which throw with the
 * supplied message when the value is null.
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

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.Format;
import com.google.android.gms.ads.AdError;
import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.data.dao.ChatDao;
import com.prirara.whatsapp.status.saver.download.data.dao.UserDao;
import com.prirara.whatsapp.status.saver.download.data.database.AppDatabase;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.ui.dialog.AppUpdateDialog;

import com.prirara.whatsapp.status.saver.download.data.dao.MediaDao;
import app.media.callbacks.MediaFileUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageHelper {

    /**
     * Multiplies the sum of the first two arguments by factor and subtracts the product from base.
     * For example, first 2, second 3, factor 4 and base 50 give 50 - 20 = 30. Plain int math, so
     * large inputs wrap around.
     */
    public static int calcOffset(int first, int second, int factor, int base) {
        return base - (first + second) * factor;
    }

    /**
     * Mutates both arguments: first and second stay in builder, and builder's entire contents,
     * including earlier text, are copied into buffer. The returned builder is new and holds only
     * third.
     */
    public static StringBuilder appendToBuilders(StringBuilder builder, String first, String second, StringBuffer buffer, String third) {
        builder.append(first);
        builder.append(second);
        buffer.append(builder.toString());
        return new StringBuilder().append(third);
    }

    /**
     * Returns the characters from index from up to, but not including, start + end. For example,
     * source "abcdef" with start 1, end 2 and from 0 gives "abc". It throws
     * IndexOutOfBoundsException when from is negative, exceeds start + end, or start + end passes
     * the source length.
     */
    public static String substringRange(int start, int end, String source, int from) {
        return source.subSequence(from, start + end).toString();
    }

    /**
     * Same flow as appendToBuilders, but the whole contents of builder go into the second
     * StringBuilder instead of a StringBuffer.
     */
    public static StringBuilder appendAndReturn(StringBuilder builder, String first, StringBuilder builder1, String second) {
        builder.append(first);
        builder1.append(builder.toString());
        return new StringBuilder().append(second);
    }

    public static String concatIntString(int number, String text) {
        return number + text;
    }

    /**
     * Returns a mutable raw HashMap that starts with one entry, so callers can keep adding to it.
     */
    public static HashMap singletonMap(String key, String value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    /**
     * Capacity only presizes the builder. Too small a value just causes growth, but a negative one
     * makes the StringBuilder constructor throw NegativeArraySizeException.
     */
    public static String concatWithInt(int capacity, String text, int number) {
        return new StringBuilder(capacity).append(text).append(number).toString();
    }


    public static String concatWithLong(int capacity, String prefix, long value, String suffix) {
        return new StringBuilder(capacity).append(prefix).append(value).append(suffix).toString();
    }

    /**
     * Each single call on the wrapper is synchronized. Iterating over the map still requires the
     * caller to synchronize on the returned object.
     */
    public static Map newSyncMap() {
        return Collections.synchronizedMap(new HashMap());
    }

    public static String concatThree(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }


    /**
     * Appends value as unsigned hex, so 255 adds "ff" and -1 adds "ffffffff". It then returns
     * everything in the builder, not just the hex part.
     */
    public static String appendHex(int value, StringBuilder builder) {
        builder.append(Integer.toHexString(value));
        return builder.toString();
    }

    public static JSONObject newJsonObject(String key, int value) {
        try {
            JSONObject object = new JSONObject();
            object.put(key, value);
            return object;
        } catch (Throwable e) {
            // The RuntimeException return type lets this be written as a throw. The caught
            // throwable, for example a JSONException from put, actually leaves from inside
            // sneakyThrow unchanged.
            throw sneakyThrow(e);
        }
    }


    /**
     * If key2 equals key, the second put overwrites the first, leaving one entry that holds
     * value2.
     */
    public static JSONObject newJsonPair(String key, int value, String key2, int value2) {
        try {
            JSONObject object = new JSONObject();
            object.put(key, value);
            object.put(key2, value2);
            return object;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Concatenation turns a null text into the four-character string "null" instead of throwing.
     */
    public static String toStringValue(String text) {
        return "" + text;
    }


    /**
     * The char is appended as a character, so ("a", ':', "b") gives "a:b".
     */
    public static String concatWithChar(String prefix, char separator, String suffix) {
        return prefix + separator + suffix;
    }

    /**
     * Covers the range from start to end, excluding end; flags decide whether the span grows when
     * text is inserted at its edges. setSpan throws if the range falls outside the text or end
     * precedes start.
     */
    public static void applyStyleSpan(int style, SpannableStringBuilder builder, int start, int end, int flags) {
        StyleSpan styleSpan = new StyleSpan(style);
        builder.setSpan(styleSpan, start, end, flags);
    }

    public static String concatStringInt(String text, int number) {
        return text + number;
    }

    /**
     * The map comes second in the parameter list, after value1. Each int is boxed to Integer and
     * the pairs are put in order, so a repeated key keeps the later value; key1 equal to key3
     * stores value3.
     */
    public static void putFourEntries(int value1, HashMap map, String key1, int value2, String key2, int value3, String key3, int value4, String key4) {
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
        map.put(key4, value4);
    }

    /**
     * Multiplies before dividing, then truncates toward zero. For example, value 7, scale 3,
     * divisor 2 and offset 1 give 21 / 2 = 10, plus 1 = 11. A zero divisor throws
     * ArithmeticException, and value * scale can overflow.
     */
    public static int scaleAndOffset(int value, int scale, int divisor, int offset) {
        return value * scale / divisor + offset;
    }

    /**
     * commit writes synchronously on the calling thread, so the value is on disk before this
     * method returns.
     */
    public static void saveIntPreference(Activity activity, String key, int value) {
        SharedPreferences.Editor editor = DateHelper.getPrefsEditor(activity);
        editor.putInt(key, value);
        editor.commit();
    }

    public static String concatStringIntString(String prefix, int number, String suffix) {
        return prefix + number + suffix;
    }





    /**
     * Adds one verb rule with no anchor, such as aligning to a parent edge. Width and height may
     * also be the MATCH_PARENT or WRAP_CONTENT constants.
     */
    public static RelativeLayout.LayoutParams createLayoutParams(int width, int height, int rule) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(rule);
        return params;
    }

    public static String concatStringLong(String text, long value) {
        return text + value;
    }

    /**
     * The Kotlin check throws, using key as its message, if the loaded resource string is null.
     * Only then is the text set on view.
     */
    public static void setDialogText(AppUpdateDialog dialog, int resId, String key, TextView view) {
        String string = dialog.getContext().getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, key);
        view.setText(string);
    }

    public static String concatStringLongString(String prefix, long value, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * getName gives the binary name, so a nested class appears as "pkg.Outer$Inner".
     */
    public static void appendClassName(Class type, StringBuilder builder, String suffix) {
        builder.append(type.getName());
        builder.append(suffix);
    }

    public static String concatStringUri(String text, Uri uri) {
        return text + uri;
    }


    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    /**
     * The anchor id is the hash code of the text from index from onward; for example, text "xid"
     * with from 1 uses "id".hashCode(). The rule only matches a view whose id equals that number.
     */
    public static void addRuleWithSubstringId(String text, int from, RelativeLayout.LayoutParams params, int verb) {
        params.addRule(verb, text.substring(from).hashCode());
    }

    public static String concatObject(String prefix, Object value) {
        return (prefix + value).toString();
    }


    /**
     * Unlike concatStrings, a null first throws NullPointerException from the StringBuilder
     * constructor, while a null second appends "null".
     */
    public static String concatBuilder(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }


    public static String concatStrings(String first, String second) {
        return first + second;
    }


    /**
     * String.valueOf maps null to "null", so a null text gives 4 + offset instead of throwing.
     */
    public static int lengthPlus(String text, int offset) {
        return String.valueOf(text).length() + offset;
    }

    public static void discardConcatUri(String text, Uri uri) {
        String ignored = text + uri;
    }

    public static String concatThreeStrings(String first, String second, String third) {
        return first + second + third;
    }


    public static String concatFourStrings(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }


    public static String concatFiveStrings(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }


    /**
     * Shifts value by min, scales it, then adds offset. For example, value 5, min 1, scale 2 and
     * offset 10 give 4 * 2 + 10 = 18.
     */
    public static float interpolate(float value, float min, float scale, float offset) {
        return (value - min) * scale + offset;
    }


    public static void discardConcatException(String text, Exception error) {
        String ignored = text + error;
    }


    /**
     * Returns the full builder, including earlier text; a builder holding "x=" with 42 and ';'
     * returns "x=42;".
     */
    public static String appendIntChar(StringBuilder builder, int number, char ch) {
        builder.append(number);
        builder.append(ch);
        return builder.toString();
    }



    public static String appendIntString(StringBuilder builder, int number, String text) {
        builder.append(number);
        builder.append(text);
        return builder.toString();
    }



    public static String appendLongString(StringBuilder builder, long value, String text) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }



    /**
     * Same pattern as appendIntChar with a String first; a null text appends "null".
     */
    public static String appendStringChar(StringBuilder builder, String text, char ch) {
        builder.append(text);
        builder.append(ch);
        return builder.toString();
    }



    public static String appendTwoStrings(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }


    public static void discardConcatThrowable(String text, Throwable error) {
        String ignored = text + error;
    }

    public static String appendStringsAndInt(StringBuilder builder, String first, String second, int number) {
        builder.append(first);
        builder.append(second);
        builder.append(number);
        return builder.toString();
    }



    /**
     * Adds seed to the string's hash code and multiplies by factor, wrapping on overflow; "a"
     * (hash 97), seed 3 and factor 31 give 3100. A null text throws NullPointerException.
     */
    public static int hashMix(String text, int seed, int factor) {
        return (text.hashCode() + seed) * factor;
    }


    /**
     * Returns nothing; the caller reads the result from its own builder, which holds number, text,
     * number2 and text2 in that order.
     */
    public static void appendMixedFive(StringBuilder builder, int number, String text, int number2, String text2) {
        builder.append(number);
        builder.append(text);
        builder.append(number2);
        builder.append(text2);
    }

    public static String appendThreeStrings(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }



    public static String appendFourStrings(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    public static void appendStringCharString(StringBuilder builder, String first, char separator, String second) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
    }

    /**
     * The boolean is appended as the word "true" or "false", then the char is added.
     */
    public static String appendBoolChar(StringBuilder builder, boolean flag, char ch) {
        builder.append(flag);
        builder.append(ch);
        return builder.toString();
    }

    public static void appendThree(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }

    /**
     * The char is added as a character, not as its numeric code.
     */
    public static StringBuilder newBuilderFromChar(char ch) {
        return new StringBuilder().append(ch);
    }

    public static void appendFour(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public static StringBuilder newBuilderFromString(String text) {
        return new StringBuilder().append(text);
    }


    /**
     * Returns the builder rather than a String, so callers can keep appending before converting.
     */
    public static StringBuilder newBuilderStringIntString(String first, int number, String second) {
        return new StringBuilder().append(first).append(number).append(second);
    }


    public static StringBuilder newBuilderMixedFive(String first, int number, String second, int number2, String third) {
        return new StringBuilder().append(first).append(number).append(second).append(number2).append(third);
    }


    public static StringBuilder newBuilderStringLongString(String first, long value, String second) {
        return new StringBuilder().append(first).append(value).append(second);
    }


    /**
     * value is only checked for null, throwing with message if it is; the returned builder is
     * always empty.
     */
    public static StringBuilder newEmptyBuilder(String value, String message) {
        Intrinsics.checkNotNullExpressionValue(value, message);
        return new StringBuilder();
    }


    public static StringBuilder newBuilderConcat(String first, String second) {
        return new StringBuilder(first).append(second);
    }


    /**
     * Keeps path from the first occurrence of start, splits that tail by the regex, and passes the
     * pieces with uri to MediaFileUtils. For example, "/a/b/c" with start "b" and regex "/" gives
     * ["b", "c"]. If start is absent, indexOf returns -1 and substring throws.
     */
    public static Uri buildSplitUri(String path, String start, String regex, Uri uri) {
        return MediaFileUtils.appendPathSegments(uri, Arrays.asList(path.substring(path.indexOf(start)).split(regex)));
    }

    public static AdError createAdError(int code, String message, String domain) {
        AdError error = new AdError(code, message, domain);
        error.toString();
        return error;
    }

    public static StringBuilder newBuilderTwo(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }


    public static StringBuilder newBuilderWithCheck(String value, String message, String text) {
        Intrinsics.checkNotNullExpressionValue(value, message);
        return new StringBuilder().append(text);
    }

    /**
     * Only app is null-checked; the database instance is fetched with appContext, and its chat DAO
     * is returned.
     */
    public static ChatDao getChatDao(MyApp app, String message, AppDatabase.Companion companion, MyApp appContext) {
        Intrinsics.checkNotNullExpressionValue(app, message);
        return companion.getInstance(appContext).chatDao();
    }

    public static StringBuilder newBuilderThree(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    /**
     * Same null check and lookup as getChatDao, but returns the media DAO.
     */
    public static MediaDao getStatusDao(MyApp app, String message, AppDatabase.Companion companion, MyApp appContext) {
        Intrinsics.checkNotNullExpressionValue(app, message);
        return companion.getInstance(appContext).mediaDao();
    }

    public static StringBuilder newBuilderFive(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * Same again, returning the user DAO.
     */
    public static UserDao getUserDao(MyApp app, String message, AppDatabase.Companion companion, MyApp appContext) {
        Intrinsics.checkNotNullExpressionValue(app, message);
        return companion.getInstance(appContext).userDao();
    }



    /**
     * Same as appendToBuilders, with the number appended before the first string.
     */
    public static StringBuilder appendToBuffers(StringBuilder builder, int number, String first, StringBuffer buffer, String second) {
        builder.append(number);
        builder.append(first);
        buffer.append(builder.toString());
        return new StringBuilder().append(second);
    }


    public static StringBuilder appendIntBuilder(StringBuilder builder, int number, StringBuilder other, String text) {
        builder.append(number);
        other.append(builder.toString());
        return new StringBuilder().append(text);
    }

    // Rethrows any throwable as is, letting checked exceptions pass without being declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased at runtime, so this cast never throws ClassCastException and
        // checked exceptions escape as is.
        throw (T) thrown;
    }
}
