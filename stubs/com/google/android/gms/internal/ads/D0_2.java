// Stand-in for the Google Mobile Ads SDK internals (no ad service is reached).
package com.google.android.gms.internal.ads;

/** Stream information: the smallest frame size and the total time. */
public class D0_2 {
    public int c;
    public long j;
}
