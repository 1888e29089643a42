// Stand-in for the Google Play services App Set API (not served): the app set id of this device.
package com.google.android.gms.appset;

public final class AppSetIdInfo {

    private final String id;

    AppSetIdInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
