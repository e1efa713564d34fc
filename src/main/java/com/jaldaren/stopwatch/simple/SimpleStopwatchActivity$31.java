package com.jaldaren.stopwatch.simple;

import android.content.DialogInterface;

/**
 * Dismissal listener that triggers no follow-up action.
 */
class SimpleStopwatchActivity$31 implements DialogInterface.OnDismissListener {
	@Override
	public final void onDismiss(DialogInterface dialog) {
	}

	public SimpleStopwatchActivity$31() {
	}
}
