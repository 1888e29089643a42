// Stand-in for Google's User Messaging Platform (not served), under its internal name: its
// callers call zza() before loading the form; the stand-in has nothing to prepare.
package com.google.android.gms.internal.consent_sdk;

public final class zzct {

    private zzct() {
    }

    public static void zza() {
    }
}
