// Stand-in for the Google Mobile Ads SDK internals (no ad service is reached).
package com.google.android.gms.internal.ads;

public final class sw {
    public static final byte[] b = new byte[0];

    private sw() {
    }
}
