package com.jaldaren.stopwatch.simple;

import android.widget.SeekBar;

class AccountRegistDialog3$6 implements SeekBar.OnSeekBarChangeListener {
    public final AccountRegistDialog3 dialog;

    public AccountRegistDialog3$6(AccountRegistDialog3 dialog) {
        this.dialog = dialog;
    }

    /**
     * Applies text size live to timetext. setTextSize(float) takes sp, and the label shows the same
     * size. It is saved only on Set.
     */
    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        AccountRegistDialog3.textSize = progress;
        SimpleStopwatchActivity.timetext.setTextSize(AccountRegistDialog3.textSize);
        this.dialog.textSizeLabel.setText(this.dialog.activity.getString(R.string.moji) + " " + String.valueOf(AccountRegistDialog3.textSize) + this.dialog.activity.getString(R.string.pt));
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
