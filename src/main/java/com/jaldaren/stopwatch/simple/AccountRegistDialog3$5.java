package com.jaldaren.stopwatch.simple;

import android.view.View;

/**
 * Shows one settings page per tab. All pages are hidden first: thirdPage GONE (no space), the
 * others INVISIBLE (space kept). The RGB sliders are hidden on every switch, so on the
 * color page they return only after a custom swatch pick. An unknown id leaves every page hidden.
 */
class AccountRegistDialog3$5 implements TableRadioGroup.OnCheckedChangeListener {
    public final AccountRegistDialog3 dialog;

    public AccountRegistDialog3$5(AccountRegistDialog3 dialog) {
        this.dialog = dialog;
    }

    @Override // com.jaldaren.stopwatch.simple.TableRadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(int checkedId) {
        this.dialog.firstPage.setVisibility(View.INVISIBLE);
        this.dialog.colorPage.setVisibility(View.INVISIBLE);
        this.dialog.thirdPage.setVisibility(View.GONE);
        this.dialog.fifthPage.setVisibility(View.INVISIBLE);
        this.dialog.fourthPage.setVisibility(View.INVISIBLE);
        switch (checkedId) {
            case R.id.df:
                this.dialog.firstPage.setVisibility(View.VISIBLE);
                this.dialog.setRgbVisibility(View.GONE);
                return;
            case R.id.sf:
                this.dialog.colorPage.setVisibility(View.VISIBLE);
                this.dialog.setRgbVisibility(View.GONE);
                return;
            case R.id.st:
                this.dialog.thirdPage.setVisibility(View.VISIBLE);
                this.dialog.setRgbVisibility(View.GONE);
                return;
            case R.id.time:
                this.dialog.fourthPage.setVisibility(View.VISIBLE);
                this.dialog.setRgbVisibility(View.GONE);
                return;
            case R.id.tl:
                this.dialog.fifthPage.setVisibility(View.VISIBLE);
                this.dialog.setRgbVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
