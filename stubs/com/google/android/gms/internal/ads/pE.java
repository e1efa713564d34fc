// Stand-in for the Google Mobile Ads SDK internals (no ad service is reached).
package com.google.android.gms.internal.ads;

public final class pE {
    private pE() {
    }

    /** Grows by half plus one, or to required when that is more. */
    public static int d(int oldLength, int required) {
        return Math.max(required, oldLength + (oldLength >> 1) + 1);
    }
}
