/*
 * Live handler for the rt size slider. It stores the value and updates its label. It asks the
 * activity to reapply by setting kansetuh to 0 and clicking kansetu, but only while syorih is 0
 * and lastRtSize marks a change.
 */
package com.jaldaren.stopwatch.simple;

import android.widget.SeekBar;

class AccountRegistDialog3$7 implements SeekBar.OnSeekBarChangeListener {
    public final AccountRegistDialog3 dialog;

    public AccountRegistDialog3$7(AccountRegistDialog3 dialog) {
        this.dialog = dialog;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        AccountRegistDialog3.rtSize = progress;
        this.dialog.rtSizeLabel.setText(this.dialog.activity.getString(R.string.syokuhaba) + " " + String.valueOf(AccountRegistDialog3.rtSize) + this.dialog.activity.getString(R.string.pt));
        // The first branch fires on the first move after opening, when lastRtSize is 100, even if
        // the new value is also 100. The second fires on any later change of value. Both set
        // syorih to 1 before the click. While it stays 1, further moves only update rtSize and the
        // label.
        if (AccountRegistDialog3.lastRtSize == 100 && SimpleStopwatchActivity.syorih == 0) {
            SimpleStopwatchActivity.syorih = 1;
            AccountRegistDialog3.lastRtSize = AccountRegistDialog3.rtSize;
            SimpleStopwatchActivity.kansetuh = 0;
            SimpleStopwatchActivity.kansetu.performClick();
        } else if (AccountRegistDialog3.lastRtSize != AccountRegistDialog3.rtSize && SimpleStopwatchActivity.syorih == 0) {
            SimpleStopwatchActivity.syorih = 1;
            AccountRegistDialog3.lastRtSize = AccountRegistDialog3.rtSize;
            SimpleStopwatchActivity.kansetuh = 0;
            SimpleStopwatchActivity.kansetu.performClick();
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
