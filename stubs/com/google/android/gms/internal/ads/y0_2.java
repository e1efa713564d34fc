// Stand-in for the Google Mobile Ads SDK internals (no ad service is reached).
package com.google.android.gms.internal.ads;

import java.io.IOException;

/** An input read ahead through a peek position. */
public interface y0_2 {
    /** The read position. */
    long zzn();

    /** The peek position. */
    long zzm();

    /** The length of the input. */
    long zzo();

    /** Moves the peek position forward by length bytes. */
    void a(int length) throws IOException;

    /** Peeks exactly length bytes into target at offset. */
    void n(byte[] target, int offset, int length) throws IOException;

    /** Peeks up to length bytes into target at offset; -1 at the end of the input. */
    int t(byte[] target, int offset, int length) throws IOException;

    /** Moves the peek position back to the read position. */
    void zzl();
}
