package com.jaldaren.stopwatch.simple;

import android.content.DialogInterface;

/**
 * Click handler that runs no code of its own.
 */
class SimpleStopwatchActivity$12 implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// (何もしない)
	}

	public SimpleStopwatchActivity$12() {
	}
}
