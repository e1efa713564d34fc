package com.jaldaren.stopwatch.simple;

import android.content.DialogInterface;

/**
 * Click handler with no action; the dialog and which are unused.
 */
class SimpleStopwatchActivity$25 implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}

	public SimpleStopwatchActivity$25() {
	}
}
