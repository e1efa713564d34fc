// Stand-in for the Google Mobile Ads SDK internals (no ad service is reached).
package com.google.android.gms.internal.ads;

public final class xQ {
    /** Not a constant, so reading it initializes the class. */
    public static int v0;

    private xQ() {
    }
}
