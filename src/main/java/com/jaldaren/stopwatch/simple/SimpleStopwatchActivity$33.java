package com.jaldaren.stopwatch.simple;

import android.content.DialogInterface;

/**
 * Dismissal listener whose body is empty, so dismissal has no side effect.
 */
class SimpleStopwatchActivity$33 implements DialogInterface.OnDismissListener {
	@Override
	public final void onDismiss(DialogInterface dialog) {
	}

	public SimpleStopwatchActivity$33() {
	}
}
