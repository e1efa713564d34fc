// Stand-in for Google Mobile Ads (an ad service): the error type of a failed ad load.
package com.google.android.gms.ads;

public class LoadAdError {
}
