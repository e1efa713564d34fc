// Stand-in for the Google Mobile Ads SDK internals (no ad service is reached).
package com.google.android.gms.internal.ads;

import java.util.Arrays;

import app.holder.PayloadHolder;

/** A map result that keeps the key, value pairs it was built from. */
public final class UE {
    private final Object[] pairs;
    private final int count;

    private UE(Object[] pairs, int count) {
        this.pairs = pairs;
        this.count = count;
    }

    /** Notes the first key found twice in builder's extra as a vE. */
    public static UE d(int count, Object[] pairs, PayloadHolder builder) {
        for (int i = 0; i < count && builder.extra == null; i++) {
            for (int j = 0; j < i; j++) {
                if (pairs[2 * j].equals(pairs[2 * i])) {
                    builder.extra = new vE(pairs[2 * i], pairs[2 * j + 1], pairs[2 * i + 1]);
                    break;
                }
            }
        }
        return new UE(Arrays.copyOf(pairs, count * 2), count);
    }
}
