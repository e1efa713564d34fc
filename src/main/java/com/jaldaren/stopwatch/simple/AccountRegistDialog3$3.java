/*
 * Green-channel counterpart of the red slider listener. A move is taken only when the color named
 * by colorTarget has choice 8. It then updates that color's green channel and ARGB value, the
 * custom swatch and mark, and the green label, and refreshes the preview and the activity through
 * applyColors. Preset choices 0..7 and 9 leave the slider without effect.
 */
package com.jaldaren.stopwatch.simple;

import android.graphics.Color;
import android.widget.SeekBar;

class AccountRegistDialog3$3 implements SeekBar.OnSeekBarChangeListener {
    public final AccountRegistDialog3 dialog;

    public AccountRegistDialog3$3(AccountRegistDialog3 dialog) {
        this.dialog = dialog;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // colorTarget 0 routes to the text channels and 1 to the background channels; other values
        // drop the move.
        if (AccountRegistDialog3.colorTarget == 0) {
            if (AccountRegistDialog3.textColorChoice == 8) {
                AccountRegistDialog3.textGreen = progress;
                // Example: red 0, green from progress 128, blue 255 gives Color.rgb 0xFF0080FF,
                // the same value resolveColors builds for index 8 from these channels.
                this.dialog.textColor = Color.rgb(AccountRegistDialog3.textRed, AccountRegistDialog3.textGreen, AccountRegistDialog3.textBlue);
                this.dialog.customButton.setBackgroundColor(Color.rgb(AccountRegistDialog3.textRed, AccountRegistDialog3.textGreen, AccountRegistDialog3.textBlue));
                this.dialog.customMark.setBackgroundColor(Color.rgb(AccountRegistDialog3.textRed, AccountRegistDialog3.textGreen, AccountRegistDialog3.textBlue));
                this.dialog.greenLabel.setText(this.dialog.activity.getString(R.string.green) + String.valueOf(AccountRegistDialog3.textGreen));
                this.dialog.applyColors(this.dialog.textColor, this.dialog.backColor, AccountRegistDialog3.textColorChoice, AccountRegistDialog3.backColorChoice);
            }
        } else if (AccountRegistDialog3.colorTarget == 1) {
            if (AccountRegistDialog3.backColorChoice == 8) {
                AccountRegistDialog3.backGreen = progress;
                // backColor is kept on the dialog, so later applyColors calls, including those
                // from the red and blue listeners, reuse the updated value.
                this.dialog.backColor = Color.rgb(AccountRegistDialog3.backRed, AccountRegistDialog3.backGreen, AccountRegistDialog3.backBlue);
                this.dialog.customButton.setBackgroundColor(Color.rgb(AccountRegistDialog3.backRed, AccountRegistDialog3.backGreen, AccountRegistDialog3.backBlue));
                this.dialog.customMark.setBackgroundColor(Color.rgb(AccountRegistDialog3.backRed, AccountRegistDialog3.backGreen, AccountRegistDialog3.backBlue));
                this.dialog.greenLabel.setText(this.dialog.activity.getString(R.string.green) + String.valueOf(AccountRegistDialog3.backGreen));
                // applyColors also sets the activity's list adapter again, so every thumb step
                // while the color is custom rebuilds the list.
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
