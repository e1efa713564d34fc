// Stand-in for the Google Mobile Ads SDK internals (no ad service is reached).
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicReference;

public final class ab {
    /** The preference cache, once there is one. */
    public static final AtomicReference<da> a = new AtomicReference<>();
    /** Set when a cache is expected. */
    public static final AtomicReference<Object> b = new AtomicReference<>();

    private ab() {
    }
}
