/*
 * Switches the shared RGB editor between the text color and the background color when a target
 * radio is picked. It sets colorTarget first. It then reloads the chosen color's swatch mark, the
 * custom swatch and its mark, the three channel labels and the three sliders from that color's
 * stored channels.
 */
package com.jaldaren.stopwatch.simple;

import android.graphics.Color;
import android.widget.RadioGroup;

class AccountRegistDialog3$1 implements RadioGroup.OnCheckedChangeListener {
    public final AccountRegistDialog3 dialog;

    public AccountRegistDialog3$1(AccountRegistDialog3 dialog) {
        this.dialog = dialog;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // R.id.rightc selects the text color (target 0) and R.id.leftc selects the background
        // (target 1). Any other id returns without changing anything.
        if (checkedId != R.id.rightc) {
            if (checkedId == R.id.leftc) {
                // colorTarget must change before the setProgress calls below. A SeekBar reports
                // programmatic progress changes to its listener, and the channel listeners write
                // into whichever color colorTarget names when its choice is 8. Done in the other
                // order, the old target's channels would be overwritten.
                AccountRegistDialog3.colorTarget = 1;
                this.dialog.showColorMark(AccountRegistDialog3.backColorChoice);
                this.dialog.customButton.setBackgroundColor(Color.rgb(AccountRegistDialog3.backRed, AccountRegistDialog3.backGreen, AccountRegistDialog3.backBlue));
                this.dialog.customMark.setBackgroundColor(Color.rgb(AccountRegistDialog3.backRed, AccountRegistDialog3.backGreen, AccountRegistDialog3.backBlue));
                this.dialog.redLabel.setText(this.dialog.activity.getString(R.string.red) + String.valueOf(AccountRegistDialog3.backRed));
                this.dialog.greenLabel.setText(this.dialog.activity.getString(R.string.green) + String.valueOf(AccountRegistDialog3.backGreen));
                this.dialog.blueLabel.setText(this.dialog.activity.getString(R.string.blue) + String.valueOf(AccountRegistDialog3.backBlue));
                // The sliders run 0..255 from onCreate's setMax, so a stored backRed of 200 puts
                // the red thumb at 200, matching the label set just above.
                this.dialog.redSeekBar.setProgress(AccountRegistDialog3.backRed);
                this.dialog.greenSeekBar.setProgress(AccountRegistDialog3.backGreen);
                this.dialog.blueSeekBar.setProgress(AccountRegistDialog3.backBlue);
                return;
            }
            return;
        }
        // Text branch: the same steps as the background branch, fed from textRed, textGreen and
        // textBlue and from textColorChoice.
        AccountRegistDialog3.colorTarget = 0;
        this.dialog.showColorMark(AccountRegistDialog3.textColorChoice);
        this.dialog.customButton.setBackgroundColor(Color.rgb(AccountRegistDialog3.textRed, AccountRegistDialog3.textGreen, AccountRegistDialog3.textBlue));
        this.dialog.customMark.setBackgroundColor(Color.rgb(AccountRegistDialog3.textRed, AccountRegistDialog3.textGreen, AccountRegistDialog3.textBlue));
        this.dialog.redLabel.setText(this.dialog.activity.getString(R.string.red) + String.valueOf(AccountRegistDialog3.textRed));
        this.dialog.greenLabel.setText(this.dialog.activity.getString(R.string.green) + String.valueOf(AccountRegistDialog3.textGreen));
        this.dialog.blueLabel.setText(this.dialog.activity.getString(R.string.blue) + String.valueOf(AccountRegistDialog3.textBlue));
        this.dialog.redSeekBar.setProgress(AccountRegistDialog3.textRed);
        this.dialog.greenSeekBar.setProgress(AccountRegistDialog3.textGreen);
        this.dialog.blueSeekBar.setProgress(AccountRegistDialog3.textBlue);
    }
}
