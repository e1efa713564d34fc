// Stand-in for the Google Mobile Ads SDK internals (no ad service is reached).
package com.google.android.gms.internal.ads;

import java.io.IOException;

/** Seeks a timestamp in an input. */
public interface q0_2 {
    p0_2 d(y0_2 input, long targetTime) throws IOException;

    void zzb();
}
