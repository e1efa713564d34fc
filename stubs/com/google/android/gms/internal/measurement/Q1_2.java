// Stand-in for the Google Mobile Ads SDK internals (no ad service is reached).
package com.google.android.gms.internal.measurement;

import java.util.concurrent.ExecutorService;

public class Q1_2 {
    public ExecutorService t;
}
