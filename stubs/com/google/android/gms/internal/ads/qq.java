// Stand-in for the Google Mobile Ads SDK internals (no ad service is reached).
package com.google.android.gms.internal.ads;

/** An event handed to a listener. */
public interface qq {
    void zza(Object listener);
}
