/*
 * Performs the connect call: first it tries to reuse a stored connect result whose parameter hash
 * matches and has not expired, then it sends a fresh request with the connect parameters. A
 * max_level entry is added when the level or app version changed since the last run. After a
 * connect from the stored result, the network outcome neither posts success again nor reports
 * failure, but the events counter is notified with the request result in every case.
 */
package app.adunit;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;

import app.adunit.io.Clock;
import app.data.io.Counters;
import h.d.utils.MessageHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class ConnectTask implements Runnable {
    public final ConnectManager owner;

    public ConnectTask(ConnectManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ConnectManager owner = this.owner;
        Objects.requireNonNull(owner);
        DateHelper.logWithLevel("TapjoyConnect", "starting connect call...", 3);
        String KinesisStream;
        // Any service URL other than the default is used as is; the default is replaced by a
        // separate connect host.
        if (ConnectManager.getServiceUrl() != "https://ws.tapjoyads.com/") {
            KinesisStream = ConnectManager.getServiceUrl();
        } else {
            KinesisStream = "https://connect.tapjoy.com/";
        }
        // Set to 1 when a stored result was applied, which stops the network outcome below from
        // posting success again or reporting failure.
        int shouldSkip = 0;
        if (!ConnectManager.connected) {
            boolean accountManager = true;
            {
                ConnectResultStore store = ConnectResultStore.instance;
                // Joins the app, device, user, advertising and install ids; a null field is
                // concatenated as "null".
                String key = ConnectManager.appId +
                        ConnectManager.deviceId +
                        ConnectManager.userId +
                        ConnectManager.advertisingId +
                        ConnectManager.installId;
                // If hashing throws, the raw concatenation is compared against the stored hash
                // instead.
                try {
                    key = ConnectUtils.hash(key);
                } catch (Exception ex) {
                    // fall back to the unhashed key
                }
                long now = Clock.now();
                String data = null;
                // The stored result is reused only when it is non-empty, the key is non-empty and
                // the stored params hash equals the key.
                if (TextUtils.isEmpty(data = store.prefs.getString("connectResult", null)) ||
                        TextUtils.isEmpty(key) ||
                        !key.equals(store.prefs.getString("connectParamsHash", null))) {
                    accountManager = false;
                } else {
                    // A missing expiry (-1) means no limit; e.g. expires 1000 with now 1500
                    // rejects the stored result, while expires equal to now still accepts it.
                    long expires = store.prefs.getLong("connectResultExpires", -1);
                    if (expires >= 0 && expires < now) {
                        accountManager = false;
                    }
                }
                // If handleConnectResult returns false, shouldSkip stays 0 and the network connect
                // reports normally.
                if (accountManager && ConnectManager.handleConnectResult(data, true)) {
                    DateHelper.logWithLevel("TapjoyConnect", "Connect using stored connect result", 4);
                    ConnectManager.connected = true;
                    ConnectUtils.post(ConnectCompletionNotifier.INSTANCE);
                    Counters.sessionsCount.notifyObservers();
                    shouldSkip = 1;
                }
            }
        }
        Map<String, String> params = ConnectManager.getConnectParams();
        SessionCache cache = SessionCache.getInstance();
        Objects.requireNonNull(cache);
        boolean sendLevelUpInfo = false;
        HashMap<String, String> levelUpParams = new HashMap<>();
        // Runs only once a positive max level is set; previousLevel is overwritten first, so
        // prevMaxLevel keeps the old value for the comparison.
        if (cache.maxLevel > 0) {
            String appVersion = cache.appVersion;
            int prevMaxLevel = cache.previousLevel;
            cache.previousLevel = cache.maxLevel;
            if (cache.context != null) {
                try {
                    cache.appVersion =
                            cache.context.getPackageManager().getPackageInfo(cache.context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.getMessage();
                }
            }
            // With no previous app version, only a level change triggers; e.g. previous level 3
            // and max level 5 sends max_level "5" and stores 5.
            if ((appVersion != null && !cache.appVersion.equals(appVersion)) || prevMaxLevel != cache.maxLevel) {
                sendLevelUpInfo = true;
                if (cache.context != null && cache.previousLevel > 0) {
                    new SessionStore(cache.context, "tjcPrefrences").put("pref_max_level_cache", cache.previousLevel);
                }
                if (cache.context != null && cache.appVersion != null && !cache.appVersion.isEmpty()) {
                    new SessionStore(cache.context, "tjcPrefrences").put("pref_app_version", cache.appVersion);
                }
            }
        }
        if (sendLevelUpInfo) {
            ConnectUtils.putParam(levelUpParams, "max_level",
                    MessageHelper.appendAndBuild(new StringBuilder(), cache.maxLevel, ""), true);
        }
        params.putAll(levelUpParams);
        // Both nulls go to the request along with the merged params map.
        HttpResponse response = ConnectManager.httpClient.request(
                MessageHelper.concatStrings(KinesisStream, "api/connect/v3.json?"), null, null, params);
        // A 200 whose body fails handleConnectResult is reported as a formatting error; any other
        // status is reported as an invalid response.
        if (response.statusCode == 200 && ConnectManager.handleConnectResult(response.body, false)) {
            DateHelper.logWithLevel("TapjoyConnect", "Successfully connected to Tapjoy", 4);
            ConnectManager.connected = true;
            // Logs each connect flag as "key: value" at level 3.
            Iterator iteratorSession = ((HashMap) ConnectManager.getConnectFlags()).entrySet().iterator();
            while (iteratorSession.hasNext()) {
                Map.Entry next = (Map.Entry) iteratorSession.next();
                StringBuilder sb2 = new StringBuilder();
                sb2.append((String) next.getKey());
                sb2.append(": ");
                sb2.append((String) next.getValue());
                DateHelper.logWithLevel("TapjoyConnect", sb2.toString(), 3);
            }
            // After a connect from the stored result, the listener has already been notified, so
            // success is not posted again.
            if (shouldSkip == 0) {
                ConnectUtils.post(ConnectSuccessNotifier.INSTANCE);
                Counters.sessionsCount.notifyObservers();
            }
            Counters.eventsCount.notifyObservers(true);
        } else if (response.statusCode == 200) {
            if (shouldSkip == 0) {
                ConnectManager.onConnectFailed(response.statusCode, "Invalid response formatting");
            }
            Counters.eventsCount.notifyObservers(false);
        } else {
            if (shouldSkip == 0) {
                ConnectManager.onConnectFailed(response.statusCode, "Invalid response");
            }
            Counters.eventsCount.notifyObservers(false);
        }
    }
}
