// Stand-in for Google Mobile Ads (an ad service): banner callbacks, which the stand-in never calls.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
