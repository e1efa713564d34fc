// Stand-in for the Google Mobile Ads SDK internals (no ad service is reached).
package com.google.android.gms.internal.ads;

/** The result of a timestamp search: a type, a time and a position. */
public final class p0_2 {
    /** No timestamp was found in the range searched. */
    public static final p0_2 d = new p0_2(-3, -9223372036854775807L, -1L);

    public final int type;
    public final long time;
    public final long position;

    public p0_2(int type, long time, long position) {
        this.type = type;
        this.time = time;
        this.position = position;
    }
}
