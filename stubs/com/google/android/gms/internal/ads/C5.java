// Stand-in for the Google Mobile Ads SDK internals (no ad service is reached).
package com.google.android.gms.internal.ads;

/** Keeps a byte array. */
public final class C5 {
    public final byte[] a;

    private C5(byte[] a) {
        this.a = a;
    }

    public static C5 e(byte[] bytes) {
        return new C5(bytes);
    }

    public byte b(int index) {
        return a[index];
    }
}
