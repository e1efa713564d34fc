package com.jaldaren.stopwatch.simple;

import android.widget.RadioGroup;

class AccountRegistDialog3$9 implements RadioGroup.OnCheckedChangeListener {
    public final AccountRegistDialog3 dialog;

    public AccountRegistDialog3$9(AccountRegistDialog3 dialog) {
        this.dialog = dialog;
    }

    /**
     * Maps font radio ids to 0..9 in the static fontChoice, which outlives the dialog and
     * preselects the radio next time. The font is applied live through fontset and a time-text
     * refresh. An unknown id keeps the previous choice but still reapplies it. It is persisted
     * under "f" only when Set is pressed.
     */
    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.default_font /* 2131230975 */:
                AccountRegistDialog3.fontChoice = 0;
                break;
            case R.id.font1 /* 2131230976 */:
                AccountRegistDialog3.fontChoice = 1;
                break;
            case R.id.font2 /* 2131230977 */:
                AccountRegistDialog3.fontChoice = 2;
                break;
            case R.id.font3 /* 2131230978 */:
                AccountRegistDialog3.fontChoice = 3;
                break;
            case R.id.font4 /* 2131230979 */:
                AccountRegistDialog3.fontChoice = 4;
                break;
            case R.id.font5 /* 2131230980 */:
                AccountRegistDialog3.fontChoice = 5;
                break;
            case R.id.font6 /* 2131230981 */:
                AccountRegistDialog3.fontChoice = 6;
                break;
            case R.id.font7 /* 2131230982 */:
                AccountRegistDialog3.fontChoice = 7;
                break;
            case R.id.font8 /* 2131230983 */:
                AccountRegistDialog3.fontChoice = 8;
                break;
            case R.id.font9 /* 2131230984 */:
                AccountRegistDialog3.fontChoice = 9;
                break;
        }
        SimpleStopwatchActivity.fontset(AccountRegistDialog3.fontChoice, this.dialog.activity);
        SimpleStopwatchActivity.timetextkousin();
    }
}
