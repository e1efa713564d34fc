package com.jaldaren.stopwatch.simple;

import android.Manifest.permission;
import android.content.DialogInterface;

import r.f_2;

/**
 * Passes the owning activity, WRITE_EXTERNAL_STORAGE and 2 to f_2.c, the same value as $19$4.
 */
class SimpleStopwatchActivity$19$3 implements DialogInterface.OnClickListener {
	public final SimpleStopwatchActivity$19 owner;

	public SimpleStopwatchActivity$19$3(SimpleStopwatchActivity$19 owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		f_2.c(owner.this$0,

		new String[] { permission.WRITE_EXTERNAL_STORAGE },

		2);

	}
}
