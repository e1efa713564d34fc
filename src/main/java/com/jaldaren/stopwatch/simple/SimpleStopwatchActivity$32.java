package com.jaldaren.stopwatch.simple;

import android.content.DialogInterface;

/**
 * Empty dismissal listener; closing the dialog runs nothing further.
 */
class SimpleStopwatchActivity$32 implements DialogInterface.OnDismissListener {
	@Override
	public final void onDismiss(DialogInterface dialog) {
	}

	public SimpleStopwatchActivity$32() {
	}
}
