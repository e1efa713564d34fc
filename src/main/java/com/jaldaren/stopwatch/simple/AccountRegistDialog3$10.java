/*
 * Records the chosen time resolution when a rate radio changes. Each of the four ids sets
 * SimpleStopwatchActivity.sentaku to a value from 0 to 3 and sets ratenumber with it, then redraws
 * through timetextkousin. Both values are persisted only when Set is pressed.
 */
package com.jaldaren.stopwatch.simple;

import android.widget.RadioGroup;

class AccountRegistDialog3$10 implements RadioGroup.OnCheckedChangeListener {
    public AccountRegistDialog3$10() {
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_b:
                SimpleStopwatchActivity.sentaku = 2;
                SimpleStopwatchActivity.ratenumber = 50;
                break;
            case R.id.radio_g:
                SimpleStopwatchActivity.sentaku = 1;
                SimpleStopwatchActivity.ratenumber = 25;
                break;
            case R.id.radio_r:
                SimpleStopwatchActivity.sentaku = 0;
                SimpleStopwatchActivity.ratenumber = 25;
                break;
            case R.id.radio_y:
                SimpleStopwatchActivity.sentaku = 3;
                SimpleStopwatchActivity.ratenumber = 100;
                break;
        }
        // Runs for every id, so an unmatched id leaves both values unchanged but still redraws.
        SimpleStopwatchActivity.timetextkousin();
    }
}
