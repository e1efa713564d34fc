/*
 * Applies the font radio immediately. Each of the ten ids maps to a fontChoice from 0 to 9, which
 * is passed with the activity to fontset before timetextkousin redraws. fontChoice is static, so
 * the pick stays until Set copies it to fontsentaku or the next onCreate reloads it.
 */
package com.jaldaren.stopwatch.simple;

import android.widget.RadioGroup;

class AccountRegistDialog3$9 implements RadioGroup.OnCheckedChangeListener {
    public final AccountRegistDialog3 dialog;

    public AccountRegistDialog3$9(AccountRegistDialog3 dialog) {
        this.dialog = dialog;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.default_font:
                AccountRegistDialog3.fontChoice = 0;
                break;
            case R.id.font1:
                AccountRegistDialog3.fontChoice = 1;
                break;
            case R.id.font2:
                AccountRegistDialog3.fontChoice = 2;
                break;
            case R.id.font3:
                AccountRegistDialog3.fontChoice = 3;
                break;
            case R.id.font4:
                AccountRegistDialog3.fontChoice = 4;
                break;
            case R.id.font5:
                AccountRegistDialog3.fontChoice = 5;
                break;
            case R.id.font6:
                AccountRegistDialog3.fontChoice = 6;
                break;
            case R.id.font7:
                AccountRegistDialog3.fontChoice = 7;
                break;
            case R.id.font8:
                AccountRegistDialog3.fontChoice = 8;
                break;
            case R.id.font9:
                AccountRegistDialog3.fontChoice = 9;
                break;
        }
        // An unmatched id keeps the previous fontChoice, and fontset still runs with that value.
        SimpleStopwatchActivity.fontset(AccountRegistDialog3.fontChoice, this.dialog.activity);
        SimpleStopwatchActivity.timetextkousin();
    }
}
