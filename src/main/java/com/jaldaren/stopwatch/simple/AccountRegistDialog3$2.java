/*
 * Feeds the red slider into whichever color colorTarget names, but only while that color's choice
 * is 8, the custom swatch; for a preset swatch, moving the slider changes nothing. Each accepted
 * move stores the channel, rebuilds the ARGB color and repaints the custom swatch and mark. It
 * also updates the red label and pushes both colors through applyColors to the preview and the
 * activity.
 */
package com.jaldaren.stopwatch.simple;

import android.graphics.Color;
import android.widget.SeekBar;

class AccountRegistDialog3$2 implements SeekBar.OnSeekBarChangeListener {
    public final AccountRegistDialog3 dialog;

    public AccountRegistDialog3$2(AccountRegistDialog3 dialog) {
        this.dialog = dialog;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Target 0 edits the text color and target 1 the background; any other value ignores the
        // move.
        if (AccountRegistDialog3.colorTarget == 0) {
            if (AccountRegistDialog3.textColorChoice == 8) {
                AccountRegistDialog3.textRed = progress;
                // Color.rgb sets alpha to 0xFF, e.g. red 200, green 100, blue 0 gives 0xFFC86400.
                // Progress stays within 0..255 because onCreate sets the slider max to 255.
                this.dialog.textColor = Color.rgb(AccountRegistDialog3.textRed, AccountRegistDialog3.textGreen, AccountRegistDialog3.textBlue);
                this.dialog.customButton.setBackgroundColor(Color.rgb(AccountRegistDialog3.textRed, AccountRegistDialog3.textGreen, AccountRegistDialog3.textBlue));
                this.dialog.customMark.setBackgroundColor(Color.rgb(AccountRegistDialog3.textRed, AccountRegistDialog3.textGreen, AccountRegistDialog3.textBlue));
                this.dialog.redLabel.setText(this.dialog.activity.getString(R.string.red) + String.valueOf(AccountRegistDialog3.textRed));
                // Both current colors and both choices are passed, so the color not being edited
                // is reapplied unchanged.
                this.dialog.applyColors(this.dialog.textColor, this.dialog.backColor, AccountRegistDialog3.textColorChoice, AccountRegistDialog3.backColorChoice);
            }
        } else if (AccountRegistDialog3.colorTarget == 1) {
            if (AccountRegistDialog3.backColorChoice == 8) {
                AccountRegistDialog3.backRed = progress;
                this.dialog.backColor = Color.rgb(AccountRegistDialog3.backRed, AccountRegistDialog3.backGreen, AccountRegistDialog3.backBlue);
                this.dialog.customButton.setBackgroundColor(Color.rgb(AccountRegistDialog3.backRed, AccountRegistDialog3.backGreen, AccountRegistDialog3.backBlue));
                this.dialog.customMark.setBackgroundColor(Color.rgb(AccountRegistDialog3.backRed, AccountRegistDialog3.backGreen, AccountRegistDialog3.backBlue));
                this.dialog.redLabel.setText(this.dialog.activity.getString(R.string.red) + String.valueOf(AccountRegistDialog3.backRed));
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
