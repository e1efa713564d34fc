// Stand-in for the Google Mobile Ads SDK internals (no ad service is reached).
package com.google.android.gms.internal.ads;

public class Rv {
    /** Converts 90 kHz clock ticks to microseconds. */
    public long d(long ticks) {
        return ticks * 1000000L / 90000L;
    }
}
