package com.jaldaren.stopwatch.simple;

import android.widget.RadioGroup;

class AccountRegistDialog3$10 implements RadioGroup.OnCheckedChangeListener {
    public AccountRegistDialog3$10() {
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_b /* 2131230993 */:
                SimpleStopwatchActivity.sentaku = 2;
                SimpleStopwatchActivity.ratenumber = 50;
                break;
            case R.id.radio_g /* 2131230992 */:
                SimpleStopwatchActivity.sentaku = 1;
                SimpleStopwatchActivity.ratenumber = 25;
                break;
            case R.id.radio_r /* 2131230991 */:
                SimpleStopwatchActivity.sentaku = 0;
                SimpleStopwatchActivity.ratenumber = 25;
                break;
            case R.id.radio_y /* 2131230994 */:
                SimpleStopwatchActivity.sentaku = 3;
                SimpleStopwatchActivity.ratenumber = 100;
                break;
        }
        SimpleStopwatchActivity.timetextkousin();
    }
}
