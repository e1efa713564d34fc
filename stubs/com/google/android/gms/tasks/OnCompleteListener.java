// Stand-in for play-services-tasks (served only as an AAR, which this Maven build can't put on its class path).
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
