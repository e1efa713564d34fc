// Stand-in for the Google Mobile Ads SDK internals (no ad service is reached).
package com.google.android.gms.internal.ads;

public interface O6 {
    void o(int code, a7 first, a7 second);
}
