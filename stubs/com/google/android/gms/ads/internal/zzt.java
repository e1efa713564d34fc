// Stand-in for the Google Mobile Ads SDK internals (no ad service is reached).
package com.google.android.gms.ads.internal;

/** The ad settings reached through zzh().i(). */
public final class zzt {
    private static final zzt INSTANCE = new zzt();

    private final Flags flags = new Flags();

    private zzt() {
    }

    public static zzt zzh() {
        return INSTANCE;
    }

    public Flags i() {
        return flags;
    }

    /** Both flags stay false: no ad service sets them. */
    public static final class Flags {
        private boolean matchOnQ;
        private boolean keepAll;

        public boolean zzc() {
            return matchOnQ;
        }

        public boolean zze() {
            return keepAll;
        }
    }
}
