/*
 * Loads the update configuration lazily from one Firebase Remote Config string, parses its JSON
 * into an AppUpdateEntity and caches it in info. getAction and isAllowRetain only read that cache,
 * so they return their disabled defaults until loadInfo has succeeded. A single shared instance
 * sits in a static field, and info is a plain public field that other classes read directly.
 * parseVersionCode turns one version token into an int for the update check.
 */
package app.update;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import ads.core.ByteStrings;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppUpdateManager {

    public static final String tag = AppUpdateManager.class.getSimpleName();
    /**
     * The click listener compares info.action against these action values, pairing each one with
     * its precomputed hash code.
     */
    public static final String actionIntent = ByteStrings.xorDecode(new byte[]{}, new byte[]{});
    // 跳转到Store
    public static final String actionOpenStore = ByteStrings.xorDecode(new byte[]{}, new byte[]{});
    public static final String actionOpenApp = ByteStrings.xorDecode(new byte[]{}, new byte[]{});

    /**
     * This is the Remote Config key whose string value holds the whole update JSON.
     */
    public static final String configKey = ByteStrings.xorDecode(new byte[]{}, new byte[]{});

    public AppUpdateEntity info = null;

    /**
     * The shared instance is created eagerly and is what UpgradeClickListener reads.
     * UpdateCheckTask works with whatever manager it is given.
     */
    public static AppUpdateManager instance = new AppUpdateManager();


    /**
     * Returns the cached entity when present. Otherwise it reads the config string: an empty value
     * leaves info null, and any exception while parsing resets info to null. A null result is not
     * cached, so later calls read the config again.
     */
    @WorkerThread
    public final AppUpdateEntity loadInfo() {
        if (info != null) {
            return info;
        }

        if (FirebaseRemoteConfig.getInstance() == null) {
            return null;
        }

        String string = FirebaseRemoteConfig.getInstance().getString(configKey);
        if (string.isEmpty()) {
            info = null;
        } else {
            try {
                // info is assigned before parsing so the fields fill in place. The catch block
                // clears it, so a half-filled entity is not left cached.
                info = new AppUpdateEntity();

                List<UpdateEntry> updateEntries = new ArrayList<>();
                JSONObject jsonObject = new JSONObject(string);
                // The opt getters return false, 0 or an empty string for absent keys instead of
                // throwing.
                info.enabled = jsonObject.optBoolean(ByteStrings.xorDecode(new byte[]{}, new byte[]{}));
                info.allowRetain = jsonObject.optBoolean(ByteStrings.xorDecode(new byte[]{}, new byte[]{}));
                info.forced = jsonObject.optBoolean(ByteStrings.xorDecode(new byte[]{}, new byte[]{}));
                info.title = jsonObject.optString(ByteStrings.xorDecode(new byte[]{}, new byte[]{}));
                info.minVersionCode = jsonObject.optInt(ByteStrings.xorDecode(new byte[]{}, new byte[]{}));
                info.changelog = jsonObject.optString(ByteStrings.xorDecode(new byte[]{}, new byte[]{}));
                info.versions = jsonObject.optString(ByteStrings.xorDecode(new byte[]{}, new byte[]{}));
                info.action = jsonObject.optString(ByteStrings.xorDecode(new byte[]{}, new byte[]{}));
                info.marketUrl = jsonObject.optString(ByteStrings.xorDecode(new byte[]{}, new byte[]{}));
                info.downloadUrl = jsonObject.optString(ByteStrings.xorDecode(new byte[]{}, new byte[]{}));

                JSONArray entries = jsonObject.optJSONArray(ByteStrings.xorDecode(new byte[]{}, new byte[]{}));

                for (int i = 0; i < entries.length(); i++) {
                    UpdateEntry entry = new UpdateEntry();
                    // getJSONObject throws if an element is not an object, and that failure
                    // discards the whole load through the catch below.
                    JSONObject entry1 = entries.getJSONObject(i);
                    entry.label = entry1.optString(ByteStrings.xorDecode(new byte[]{}, new byte[]{}));
                    entry.url = entry1.optString(ByteStrings.xorDecode(new byte[]{}, new byte[]{}));
                    entry.type = entry1.optString(ByteStrings.xorDecode(new byte[]{}, new byte[]{}));
                    entry.value = entry1.optString(ByteStrings.xorDecode(new byte[]{}, new byte[]{}));
                    updateEntries.add(entry);
                }

                info.entries = updateEntries;

            } catch (Exception e) {
                e.printStackTrace();
                info = null;
            }
        }
        return info;
    }


    /**
     * Returns an empty string when nothing is loaded or updates are disabled; otherwise it returns
     * the configured action.
     */
    public String getAction() {
        if (info == null || !info.enabled) {
            return "";
        }
        return info.action;
    }

    public boolean isAllowRetain() {
        if (info == null || !info.enabled) {
            return false;
        }
        return info.allowRetain;
    }

    /**
     * Compiles the pattern from ByteStrings.xorDecode on every call and parses the first match as
     * an int. It returns -1 for null or empty input, for no match, and for a match that
     * Integer.parseInt rejects, for example one too large for an int. Callers therefore treat -1
     * as meaning no code.
     */
    public final int parseVersionCode(String string) {
        if (TextUtils.isEmpty(string)) return -1;
        int i = -1;
        Pattern pattern = Pattern.compile(ByteStrings.xorDecode(new byte[]{}, new byte[]{}));
        Matcher matcher = pattern.matcher(string);
        if (matcher.find()) {
            try {
                String singleInfo = matcher.group();
                i = Integer.parseInt(singleInfo);
            } catch (Exception ignored) {
            }
        }
        return i;
    }
}
