// Stand-in for the Google Mobile Ads SDK internals (no ad service is reached).
package com.google.android.gms.internal.ads;

/** A key given twice, with both of its values. */
public final class vE {
    private final Object key;
    private final Object value1;
    private final Object value2;

    vE(Object key, Object value1, Object value2) {
        this.key = key;
        this.value1 = value1;
        this.value2 = value2;
    }

    public IllegalArgumentException a() {
        return new IllegalArgumentException("Multiple entries with same key: " + key + "=" + value1
                + " and " + key + "=" + value2);
    }
}
