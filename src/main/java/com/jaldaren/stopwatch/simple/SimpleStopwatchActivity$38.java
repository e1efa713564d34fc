package com.jaldaren.stopwatch.simple;

import android.content.DialogInterface;

/**
 * Dismissal listener with no action attached.
 */
class SimpleStopwatchActivity$38 implements DialogInterface.OnDismissListener {
	@Override
	public final void onDismiss(DialogInterface dialog) {
	}

	public SimpleStopwatchActivity$38() {
	}
}
