// Stand-in for the Google Play services App Set API (not served): the app set id is a random UUID
// made on the first request and kept in this app's private preferences, so it stays the same
// until the app's data is cleared.
package com.google.android.gms.appset;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class AppSetIdClient {

    private static final String PREFS = "appset_stand_in";
    private static final String KEY_ID = "app_set_id";

    private final Context context;

    AppSetIdClient(Context context) {
        this.context = context;
    }

    public Task<AppSetIdInfo> getAppSetIdInfo() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_ID, id).apply();
        }
        return Tasks.forResult(new AppSetIdInfo(id));
    }
}
