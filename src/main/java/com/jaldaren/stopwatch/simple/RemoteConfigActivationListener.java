/*
 * Completion callback for a remote-config task that calls activate() on the held
 * FirebaseRemoteConfig only when the task it is attached to succeeded; a failed task changes
 * nothing.
 */
package com.jaldaren.stopwatch.simple;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

class RemoteConfigActivationListener implements OnCompleteListener<Void> {
    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigActivationListener(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public final void onComplete(Task<Void> activateTask) {
        if (activateTask.isSuccessful()) {
            remoteConfig.activate();
        }
    }
}
