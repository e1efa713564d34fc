package com.jaldaren.stopwatch.simple;

import android.content.DialogInterface;

/**
 * Click handler that does nothing, as its comment states.
 */
class SimpleStopwatchActivity$35 implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// (何もしない)
	}

	public SimpleStopwatchActivity$35() {
	}
}
