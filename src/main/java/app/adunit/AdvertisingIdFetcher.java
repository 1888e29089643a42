/*
 * Loads the advertising id once into ConnectManager's static fields, mirrors it into the tracker's
 * storage and AdvertisingIdState, then requests an app set id and starts the connect. The app set
 * id path goes on through AppSetIdListener, which gets a ConnectHolder for the owner. If loading
 * the AppSet class or making its call throws, the app set id is set to empty and ConnectTask is
 * queued on the owner's executor straight away.
 */
package app.adunit;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.appset.AppSet;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;

import app.adunit.io.AdvertisingIdState;
import app.adunit.io.AppSetIdListener;
import app.adunit.io.BooleanPreference;
import app.adunit.io.Tracker;
import app.adunit.io.TrackingInfo;
import app.adunit.io.TrackingManager;

import java.util.Locale;
import java.util.Objects;

public final class AdvertisingIdFetcher implements Runnable {
    public final ConnectManager owner;

    public AdvertisingIdFetcher(ConnectManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ConnectManager owner = this.owner;
        Objects.requireNonNull(owner);
        if (!ConnectManager.advertisingIdLoaded)
            try {
                // Passes false only when the option is exactly the string "true"; a missing option
                // or any other value passes true.
                ConnectManager.advertisingIdInfo.fetch(!(ConnectManager.getOption("TJC_OPTION_ALLOW_LEGACY_ID_FALLBACK") != null
                        && ConnectManager.getOption("TJC_OPTION_ALLOW_LEGACY_ID_FALLBACK").equals("true")));
                // The legacy id and its flag are copied only when the info both has one and
                // reports it valid.
                if (ConnectManager.advertisingIdInfo.hasLegacyId() && ConnectManager.advertisingIdInfo.isLegacyIdValid()) {
                    ConnectManager.legacyId = ConnectManager.advertisingIdInfo.legacyId;
                    ConnectManager.legacyIdFlag = ConnectManager.advertisingIdInfo.legacyIdFlag;
                }
                AdvertisingIdInfo info = ConnectManager.advertisingIdInfo;
                // When the info is not available, the ConnectManager and tracker values keep their
                // previous contents, but the loaded flag is still set.
                if (info.available) {
                    ConnectManager.adTrackingEnabled = info.adTrackingEnabled;
                    ConnectManager.advertisingId = info.advertisingId;
                    TrackingManager manager = TrackingManager.instance;
                    String oldId = ConnectManager.advertisingId;
                    boolean limit = !ConnectManager.adTrackingEnabled;
                    Tracker tracker = manager.tracker;
                    // Read before the preference is overwritten just below, so the change check
                    // compares the new id against the previously stored one.
                    String storedId = tracker.storage.advertisingIdPreference.get();
                    TrackingInfo trackingInfo = tracker.trackingInfo;
                    trackingInfo.advertisingId = oldId;
                    trackingInfo.limitAdTracking = limit;
                    tracker.storage.advertisingIdPreference.set(oldId);
                    BooleanPreference limitPreference = tracker.storage.limitTrackingPreference;
                    limitPreference.prefs.edit().putBoolean(limitPreference.key, limit).apply();
                    AdvertisingIdState.advertisingId = oldId;
                    AdvertisingIdState.limitAdTracking = limit;
                    // Releases any thread waiting on readyLatch; this happens only on the
                    // available path.
                    AdvertisingIdState.readyLatch.countDown();
                    // the stored id changed: clear the gcm.onServer flag
                    if (!TextUtils.isEmpty(storedId) && !oldId.equals(storedId)) {
                        // A missing or empty stored id leaves the flag alone; e.g. stored "a" and
                        // fetched "b" writes false, while stored "a" and fetched "a" writes
                        // nothing.
                        SharedPreferences.Editor editor = tracker.storage.prefs.edit();
                        editor.putBoolean("gcm.onServer", false);
                        editor.apply();
                    }
                }
                ConnectManager.advertisingIdLoaded = true;
            } catch (Exception e) {
                DateHelper.logWithLevel("TapjoyConnect", "Error fetching advertising id: " + e.toString(), 4);
                e.printStackTrace();
            }
        Context context = ConnectManager.context;
        ConnectHolder holder = new ConnectHolder(owner);
        try {
            // Throws when the AppSet class is absent at runtime, which sends control to the
            // fallback below.
            Class.forName("com.google.android.gms.appset.AppSet");
            AppSetIdListener callback = new AppSetIdListener(holder);
            AppSet.getClient(context.getApplicationContext()).getAppSetIdInfo().addOnSuccessListener(callback);
        } catch (Exception e2) {
            DateHelper.logWithLevel("TJAppSetId",
                    String.format(Locale.ENGLISH, "AppSetId class not found: %s", e2.getMessage()), 3);
            ConnectManager target = holder.owner;
            Objects.requireNonNull(target);
            // An empty app set id lets the connect go ahead without one.
            ConnectManager.appSetId = "";
            target.executor.execute(new ConnectTask(target));
        }
    }
}
