/*
 * Applies button size live. It stores the raw progress in buttonSize, passes it to btnsizeset, and
 * labels it one higher, so progress 0 reads 1. Set later copies buttonSize into Btnsize and saves
 * it.
 */
package com.jaldaren.stopwatch.simple;

import android.widget.SeekBar;

class AccountRegistDialog3$8 implements SeekBar.OnSeekBarChangeListener {
    public final AccountRegistDialog3 dialog;

    public AccountRegistDialog3$8(AccountRegistDialog3 dialog) {
        this.dialog = dialog;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        AccountRegistDialog3.buttonSize = progress;
        SimpleStopwatchActivity.btnsizeset(progress);
        this.dialog.buttonSizeLabel.setText(this.dialog.activity.getString(R.string.rta) + " " + String.valueOf(AccountRegistDialog3.buttonSize + 1) + this.dialog.activity.getString(R.string.pt));
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
