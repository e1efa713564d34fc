package com.jaldaren.stopwatch.simple;

import android.Manifest.permission;
import android.content.DialogInterface;

import r.f_2;

/**
 * Same call as $19$1 with the same value 1. $19$3 and $19$4 use 2 instead.
 */
class SimpleStopwatchActivity$19$2 implements DialogInterface.OnClickListener {
	public final SimpleStopwatchActivity$19 owner;

	public SimpleStopwatchActivity$19$2(SimpleStopwatchActivity$19 owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		f_2.c(owner.this$0,

		new String[] { permission.WRITE_EXTERNAL_STORAGE },

		1);

	}
}
