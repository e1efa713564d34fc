// Stand-in for the Google Mobile Ads SDK internals (no ad service is reached).
package com.google.android.gms.internal.ads;

public final class wi {
    private wi() {
    }

    /**
     * The program clock reference base of the 188-byte transport packet at start when its PID is
     * pid and its adaptation field carries one; -9223372036854775807L otherwise.
     */
    public static long m(Rt packet, int start, int pid) {
        byte[] d = packet.a;
        int packetPid = (d[start + 1] & 0x1F) << 8 | (d[start + 2] & 0xFF);
        boolean hasAdaptationField = (d[start + 3] & 0x20) != 0;
        if (packetPid != pid || !hasAdaptationField || (d[start + 4] & 0xFF) < 7
                || (d[start + 5] & 0x10) == 0) {
            return -9223372036854775807L;
        }
        return (d[start + 6] & 0xFFL) << 25 | (d[start + 7] & 0xFFL) << 17
                | (d[start + 8] & 0xFFL) << 9 | (d[start + 9] & 0xFFL) << 1 | (d[start + 10] & 0xFFL) >> 7;
    }
}
