package com.jaldaren.stopwatch.simple;

import Y0.c;
import Y0.h_2;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

class RemoteConfigActivationListener implements c {
    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigActivationListener(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public final void onComplete(h_2 activateTask) {
        if (activateTask.i()) {
            remoteConfig.activate();
        }
    }
}
