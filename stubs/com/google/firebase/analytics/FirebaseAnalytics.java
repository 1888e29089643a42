// Stand-in for Firebase Analytics (not served): events are kept in memory, in the order they were
// logged, as (name, copy of the parameters) pairs that loggedEvents() returns. Nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {

    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    private final List<Pair<String, Bundle>> events = Collections.synchronizedList(new ArrayList<>());

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        events.add(new Pair<>(name, params == null ? null : new Bundle(params)));
    }

    /**
     * The live list of logged events; a test may read or clear it.
     */
    public List<Pair<String, Bundle>> loggedEvents() {
        return events;
    }
}
