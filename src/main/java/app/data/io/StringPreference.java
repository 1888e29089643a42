/*
 * Reads and writes one string under a fixed key in SharedPreferences. getValue returns null when
 * nothing is stored, and setValue saves through apply, which writes to disk asynchronously.
 */
package app.data.io;

import android.content.SharedPreferences;

public final class StringPreference extends PreferenceStore {
    public StringPreference(SharedPreferences preferences, String key) {
        super(preferences, key);
    }

    public final void setValue(String value) {
        preferences.edit().putString(key, value).apply();
    }

    public final String getValue() {
        return preferences.getString(key, null);
    }
}
