// Stand-in for the Google Mobile Ads SDK internals (no ad service is reached).
package com.google.android.gms.internal.ads;

import java.nio.ByteOrder;

public final class Ie {
    private Ie() {
    }

    /**
     * A frame starts when the header begins with the sync word and holds a two-byte frame time
     * after it, which goes to frameInfo.r.
     */
    public static boolean m(Rt header, D0_2 streamInfo, int syncCode, B0_2 frameInfo) {
        if (header.B() < 4 || header.r(header.b, ByteOrder.BIG_ENDIAN) != syncCode) {
            return false;
        }
        frameInfo.r = header.r(header.b + 2, ByteOrder.BIG_ENDIAN);
        return true;
    }
}
