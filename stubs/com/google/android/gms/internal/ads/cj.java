// Stand-in for the Google Mobile Ads helper the app uses to make its notification channel.
package com.google.android.gms.internal.ads;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class cj {
    private cj() {
    }

    // The id "notice" is the channel id the app's notification builder uses.
    public static NotificationChannel f(String name) {
        return new NotificationChannel("notice", name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void t(NotificationChannel channel) {
    }
}
