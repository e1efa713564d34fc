// Stand-in for the Google Mobile Ads SDK internals (no ad service is reached).
package com.google.android.gms.internal.ads;

/** Holds the time of the last frame header read. */
public final class B0_2 {
    public long r;
}
