/*
 * onCreate inflates the layout, reloads the static working values from SimpleStopwatchActivity and
 * sets every widget from them. Only then does it attach the listener objects, so the initial
 * checks and slider positions do not fire them. onClick dispatches on view identity. Palette
 * buttons update textColorChoice or backColorChoice, then resolveColors turns the choices into
 * ARGB ints and applyColors pushes them to the preview widgets and the activity. Check boxes and
 * their rows update pending instance values, while hkey, fls and hwk write shared state at once.
 */
package com.jaldaren.stopwatch.simple;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Settings dialog for the stopwatch. Most working values are static fields, so they survive
 * between openings; onCreate reloads most of them from SimpleStopwatchActivity. Colors, sizes,
 * font and some toggles reach the activity while the dialog is open. Set copies everything back
 * and writes it to preferences. Cancel and Back only call applySettings and dismiss.
 */
public class AccountRegistDialog3 extends Dialog implements View.OnClickListener {
    /**
     * The inflated content fills the dialog window in both directions.
     */
    public static final LinearLayout.LayoutParams LAYOUT_PARAMS = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    /**
     * Channels 0..255 of the custom text color used for choice 8; loaded from Color1..Color3 in
     * onCreate and written back to them on Set.
     */
    public static int textRed;
    public static int textGreen;
    public static int textBlue;
    /**
     * Channels 0..255 of the custom background color, paired with Color4..Color6 of the activity.
     */
    public static int backRed;
    public static int backGreen;
    public static int backBlue;
    /**
     * Palette index for the text color: 0 red, 1 green, 2 blue, 3 cyan, 4 yellow, 5 magenta, 6
     * gray, 7 white, 8 custom from the text channels, 9 black. resolveColors, showColorMark and
     * onClick all rely on this order.
     */
    public static int textColorChoice;
    /**
     * Same index scheme for the background; the initial 9 (black) holds only until onCreate loads
     * colorsentakub.
     */
    public static int backColorChoice = 9;
    // Color the palette currently edits: 0 = text color, 1 = background color
    public static int colorTarget;
    /**
     * Font index 0..9 matching the fontrg radios. fontset receives it live, and Set saves it under
     * key f.
     */
    public static int fontChoice;
    /**
     * The hwk, slp, vib, stp and cnt settings use 1 for on and 0 for off. slp, vib, stp and cnt
     * change only on Set, from the pending instance values. hwkSetting is written directly by its
     * check box and row.
     */
    public static int hwkSetting = 0;
    public static int slpSetting = 0;
    public static int vibSetting = 0;
    public static int stpSetting = 0;
    public static int cntSetting = 1;
    /**
     * Copied from hkey[5] on open. Later clicks write hkey[5] directly and never update this
     * field.
     */
    public static int hkeySetting;
    /**
     * Values of the three size sliders; each can range from 0 to the slider max, which follows
     * maxSize.
     */
    public static int textSize;
    public static int buttonSize;
    /**
     * 1 when the fls option is on; onCreate forces it to 0 above API 28.
     */
    public static int flsSetting = 0;
    public static int rtSize;
    // Last applied rt size; 100 marks "not applied yet" after the dialog opens
    public static int lastRtSize = 500;
    /**
     * Upper bound for the three size sliders, kept between 99 and 999 by the plus and minus
     * buttons. Labels show it plus one as a percentage, so 299 reads 300%.
     */
    public static int maxSize = 299;
    /**
     * Owner activity, used as the inflation context, for strings and for saving. It must be
     * assigned before the dialog is shown, since onCreate reads it.
     */
    public SimpleStopwatchActivity activity;
    /**
     * Receives applySettings when Cancel or Back closes the dialog.
     */
    public SimpleStopwatchActivity.ResultListener3 listener;
    public CheckBox slpCheck;
    public Button setButton;
    public CheckBox vibCheck;
    public Button cancelButton;
    public CheckBox stpCheck;
    public CheckBox cntCheck;
    public CheckBox hkeyCheck;
    public CheckBox flsCheck;
    public CheckBox hwkCheck;
    public Button redButton = null;
    public Button greenButton = null;
    public Button blueButton = null;
    public Button cyanButton = null;
    public Button yellowButton = null;
    public Button magentaButton = null;
    public Button grayButton = null;
    public Button whiteButton = null;
    public Button blackButton = null;
    public Button customButton = null;
    public Button redMark = null;
    public Button greenMark = null;
    public Button blueMark = null;
    public Button cyanMark = null;
    public Button yellowMark = null;
    public Button magentaMark = null;
    public Button grayMark = null;
    public Button whiteMark = null;
    public Button blackMark = null;
    public Button customMark = null;
    public Button plusButton = null;
    public Button minusButton = null;
    public TextView previewText = null;
    public TextView redLabel = null;
    public TextView greenLabel = null;
    public TextView blueLabel = null;
    public TextView textSizeLabel = null;
    public TextView buttonSizeLabel = null;
    public TextView rtSizeLabel = null;
    public RadioGroup colorTargetGroup = null;
    public RadioButton radioMilli = null;
    public RadioButton radioCenti = null;
    public RadioButton radioDeci = null;
    public RadioButton radioSecond = null;
    public RadioGroup fontGroup = null;
    public TextView maxLabel = null;
    public SeekBar redSeekBar = null;
    public SeekBar greenSeekBar = null;
    public SeekBar blueSeekBar = null;
    public SeekBar textSizeSeekBar = null;
    public SeekBar buttonSizeSeekBar = null;
    public SeekBar rtSizeSeekBar = null;
    public RadioButton textColorRadio = null;
    public RadioButton backColorRadio = null;
    public RadioGroup rateGroup = null;
    public LinearLayout firstPage = null;
    public LinearLayout colorPage = null;
    public LinearLayout thirdPage = null;
    public LinearLayout fifthPage = null;
    public LinearLayout fourthPage = null;
    public LinearLayout previewLayout = null;
    public TableRadioGroup tabGroup = null;
    public RelativeLayout flsRow = null;
    public RelativeLayout slpRow = null;
    public RelativeLayout cntRow = null;
    public RelativeLayout vibRow = null;
    public RelativeLayout stpRow = null;
    public RelativeLayout hkeyRow = null;
    public RelativeLayout hwkRow = null;
    /**
     * ARGB results of resolveColors; the channel listeners also overwrite them while a custom
     * color is being edited.
     */
    public int textColor;
    public int backColor;
    /**
     * Pending check-box states, 1 or 0. They are copied into the static settings only when Set is
     * pressed, so closing any other way discards them.
     */
    public int slpValue;
    public int vibValue;
    public int stpValue;
    public int cntValue;
    /**
     * Used only to set hkeyCheck when the dialog opens.
     */
    public int hkeyValue;

    /**
     * Pushes color1 as the text color and color2 as the background to the preview text, the two
     * target radios, the Set and Cancel labels and the preview frame. It then hands both choices
     * and all six stored channels to colorset. The list adapter is set again so the rows are
     * rebuilt, and setSelectionFromTop restores position with offset posi so the list keeps its
     * scroll place.
     */
    public final void applyColors(int color1, int color2, int csentaku, int cbsentaku) {
        this.previewText.setTextColor(color1);
        this.previewText.setBackgroundColor(color2);
        this.textColorRadio.setTextColor(color1);
        this.backColorRadio.setTextColor(color1);
        this.textColorRadio.setBackgroundColor(color2);
        this.backColorRadio.setBackgroundColor(color2);
        this.setButton.setTextColor(color1);
        this.cancelButton.setTextColor(color1);
        this.previewLayout.setBackgroundColor(color2);
        SimpleStopwatchActivity.colorset(csentaku, cbsentaku, textRed, textGreen, textBlue, backRed, backGreen, backBlue);
        SimpleStopwatchActivity.mLstBooks.setAdapter(SimpleStopwatchActivity.adapter);
        SimpleStopwatchActivity.mLstBooks.setSelectionFromTop(SimpleStopwatchActivity.position, SimpleStopwatchActivity.posi);
    }

    /**
     * Maps the two choice indices to ARGB ints in textColor and backColor. Index
     * 8 builds from the stored channels, e.g. 255, 128, 0 gives 0xFFFF8000. An index outside 0..9
     * leaves the field at its previous value.
     */
    public final void resolveColors(int color1sentaku, int color2sentaku) {
        // Text chain; the index order matches the palette buttons in onClick, so the cyan button's
        // index 3 yields Color.CYAN here.
        if (color1sentaku != 0) {
            if (color1sentaku != 1) {
                if (color1sentaku != 2) {
                    if (color1sentaku != 3) {
                        if (color1sentaku != 4) {
                            if (color1sentaku != 5) {
                                if (color1sentaku != 6) {
                                    if (color1sentaku != 7) {
                                        if (color1sentaku != 8) {
                                            if (color1sentaku == 9) {
                                                this.textColor = Color.BLACK;
                                            }
                                        } else {
                                            this.textColor = Color.rgb(textRed, textGreen, textBlue);
                                        }
                                    } else {
                                        this.textColor = Color.WHITE;
                                    }
                                } else {
                                    this.textColor = Color.GRAY;
                                }
                            } else {
                                this.textColor = Color.MAGENTA;
                            }
                        } else {
                            this.textColor = Color.YELLOW;
                        }
                    } else {
                        this.textColor = Color.CYAN;
                    }
                } else {
                    this.textColor = Color.BLUE;
                }
            } else {
                this.textColor = Color.GREEN;
            }
        } else {
            this.textColor = Color.RED;
        }
        // The background chain mirrors the text chain but builds index 8 from backRed, backGreen
        // and backBlue, so the two custom colors stay independent.
        if (color2sentaku != 0) {
            if (color2sentaku != 1) {
                if (color2sentaku != 2) {
                    if (color2sentaku != 3) {
                        if (color2sentaku != 4) {
                            if (color2sentaku != 5) {
                                if (color2sentaku != 6) {
                                    if (color2sentaku != 7) {
                                        if (color2sentaku != 8) {
                                            if (color2sentaku == 9) {
                                                this.backColor = Color.BLACK;
                                                return;
                                            }
                                            return;
                                        }
                                        this.backColor = Color.rgb(backRed, backGreen, backBlue);
                                        return;
                                    }
                                    this.backColor = Color.WHITE;
                                    return;
                                }
                                this.backColor = Color.GRAY;
                                return;
                            }
                            this.backColor = Color.MAGENTA;
                            return;
                        }
                        this.backColor = Color.YELLOW;
                        return;
                    }
                    this.backColor = Color.CYAN;
                    return;
                }
                this.backColor = Color.BLUE;
                return;
            }
            this.backColor = Color.GREEN;
            return;
        }
        this.backColor = Color.RED;
    }

    /**
     * Marks which palette swatch is selected. All marks go INVISIBLE so the row keeps its
     * layout, and the RGB sliders go GONE. The sliders reappear only for the custom index
     * 8. An index outside 0..9 leaves every mark hidden.
     */
    public final void showColorMark(int colorset) {
        setRgbVisibility(View.GONE);
        this.redMark.setVisibility(View.INVISIBLE);
        this.greenMark.setVisibility(View.INVISIBLE);
        this.blueMark.setVisibility(View.INVISIBLE);
        this.cyanMark.setVisibility(View.INVISIBLE);
        this.yellowMark.setVisibility(View.INVISIBLE);
        this.magentaMark.setVisibility(View.INVISIBLE);
        this.grayMark.setVisibility(View.INVISIBLE);
        this.whiteMark.setVisibility(View.INVISIBLE);
        this.blackMark.setVisibility(View.INVISIBLE);
        this.customMark.setVisibility(View.INVISIBLE);
        switch (colorset) {
            case 0:
                this.redMark.setVisibility(View.VISIBLE);
                break;
            case 1:
                this.greenMark.setVisibility(View.VISIBLE);
                break;
            case 2:
                this.blueMark.setVisibility(View.VISIBLE);
                break;
            case 3:
                this.cyanMark.setVisibility(View.VISIBLE);
                break;
            case 4:
                this.yellowMark.setVisibility(View.VISIBLE);
                break;
            case 5:
                this.magentaMark.setVisibility(View.VISIBLE);
                break;
            case 6:
                this.grayMark.setVisibility(View.VISIBLE);
                break;
            case 7:
                this.whiteMark.setVisibility(View.VISIBLE);
                break;
            case 8:
                this.customMark.setVisibility(View.VISIBLE);
                setRgbVisibility(View.VISIBLE);
                break;
            case 9:
                this.blackMark.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Resizes all three size sliders to max. setProgress clamps to the current max, so each call
     * follows its setMax. The label reads max plus one with the fixed range text, e.g. max 999
     * shows 1000%.
     */
    public final void updateMax(int max) {
        this.textSizeSeekBar.setMax(max);
        this.textSizeSeekBar.setProgress(textSize);
        this.rtSizeSeekBar.setMax(max);
        this.rtSizeSeekBar.setProgress(rtSize);
        this.buttonSizeSeekBar.setMax(max);
        this.buttonSizeSeekBar.setProgress(buttonSize);
        this.maxLabel.setText(this.activity.getString(R.string.get_it) + String.valueOf(max + 1) + "%\n(100~1000)");
    }

    /**
     * Shows or hides the three channel sliders and their labels as one group; showColorMark and
     * the tab listener both use it.
     */
    public final void setRgbVisibility(int visibility) {
        this.redSeekBar.setVisibility(visibility);
        this.greenSeekBar.setVisibility(visibility);
        this.blueSeekBar.setVisibility(visibility);
        this.redLabel.setVisibility(visibility);
        this.greenLabel.setVisibility(visibility);
        this.blueLabel.setVisibility(visibility);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        SimpleStopwatchActivity.ResultListener3 listener = this.listener;
        // Palette clicks change a choice only while the color page is showing.
        // colorTarget decides whether the text or the background index is written.
        if (this.colorPage.getVisibility() == View.VISIBLE) {
            if (colorTarget == 0) {
                if (v == this.redButton) {
                    textColorChoice = 0;
                } else if (v == this.greenButton) {
                    textColorChoice = 1;
                } else if (v == this.blueButton) {
                    textColorChoice = 2;
                } else if (v == this.cyanButton) {
                    textColorChoice = 3;
                } else if (v == this.yellowButton) {
                    textColorChoice = 4;
                } else if (v == this.magentaButton) {
                    textColorChoice = 5;
                } else if (v == this.grayButton) {
                    textColorChoice = 6;
                } else if (v == this.whiteButton) {
                    textColorChoice = 7;
                } else if (v == this.customButton) {
                    textColorChoice = 8;
                } else if (v == this.blackButton) {
                    textColorChoice = 9;
                }
                // Moves the mark, and shows the sliders only when the custom index 8 is now
                // chosen. A click from a view outside the palette leaves the choice unchanged and
                // only redraws the existing mark.
                showColorMark(textColorChoice);
            } else if (colorTarget == 1) {
                if (v == this.redButton) {
                    backColorChoice = 0;
                } else if (v == this.greenButton) {
                    backColorChoice = 1;
                } else if (v == this.blueButton) {
                    backColorChoice = 2;
                } else if (v == this.cyanButton) {
                    backColorChoice = 3;
                } else if (v == this.yellowButton) {
                    backColorChoice = 4;
                } else if (v == this.magentaButton) {
                    backColorChoice = 5;
                } else if (v == this.grayButton) {
                    backColorChoice = 6;
                } else if (v == this.whiteButton) {
                    backColorChoice = 7;
                } else if (v == this.customButton) {
                    backColorChoice = 8;
                } else if (v == this.blackButton) {
                    backColorChoice = 9;
                }
                showColorMark(backColorChoice);
            }
        }
        // Any palette button recomputes and reapplies both colors, even when the color page is
        // hidden and the choices therefore did not change.
        if (v == this.redButton | v == this.greenButton | v == this.blueButton | v == this.cyanButton | v == this.yellowButton | v == this.magentaButton | v == this.grayButton | v == this.whiteButton | v == this.blackButton | v == this.customButton) {
            resolveColors(textColorChoice, backColorChoice);
            applyColors(this.textColor, this.backColor, textColorChoice, backColorChoice);
        }
        // Set first copies the pending and static working values into the activity's fields, then
        // writes those fields to preferences. The two blocks must stay in this order because the
        // editor reads only activity fields.
        if (v == this.setButton) {
            slpSetting = this.slpValue;
            vibSetting = this.vibValue;
            stpSetting = this.stpValue;
            cntSetting = this.cntValue;
            SimpleStopwatchActivity.Color1 = textRed;
            SimpleStopwatchActivity.Color2 = textGreen;
            SimpleStopwatchActivity.Color3 = textBlue;
            SimpleStopwatchActivity.Color4 = backRed;
            SimpleStopwatchActivity.Color5 = backGreen;
            SimpleStopwatchActivity.Color6 = backBlue;
            SimpleStopwatchActivity.colorsentaku = textColorChoice;
            SimpleStopwatchActivity.colorsentakub = backColorChoice;
            SimpleStopwatchActivity.slph = slpSetting;
            SimpleStopwatchActivity.vibh = vibSetting;
            SimpleStopwatchActivity.stph = stpSetting;
            SimpleStopwatchActivity.cnth = cntSetting;
            SimpleStopwatchActivity.hwkh = hwkSetting;
            SimpleStopwatchActivity.fontsentaku = fontChoice;
            SimpleStopwatchActivity.textsize = textSize;
            SimpleStopwatchActivity.Btnsize = buttonSize;
            // rtsize0 and rtsize both receive the same rtSize.
            SimpleStopwatchActivity.rtsize0 = SimpleStopwatchActivity.rtsize = rtSize;
            SimpleStopwatchActivity.flsh = flsSetting;
            SimpleStopwatchActivity.max = maxSize;
            // Persist the settings through the activity that owns the listener
            SimpleStopwatchActivity owner = this.activity;
            // A fresh editor is taken from pref for each save. commit writes synchronously, before
            // sleepset and backcolorset run.
            owner.editor = owner.pref.edit();
            owner.editor.putInt("rtsize", SimpleStopwatchActivity.rtsize);
            owner.editor.putInt("k4", SimpleStopwatchActivity.colorsentaku);
            owner.editor.putInt("35", SimpleStopwatchActivity.colorsentakub);
            owner.editor.putInt("25", SimpleStopwatchActivity.Color1);
            owner.editor.putInt("26", SimpleStopwatchActivity.Color2);
            owner.editor.putInt("27", SimpleStopwatchActivity.Color3);
            owner.editor.putInt("36", SimpleStopwatchActivity.Color4);
            owner.editor.putInt("37", SimpleStopwatchActivity.Color5);
            owner.editor.putInt("38", SimpleStopwatchActivity.Color6);
            // The hkey entry is stored as a long under the key held in key0[5]. sentaku and
            // ratenumber come straight from the rate listener, which writes them to the activity
            // directly.
            owner.editor.putLong(SimpleStopwatchActivity.key0[5], SimpleStopwatchActivity.hkey[5]);
            owner.editor.putInt("30", SimpleStopwatchActivity.cnth);
            owner.editor.putInt("22", SimpleStopwatchActivity.slph);
            owner.editor.putInt("31", SimpleStopwatchActivity.vibh);
            owner.editor.putInt("33", SimpleStopwatchActivity.stph);
            owner.editor.putInt("flskey", SimpleStopwatchActivity.flsh);
            owner.editor.putInt("32", SimpleStopwatchActivity.textsize);
            owner.editor.putInt("29", SimpleStopwatchActivity.Btnsize);
            owner.editor.putInt("f", SimpleStopwatchActivity.fontsentaku);
            owner.editor.putInt("1", SimpleStopwatchActivity.sentaku);
            owner.editor.putInt("10", SimpleStopwatchActivity.ratenumber);
            owner.editor.putInt("maxkey", SimpleStopwatchActivity.max);
            owner.editor.putInt("hwkkey", SimpleStopwatchActivity.hwkh);
            owner.editor.commit();
            owner.sleepset();
            owner.backcolorset();
            // After saving, the time text is redrawn from elapsedTime, and the list is rebuilt at
            // its saved scroll position.
            SimpleStopwatchActivity.timetext.setText(SimpleStopwatchActivity.format(SimpleStopwatchActivity.elapsedTime));
            SimpleStopwatchActivity.mLstBooks.setAdapter(SimpleStopwatchActivity.adapter);
            SimpleStopwatchActivity.mLstBooks.setSelectionFromTop(SimpleStopwatchActivity.position, SimpleStopwatchActivity.posi);
            owner.kv = 0;
            dismiss();
        }
        // Cancel copies nothing and writes no preferences, so pending check-box values are lost
        // and the static fields are replaced on the next onCreate. Changes already sent live to
        // the activity, such as hkey[5], sentaku, the font and the colors, are not undone here.
        if (v == this.cancelButton) {
            listener.applySettings();
            dismiss();
        }
        // A CompoundButton toggles itself before its click listener runs, so isChecked already
        // gives the new state.
        if (v == this.slpCheck) {
            boolean on = this.slpCheck.isChecked();
            if (on) {
                this.slpValue = 1;
            }
            if (!on) {
                this.slpValue = 0;
            }
        }
        if (v == this.cntCheck) {
            boolean on2 = this.cntCheck.isChecked();
            if (on2) {
                this.cntValue = 1;
            }
            if (!on2) {
                this.cntValue = 0;
            }
        }
        if (v == this.vibCheck) {
            boolean on3 = this.vibCheck.isChecked();
            if (on3) {
                this.vibValue = 1;
            }
            if (!on3) {
                this.vibValue = 0;
            }
        }
        if (v == this.stpCheck) {
            boolean on4 = this.stpCheck.isChecked();
            if (on4) {
                this.stpValue = 1;
            }
            if (!on4) {
                this.stpValue = 0;
            }
        }
        // hkey[5] is written into the activity at once and the time text is redrawn, so this
        // toggle takes effect without Set.
        if (v == this.hkeyCheck) {
            boolean on5 = this.hkeyCheck.isChecked();
            if (on5) {
                SimpleStopwatchActivity.hkey[5] = 1;
            }
            if (!on5) {
                SimpleStopwatchActivity.hkey[5] = 0;
            }
            SimpleStopwatchActivity.timetextkousin();
        }
        // fls is stored in the static flsSetting and signalled by kansetuh 2 plus a kansetu click;
        // Set later saves flsSetting as flsh.
        if (v == this.flsCheck) {
            boolean on6 = this.flsCheck.isChecked();
            if (on6) {
                flsSetting = 1;
            }
            if (!on6) {
                flsSetting = 0;
            }
            SimpleStopwatchActivity.kansetuh = 2;
            SimpleStopwatchActivity.kansetu.performClick();
        }
        // hwkSetting changes at once but reaches the activity's hwkh only on Set.
        if (v == this.hwkCheck) {
            boolean on7 = this.hwkCheck.isChecked();
            if (on7) {
                hwkSetting = 1;
            }
            if (!on7) {
                hwkSetting = 0;
            }
        }
        // A row click flips its check box by hand. setChecked does not call the OnClickListener,
        // so the matching value is set here as well.
        if (v == this.slpRow) {
            boolean on8 = this.slpCheck.isChecked();
            if (on8) {
                this.slpCheck.setChecked(false);
                this.slpValue = 0;
            }
            if (!on8) {
                this.slpCheck.setChecked(true);
                this.slpValue = 1;
            }
        }
        if (v == this.cntRow) {
            boolean on9 = this.cntCheck.isChecked();
            if (on9) {
                this.cntCheck.setChecked(false);
                this.cntValue = 0;
            }
            if (!on9) {
                this.cntCheck.setChecked(true);
                this.cntValue = 1;
            }
        }
        if (v == this.vibRow) {
            boolean on10 = this.vibCheck.isChecked();
            if (on10) {
                this.vibCheck.setChecked(false);
                this.vibValue = 0;
            }
            if (!on10) {
                this.vibCheck.setChecked(true);
                this.vibValue = 1;
            }
        }
        if (v == this.stpRow) {
            boolean on11 = this.stpCheck.isChecked();
            if (on11) {
                this.stpCheck.setChecked(false);
                this.stpValue = 0;
            }
            if (!on11) {
                this.stpCheck.setChecked(true);
                this.stpValue = 1;
            }
        }
        // Same direct write to hkey[5] and redraw as the hkey check box branch.
        if (v == this.hkeyRow) {
            boolean on12 = this.hkeyCheck.isChecked();
            if (on12) {
                this.hkeyCheck.setChecked(false);
                SimpleStopwatchActivity.hkey[5] = 0;
            }
            if (!on12) {
                this.hkeyCheck.setChecked(true);
                SimpleStopwatchActivity.hkey[5] = 1;
            }
            SimpleStopwatchActivity.timetextkousin();
        }
        // Same flsSetting update and kansetu signal as the fls check box branch.
        if (v == this.flsRow) {
            boolean on13 = this.flsCheck.isChecked();
            if (on13) {
                this.flsCheck.setChecked(false);
                flsSetting = 0;
            }
            if (!on13) {
                this.flsCheck.setChecked(true);
                flsSetting = 1;
            }
            SimpleStopwatchActivity.kansetuh = 2;
            SimpleStopwatchActivity.kansetu.performClick();
        }
        if (v == this.hwkRow) {
            boolean on14 = this.hwkCheck.isChecked();
            if (on14) {
                this.hwkCheck.setChecked(false);
                hwkSetting = 0;
            }
            if (!on14) {
                this.hwkCheck.setChecked(true);
                hwkSetting = 1;
            }
        }
        // Steps of 100, capped at 999: from 899 one press gives 999, and from 999 it stays at 999.
        if (v == this.plusButton) {
            maxSize += 100;
            if (maxSize > 999) {
                maxSize = 999;
            }
            updateMax(maxSize);
        }
        // Below 100 the value snaps to 99: from 199 one press gives 99, and from 99 it gives -1,
        // which becomes 99. With the label's plus one, the range reads 100% to 1000%.
        if (v == this.minusButton) {
            maxSize -= 100;
            if (maxSize < 100) {
                maxSize = 99;
            }
            updateMax(maxSize);
        }
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is added, so this precedes
        // addContentView at the end.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = this.activity;
        // Inflated without a parent; the root is attached at the end through addContentView with
        // LAYOUT_PARAMS.
        View root = LayoutInflater.from(context).inflate(R.layout.activity_dialog_lightbk, null);
        this.flsRow = (RelativeLayout) root.findViewById(R.id.fullsc);
        this.setButton = (Button) root.findViewById(R.id.dialogset);
        this.cancelButton = (Button) root.findViewById(R.id.dialogcan);
        this.firstPage = (LinearLayout) root.findViewById(R.id.settei2);
        this.colorPage = (LinearLayout) root.findViewById(R.id.settei3);
        this.thirdPage = (LinearLayout) root.findViewById(R.id.settei5);
        this.fifthPage = (LinearLayout) root.findViewById(R.id.settei6);
        this.fourthPage = (LinearLayout) root.findViewById(R.id.settei4);
        this.slpRow = (RelativeLayout) root.findViewById(R.id.acknow1);
        this.cntRow = (RelativeLayout) root.findViewById(R.id.acknow3);
        this.vibRow = (RelativeLayout) root.findViewById(R.id.acknow4);
        this.stpRow = (RelativeLayout) root.findViewById(R.id.acknow5);
        this.hkeyRow = (RelativeLayout) root.findViewById(R.id.acknow6);
        this.hwkRow = (RelativeLayout) root.findViewById(R.id.acknow0);
        // Rows and their check boxes both route to onClick, where a row click flips its box
        // itself.
        this.slpRow.setOnClickListener(this);
        this.flsRow.setOnClickListener(this);
        this.cntRow.setOnClickListener(this);
        this.vibRow.setOnClickListener(this);
        this.stpRow.setOnClickListener(this);
        this.hkeyRow.setOnClickListener(this);
        this.hwkRow.setOnClickListener(this);
        this.previewText = (TextView) root.findViewById(R.id.tt1);
        this.previewLayout = (LinearLayout) root.findViewById(R.id.leftcolorbu);
        this.redButton = (Button) root.findViewById(R.id.color0b);
        this.greenButton = (Button) root.findViewById(R.id.color1b);
        this.blueButton = (Button) root.findViewById(R.id.color2b);
        this.cyanButton = (Button) root.findViewById(R.id.color3b);
        this.yellowButton = (Button) root.findViewById(R.id.color4b);
        this.magentaButton = (Button) root.findViewById(R.id.color5b);
        this.grayButton = (Button) root.findViewById(R.id.color6b);
        this.whiteButton = (Button) root.findViewById(R.id.color7b);
        this.blackButton = (Button) root.findViewById(R.id.color9b);
        this.customButton = (Button) root.findViewById(R.id.color8b);
        this.redMark = (Button) root.findViewById(R.id.color0l);
        this.greenMark = (Button) root.findViewById(R.id.color1l);
        this.blueMark = (Button) root.findViewById(R.id.color2l);
        this.cyanMark = (Button) root.findViewById(R.id.color3l);
        this.yellowMark = (Button) root.findViewById(R.id.color4l);
        this.magentaMark = (Button) root.findViewById(R.id.color5l);
        this.grayMark = (Button) root.findViewById(R.id.color6l);
        this.whiteMark = (Button) root.findViewById(R.id.color7l);
        this.blackMark = (Button) root.findViewById(R.id.color9l);
        this.customMark = (Button) root.findViewById(R.id.color8l);
        this.redSeekBar = (SeekBar) root.findViewById(R.id.lrate1b);
        this.greenSeekBar = (SeekBar) root.findViewById(R.id.lrate2b);
        this.blueSeekBar = (SeekBar) root.findViewById(R.id.lrate3b);
        this.redLabel = (TextView) root.findViewById(R.id.str1);
        this.greenLabel = (TextView) root.findViewById(R.id.str2);
        this.blueLabel = (TextView) root.findViewById(R.id.str3);
        // All ten palette buttons, plus Set and Cancel, share onClick, which tells them apart by
        // identity.
        this.redButton.setOnClickListener(this);
        this.redButton.setOnClickListener(this);
        this.greenButton.setOnClickListener(this);
        this.blueButton.setOnClickListener(this);
        this.cyanButton.setOnClickListener(this);
        this.yellowButton.setOnClickListener(this);
        this.magentaButton.setOnClickListener(this);
        this.grayButton.setOnClickListener(this);
        this.whiteButton.setOnClickListener(this);
        this.blackButton.setOnClickListener(this);
        this.customButton.setOnClickListener(this);
        this.setButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        this.radioMilli = (RadioButton) root.findViewById(R.id.radio_r);
        this.radioCenti = (RadioButton) root.findViewById(R.id.radio_g);
        this.radioDeci = (RadioButton) root.findViewById(R.id.radio_b);
        this.radioSecond = (RadioButton) root.findViewById(R.id.radio_y);
        // Each rate label is a fraction followed by the sec string, e.g. 1/100 plus that string.
        this.radioMilli.setText("1/1000" + context.getResources().getString(R.string.sec));
        this.radioCenti.setText("1/100" + context.getResources().getString(R.string.sec));
        this.radioDeci.setText("1/10" + context.getResources().getString(R.string.sec));
        this.radioSecond.setText("1" + context.getResources().getString(R.string.sec));
        this.colorTargetGroup = (RadioGroup) root.findViewById(R.id.rg2);
        this.textColorRadio = (RadioButton) root.findViewById(R.id.rightc);
        this.backColorRadio = (RadioButton) root.findViewById(R.id.leftc);
        // Size values are loaded here because the size sliders and labels further down read them.
        textSize = SimpleStopwatchActivity.textsize;
        rtSize = SimpleStopwatchActivity.rtsize;
        buttonSize = SimpleStopwatchActivity.Btnsize;
        this.plusButton = (Button) root.findViewById(R.id.emuplus);
        this.minusButton = (Button) root.findViewById(R.id.emuminus);
        this.maxLabel = (TextView) root.findViewById(R.id.emu1);
        this.plusButton.setOnClickListener(this);
        this.minusButton.setOnClickListener(this);
        // Every color and size field is reloaded here, so values left by an opening that ended in
        // Cancel or Back are replaced.
        maxSize = SimpleStopwatchActivity.max;
        textColorChoice = SimpleStopwatchActivity.colorsentaku;
        backColorChoice = SimpleStopwatchActivity.colorsentakub;
        textRed = SimpleStopwatchActivity.Color1;
        textGreen = SimpleStopwatchActivity.Color2;
        textBlue = SimpleStopwatchActivity.Color3;
        backRed = SimpleStopwatchActivity.Color4;
        backGreen = SimpleStopwatchActivity.Color5;
        backBlue = SimpleStopwatchActivity.Color6;
        fontChoice = SimpleStopwatchActivity.fontsentaku;
        // Editing starts on the text color, matching check(R.id.rightc) below.
        colorTarget = 0;
        // lastRtSize 100 sends the first rt slider move after opening into the rt listener's first
        // branch.
        lastRtSize = 100;
        this.slpCheck = (CheckBox) root.findViewById(R.id.amariset);
        this.cntCheck = (CheckBox) root.findViewById(R.id.hwkaccelerate);
        this.vibCheck = (CheckBox) root.findViewById(R.id.vibset);
        this.stpCheck = (CheckBox) root.findViewById(R.id.hwk);
        this.hkeyCheck = (CheckBox) root.findViewById(R.id.kei20);
        this.flsCheck = (CheckBox) root.findViewById(R.id.flickset);
        this.hwkCheck = (CheckBox) root.findViewById(R.id.hwk2);
        this.slpCheck.setOnClickListener(this);
        this.cntCheck.setOnClickListener(this);
        this.vibCheck.setOnClickListener(this);
        this.stpCheck.setOnClickListener(this);
        this.hkeyCheck.setOnClickListener(this);
        this.flsCheck.setOnClickListener(this);
        this.hwkCheck.setOnClickListener(this);
        // slp, vib, stp, cnt and hwk are reloaded from the activity; only Set writes them back.
        slpSetting = SimpleStopwatchActivity.slph;
        vibSetting = SimpleStopwatchActivity.vibh;
        stpSetting = SimpleStopwatchActivity.stph;
        cntSetting = SimpleStopwatchActivity.cnth;
        // Narrowed with a cast; only zero versus non-zero matters for the check box below.
        hkeySetting = (int) SimpleStopwatchActivity.hkey[5];
        flsSetting = SimpleStopwatchActivity.flsh;
        // The fls row is offered only up to API 28. Above that the setting is forced to 0 and the
        // row removed, so Set saves 0.
        if (Build.VERSION.SDK_INT <= 28) {
            this.flsRow.setVisibility(View.VISIBLE);
        } else {
            flsSetting = 0;
            this.flsRow.setVisibility(View.GONE);
        }
        hwkSetting = SimpleStopwatchActivity.hwkh;
        // The pending copies start from the loaded settings, so pressing Set without changes saves
        // them back unchanged.
        this.slpValue = slpSetting;
        this.vibValue = vibSetting;
        this.stpValue = stpSetting;
        this.cntValue = cntSetting;
        this.hkeyValue = hkeySetting;
        // Any non-zero value checks the box.
        if (this.slpValue == 0) {
            this.slpCheck.setChecked(false);
        } else {
            this.slpCheck.setChecked(true);
        }
        if (this.cntValue == 0) {
            this.cntCheck.setChecked(false);
        } else {
            this.cntCheck.setChecked(true);
        }
        if (this.vibValue == 0) {
            this.vibCheck.setChecked(false);
        } else {
            this.vibCheck.setChecked(true);
        }
        if (this.stpValue == 0) {
            this.stpCheck.setChecked(false);
        } else {
            this.stpCheck.setChecked(true);
        }
        if (this.hkeyValue == 0) {
            this.hkeyCheck.setChecked(false);
        } else {
            this.hkeyCheck.setChecked(true);
        }
        if (flsSetting == 0) {
            this.flsCheck.setChecked(false);
        } else {
            this.flsCheck.setChecked(true);
        }
        if (hwkSetting == 0) {
            this.hwkCheck.setChecked(false);
        } else {
            this.hwkCheck.setChecked(true);
        }
        // Labels and sliders start on the text channels because colorTarget is 0.
        this.redLabel.setText(context.getResources().getString(R.string.red) + String.valueOf(textRed));
        this.greenLabel.setText(context.getString(R.string.green) + String.valueOf(textGreen));
        this.blueLabel.setText(context.getString(R.string.blue) + String.valueOf(textBlue));
        // Max 255 is set before progress so that a channel such as 255 is not clipped to the
        // SeekBar default max of 100.
        this.redSeekBar.setMax(255);
        this.greenSeekBar.setMax(255);
        this.blueSeekBar.setMax(255);
        this.redSeekBar.setProgress(textRed);
        this.greenSeekBar.setProgress(textGreen);
        this.blueSeekBar.setProgress(textBlue);
        // textColor and backColor are resolved before applyColors uses them, so the preview opens
        // with the saved colors.
        resolveColors(textColorChoice, backColorChoice);
        // Checked before the target listener is attached, so opening does not run it.
        this.colorTargetGroup.check(R.id.rightc);
        showColorMark(textColorChoice);
        applyColors(this.textColor, this.backColor, textColorChoice, backColorChoice);
        this.colorTargetGroup.setOnCheckedChangeListener(new AccountRegistDialog3$1(this));
        // Channel listeners are attached after the sliders receive their text values, so those
        // setProgress calls do not change any color.
        this.redSeekBar.setOnSeekBarChangeListener(new AccountRegistDialog3$2(this));
        this.greenSeekBar.setOnSeekBarChangeListener(new AccountRegistDialog3$3(this));
        this.blueSeekBar.setOnSeekBarChangeListener(new AccountRegistDialog3$4(this));
        // The nine preset swatches and marks always show fixed colors. Only the custom pair is
        // repainted later, by the target and channel listeners.
        this.redButton.setBackgroundColor(Color.RED);
        this.greenButton.setBackgroundColor(Color.GREEN);
        this.blueButton.setBackgroundColor(Color.BLUE);
        this.cyanButton.setBackgroundColor(Color.CYAN);
        this.yellowButton.setBackgroundColor(Color.YELLOW);
        this.magentaButton.setBackgroundColor(Color.MAGENTA);
        this.grayButton.setBackgroundColor(Color.GRAY);
        this.whiteButton.setBackgroundColor(Color.WHITE);
        this.blackButton.setBackgroundColor(Color.BLACK);
        // The custom swatch and its mark start with the text channels; the target listener
        // repaints them when the background is chosen.
        this.customButton.setBackgroundColor(Color.rgb(textRed, textGreen, textBlue));
        this.redMark.setBackgroundColor(Color.RED);
        this.greenMark.setBackgroundColor(Color.GREEN);
        this.blueMark.setBackgroundColor(Color.BLUE);
        this.cyanMark.setBackgroundColor(Color.CYAN);
        this.yellowMark.setBackgroundColor(Color.YELLOW);
        this.magentaMark.setBackgroundColor(Color.MAGENTA);
        this.grayMark.setBackgroundColor(Color.GRAY);
        this.whiteMark.setBackgroundColor(Color.WHITE);
        this.blackMark.setBackgroundColor(Color.BLACK);
        this.customMark.setBackgroundColor(Color.rgb(textRed, textGreen, textBlue));
        this.tabGroup = (TableRadioGroup) root.findViewById(R.id.tabgroup);
        // The tab listener shows one page per tab and hides the RGB group on every switch.
        this.tabGroup.setOnCheckedChangeListener(new AccountRegistDialog3$5(this));
        this.textSizeSeekBar = (SeekBar) root.findViewById(R.id.lrate1c2);
        this.rtSizeSeekBar = (SeekBar) root.findViewById(R.id.lrate1c3);
        this.buttonSizeSeekBar = (SeekBar) root.findViewById(R.id.lrate1c4);
        this.textSizeLabel = (TextView) root.findViewById(R.id.lrate1str2);
        this.rtSizeLabel = (TextView) root.findViewById(R.id.lrate1str3);
        this.buttonSizeLabel = (TextView) root.findViewById(R.id.lrate1str4);
        this.setButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        // Same label text that updateMax builds, here from the maxSize loaded above.
        this.maxLabel.setText(context.getString(R.string.get_it) + String.valueOf(maxSize + 1) + "%\n(100~1000)");
        // The text and lap labels show the size that is applied; the button label shows progress
        // plus one, so a slider at 0 reads 1.
        this.textSizeLabel.setText(context.getString(R.string.moji) + " " + String.valueOf(textSize) + context.getString(R.string.pt));
        this.rtSizeLabel.setText(context.getString(R.string.syokuhaba) + " " + String.valueOf(rtSize) + context.getString(R.string.pt));
        this.buttonSizeLabel.setText(context.getString(R.string.rta) + " " + String.valueOf(buttonSize + 1) + context.getString(R.string.pt));
        // SimpleStopwatchActivity.max equals maxSize at this point, since maxSize was just copied
        // from it.
        this.textSizeSeekBar.setMax(SimpleStopwatchActivity.max);
        this.textSizeSeekBar.setProgress(textSize);
        this.rtSizeSeekBar.setMax(SimpleStopwatchActivity.max);
        this.rtSizeSeekBar.setProgress(rtSize);
        this.buttonSizeSeekBar.setMax(SimpleStopwatchActivity.max);
        this.buttonSizeSeekBar.setProgress(buttonSize);
        // Attached after the initial progress is set, so opening does not apply sizes or trigger
        // the rt listener.
        this.textSizeSeekBar.setOnSeekBarChangeListener(new AccountRegistDialog3$6(this));
        this.rtSizeSeekBar.setOnSeekBarChangeListener(new AccountRegistDialog3$7(this));
        this.buttonSizeSeekBar.setOnSeekBarChangeListener(new AccountRegistDialog3$8(this));
        this.fontGroup = (RadioGroup) root.findViewById(R.id.fontrg);
        // fontChoice was reloaded from the activity above. A value outside 0..9 leaves no font
        // checked. The listener is attached afterwards, so opening does not call fontset.
        switch (fontChoice) {
            case 0:
                this.fontGroup.check(R.id.default_font);
                break;
            case 1:
                this.fontGroup.check(R.id.font1);
                break;
            case 2:
                this.fontGroup.check(R.id.font2);
                break;
            case 3:
                this.fontGroup.check(R.id.font3);
                break;
            case 4:
                this.fontGroup.check(R.id.font4);
                break;
            case 5:
                this.fontGroup.check(R.id.font5);
                break;
            case 6:
                this.fontGroup.check(R.id.font6);
                break;
            case 7:
                this.fontGroup.check(R.id.font7);
                break;
            case 8:
                this.fontGroup.check(R.id.font8);
                break;
            case 9:
                this.fontGroup.check(R.id.font9);
                break;
        }
        this.fontGroup.setOnCheckedChangeListener(new AccountRegistDialog3$9(this));
        this.rateGroup = (RadioGroup) root.findViewById(R.id.rg);
        // sentaku 0..3 checks the matching rate radio, and any other value leaves none checked.
        // The rate listener is attached afterwards, so this check does not redraw.
        int sentaku = SimpleStopwatchActivity.sentaku;
        if (sentaku != 0) {
            if (sentaku != 1) {
                if (sentaku != 2) {
                    if (sentaku == 3) {
                        this.rateGroup.check(R.id.radio_y);
                    }
                } else {
                    this.rateGroup.check(R.id.radio_b);
                }
            } else {
                this.rateGroup.check(R.id.radio_g);
            }
        } else {
            this.rateGroup.check(R.id.radio_r);
        }
        this.rateGroup.setOnCheckedChangeListener(new AccountRegistDialog3$10());
        // Called last, after every listener on the page has been attached.
        this.tabGroup.init();
        // On devices whose manufacturer name contains Amazon, the fls row is hidden as well.
        // Unlike the API branch above, flsSetting keeps its loaded value here.
        if (Build.MANUFACTURER.indexOf("Amazon") != -1 || Build.MANUFACTURER.equals("Amazon")) {
            this.flsRow.setVisibility(View.GONE);
        }
        // The content is added only after every view is set up and after the no-title feature was
        // requested at the top.
        addContentView(root, LAYOUT_PARAMS);
    }

    /**
     * Back behaves like Cancel and returns true to consume the key.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SimpleStopwatchActivity.ResultListener3 listener = this.listener;
            listener.applySettings();
            dismiss();
            return true;
        }
        // Other keys keep the default Dialog handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sets only the theme. activity and listener must be assigned before the dialog is shown,
     * because onCreate inflates with activity and Cancel and Back call listener.
     */
    public AccountRegistDialog3(Context context, int theme) {
        super(context, theme);
    }

    public interface DialogListener {
    }
}
