/*
 * Ignores rating changes; AccountRegistDialogR reads the star value only when submit is pressed.
 */
package com.jaldaren.stopwatch.simple;

import android.widget.RatingBar;

class AccountRegistDialogR$1 implements RatingBar.OnRatingBarChangeListener {

	@Override
	public final void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {
	}

	public AccountRegistDialogR$1() {
	}

}
