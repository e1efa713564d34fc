// Stand-in for the Google Mobile Ads SDK internals (no ad service is reached).
package com.google.android.gms.internal.ads;

import android.content.SharedPreferences;

/** A preference cache over its SharedPreferences. */
public final class da {
    public SharedPreferences a;
}
