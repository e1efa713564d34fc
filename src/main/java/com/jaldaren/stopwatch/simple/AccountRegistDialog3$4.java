/*
 * Blue-channel listener for the custom color editor. A move is ignored unless the color selected
 * by colorTarget currently uses choice 8. When it is accepted, the blue channel, the rebuilt ARGB
 * value, the custom swatch and mark, and the blue label all change together. applyColors then
 * carries both colors to the preview and to SimpleStopwatchActivity.colorset.
 */
package com.jaldaren.stopwatch.simple;

import android.graphics.Color;
import android.widget.SeekBar;

class AccountRegistDialog3$4 implements SeekBar.OnSeekBarChangeListener {
    public final AccountRegistDialog3 dialog;

    public AccountRegistDialog3$4(AccountRegistDialog3 dialog) {
        this.dialog = dialog;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only targets 0 (text) and 1 (background) are handled; any other colorTarget makes the
        // move a no-op.
        if (AccountRegistDialog3.colorTarget == 0) {
            if (AccountRegistDialog3.textColorChoice == 8) {
                AccountRegistDialog3.textBlue = progress;
                // Example: red 64, green 64, progress 192 gives Color.rgb 0xFF4040C0, with alpha
                // always 0xFF.
                this.dialog.textColor = Color.rgb(AccountRegistDialog3.textRed, AccountRegistDialog3.textGreen, AccountRegistDialog3.textBlue);
                this.dialog.customButton.setBackgroundColor(Color.rgb(AccountRegistDialog3.textRed, AccountRegistDialog3.textGreen, AccountRegistDialog3.textBlue));
                this.dialog.customMark.setBackgroundColor(Color.rgb(AccountRegistDialog3.textRed, AccountRegistDialog3.textGreen, AccountRegistDialog3.textBlue));
                this.dialog.blueLabel.setText(this.dialog.activity.getString(R.string.blue) + String.valueOf(AccountRegistDialog3.textBlue));
                // The text choice and background choice are passed as they stand, so colorset sees
                // index 8 for the edited color and the other color's own index.
                this.dialog.applyColors(this.dialog.textColor, this.dialog.backColor, AccountRegistDialog3.textColorChoice, AccountRegistDialog3.backColorChoice);
            }
        } else if (AccountRegistDialog3.colorTarget == 1) {
            if (AccountRegistDialog3.backColorChoice == 8) {
                AccountRegistDialog3.backBlue = progress;
                // Uses the stored backRed and backGreen, so only blue changes while the other two
                // channels keep the values loaded by the target listener or onCreate.
                this.dialog.backColor = Color.rgb(AccountRegistDialog3.backRed, AccountRegistDialog3.backGreen, AccountRegistDialog3.backBlue);
                this.dialog.customButton.setBackgroundColor(Color.rgb(AccountRegistDialog3.backRed, AccountRegistDialog3.backGreen, AccountRegistDialog3.backBlue));
                this.dialog.customMark.setBackgroundColor(Color.rgb(AccountRegistDialog3.backRed, AccountRegistDialog3.backGreen, AccountRegistDialog3.backBlue));
                this.dialog.blueLabel.setText(this.dialog.activity.getString(R.string.blue) + String.valueOf(AccountRegistDialog3.backBlue));
                this.dialog.applyColors(this.dialog.textColor, this.dialog.backColor, AccountRegistDialog3.textColorChoice, AccountRegistDialog3.backColorChoice);
            }
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
