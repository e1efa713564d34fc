// Stand-in for the Google Mobile Ads SDK internals (no ad service is reached).
package com.google.android.gms.internal.ads;

/** A queued item: l is its sequence number; o and q are what items are matched on. */
public class k8 {
    public int l;
    public String o;
    public String q;

    /** Called once the item has its sequence number; the stand-in has nothing to update. */
    public void c() {
    }
}
