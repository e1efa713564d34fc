// Stand-in for the Google Mobile Ads SDK internals (no ad service is reached).
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class zzo {
    private zzo() {
    }

    /** Logs a debug message. */
    public static void zzd(String message) {
        Log.d("Ads", message);
    }
}
