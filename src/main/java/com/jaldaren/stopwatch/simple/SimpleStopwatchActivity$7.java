package com.jaldaren.stopwatch.simple;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Ad initialization completion is ignored; the status is neither checked nor stored.
 */
class SimpleStopwatchActivity$7 implements OnInitializationCompleteListener {
	@Override
	public final void onInitializationComplete(InitializationStatus initializationStatus) {
	}

	public SimpleStopwatchActivity$7() {
	}
}
