package com.jaldaren.stopwatch.simple;

import android.content.DialogInterface;

/**
 * Click handler with an empty body; pressing the button adds no action.
 */
class SimpleStopwatchActivity$14 implements
		DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {

	}

	public SimpleStopwatchActivity$14() {
	}
}
