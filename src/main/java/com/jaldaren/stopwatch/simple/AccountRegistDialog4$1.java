/*
 * Listens to the transparency slider of AccountRegistDialog4. Each progress change is written to
 * the static originalProgress and shown on the label as the brightness text, then the number, then
 * the percent text. The value is also applied at once through toukadoset with the activity's
 * current color settings. Touch start and stop are ignored.
 */
package com.jaldaren.stopwatch.simple;

import android.widget.SeekBar;

class AccountRegistDialog4$1 implements SeekBar.OnSeekBarChangeListener {

	public final AccountRegistDialog4 dialog;

	public AccountRegistDialog4$1(AccountRegistDialog4 dialog) {
		super();
		this.dialog = dialog;
	}


	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		AccountRegistDialog4.originalProgress = progress;
		this.dialog.valueLabel.setText(""+dialog.activity.getString(R.string.brightness)+ String.valueOf(AccountRegistDialog4.originalProgress)+dialog.activity.getString(R.string.percent));
		// This is a live preview; the Back handler of AccountRegistDialog4 compares toukado with
		// originalProgress to undo it.
		SimpleStopwatchActivity.toukadoset(AccountRegistDialog4.originalProgress,SimpleStopwatchActivity.colorsentakub,SimpleStopwatchActivity.Color4,SimpleStopwatchActivity.Color5,SimpleStopwatchActivity.Color6);
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}
	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}
}
