/*
 * Holds an ordered list of SettingsEntry maps that observers can watch. newEntry appends an entry,
 * getBoolean reads a key across the entries in order, and setChanged notifies observers straight
 * away.
 */
package app.data.io;

import java.util.ArrayList;
import java.util.Map;
import java.util.Observable;

public abstract class ObservableSettings extends Observable {
    public final ArrayList entries = new ArrayList();

    public final SettingsEntry newEntry() {
        SettingsEntry entry = new SettingsEntry();
        entries.add(entry);
        return entry;
    }

    // the first entry with a boolean value for the key decides; defaults to true
    public final boolean getBoolean(String key) {
        SettingsEntry entry;
        for (int index = 0; index < entries.size(); index++) {
            entry = (SettingsEntry) entries.get(index);
            Map values = entry.values;
            Object value = values != null ? values.get(key) : null;
            if (value != null) {
                if (value instanceof Boolean)
                    return (Boolean) value;
                // A String counts only when it is exactly "true" or "false". Other text, such as
                // "yes", is skipped and the search moves on to later entries.
                if (value instanceof String) {
                    String strValue = (String) value;
                    if ("true".equals(strValue))
                        return true;
                    if ("false".equals(strValue))
                        return false;
                }
            }
        }
        return true;
    }

    @Override public final void setChanged() {
        // The changed flag must be set first, because Observable.notifyObservers does nothing
        // unless it is set, and it clears the flag afterwards.
        super.setChanged();
        notifyObservers();
    }
}
