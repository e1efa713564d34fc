package com.jaldaren.stopwatch.simple;

/**
 * Shows one settings page per tab. All pages are hidden first: thirdPage with 8 (GONE, no space),
 * the others with 4 (INVISIBLE, space kept). The RGB sliders are hidden on every switch, so on the
 * color page they return only after a custom swatch pick. An unknown id leaves every page hidden.
 */
class AccountRegistDialog3$5 implements TableRadioGroup.OnCheckedChangeListener {
    public final AccountRegistDialog3 dialog;

    public AccountRegistDialog3$5(AccountRegistDialog3 dialog) {
        this.dialog = dialog;
    }

    @Override // com.jaldaren.stopwatch.simple.TableRadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(int checkedId) {
        this.dialog.firstPage.setVisibility(4);
        this.dialog.colorPage.setVisibility(4);
        this.dialog.thirdPage.setVisibility(8);
        this.dialog.fifthPage.setVisibility(4);
        this.dialog.fourthPage.setVisibility(4);
        switch (checkedId) {
            case R.id.df:
                this.dialog.firstPage.setVisibility(0);
                this.dialog.setRgbVisibility(8);
                return;
            case R.id.sf:
                this.dialog.colorPage.setVisibility(0);
                this.dialog.setRgbVisibility(8);
                return;
            case R.id.st:
                this.dialog.thirdPage.setVisibility(0);
                this.dialog.setRgbVisibility(8);
                return;
            case R.id.time:
                this.dialog.fourthPage.setVisibility(0);
                this.dialog.setRgbVisibility(8);
                return;
            case R.id.tl:
                this.dialog.fifthPage.setVisibility(0);
                this.dialog.setRgbVisibility(8);
                return;
            default:
                return;
        }
    }
}
