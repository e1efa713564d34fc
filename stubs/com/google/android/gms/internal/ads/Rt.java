// Stand-in for the Google Mobile Ads SDK internals (no ad service is reached).
package com.google.android.gms.internal.ads;

import java.nio.ByteOrder;

/** A byte buffer with a position b and a limit c. */
public final class Rt {
    public byte[] a;
    public int b;
    public int c;

    public Rt() {
        this(0);
    }

    public Rt(int length) {
        a = new byte[length];
        c = length;
    }

    /** Reads the unsigned two-byte value at offset in the given order. */
    public int r(int offset, ByteOrder order) {
        int first = a[offset] & 0xFF;
        int second = a[offset + 1] & 0xFF;
        return order == ByteOrder.BIG_ENDIAN ? first << 8 | second : second << 8 | first;
    }

    /** Sets the limit. */
    public void C(int limit) {
        c = limit;
    }

    /** Position 0 and the given limit, growing the array when it is too small. */
    public void y(int limit) {
        if (a.length < limit) {
            a = new byte[limit];
        }
        b = 0;
        c = limit;
    }

    /** Bytes left between position and limit. */
    public int B() {
        return c - b;
    }

    /** Sets the position. */
    public void E(int position) {
        b = position;
    }

    /** Takes data, with position 0 and the given limit. */
    public void z(int limit, byte[] data) {
        a = data;
        b = 0;
        c = limit;
    }
}
