package com.jaldaren.stopwatch.simple;

import android.content.DialogInterface;

/**
 * Empty dismissal listener; the dismissed dialog is not inspected.
 */
class SimpleStopwatchActivity$37 implements DialogInterface.OnDismissListener {
	@Override
	public final void onDismiss(DialogInterface dialog) {
	}

	public SimpleStopwatchActivity$37() {
	}
}
