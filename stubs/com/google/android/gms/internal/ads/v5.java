// Stand-in for the Google Mobile Ads SDK internals (no ad service is reached).
package com.google.android.gms.internal.ads;

/** Decodes bytes of a C5. */
public interface v5 {
    byte j(C5 c5, int i);

    C5 f(C5 c5, int start, int end);

    v5 zzc_3();
}
