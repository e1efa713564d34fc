package com.jaldaren.stopwatch.simple;

import android.content.DialogInterface;

/**
 * Empty click handler; which button was pressed is ignored.
 */
class SimpleStopwatchActivity$18 implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}

	public SimpleStopwatchActivity$18() {
	}
}
