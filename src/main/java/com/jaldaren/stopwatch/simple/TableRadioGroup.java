/*
 * Keeps radio buttons that may sit at any depth inside table rows so that only one is checked at a
 * time. init walks the view tree once, makes this view each button's click listener and clicks the
 * first button it finds. Every later click goes through onClick, which unchecks the previous
 * button, records the new one and reports its id. init must run after the buttons are in the tree,
 * because buttons added later get no listener.
 */
package com.jaldaren.stopwatch.simple;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TableLayout;

/**
 * The tab strip of the settings dialog: radio buttons laid out as a table, of which one is checked
 * at a time. The listener hears the id of the newly checked button.
 */
public class TableRadioGroup extends TableLayout implements View.OnClickListener {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(int checkedId);
    }

    private OnCheckedChangeListener listener;
    /**
     * The button checked last; it is null until the first onClick.
     */
    private RadioButton checked;

    public TableRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /** Hooks up every radio button in the table and checks the first, which shows its page. */
    public void init() {
        RadioButton first = hookButtons(this);
        if (first != null) {
            onClick(first);
        }
    }

    /**
     * Searches depth first and returns the first button in child order, counting buttons nested in
     * sub-groups, or null when there is none. Every button found gets the listener, not only the
     * first.
     */
    private RadioButton hookButtons(ViewGroup group) {
        RadioButton first = null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            RadioButton found = null;
            if (child instanceof RadioButton) {
                found = (RadioButton) child;
                found.setOnClickListener(this);
            } else if (child instanceof ViewGroup) {
                found = hookButtons((ViewGroup) child);
            }
            if (first == null) {
                first = found;
            }
        }
        return first;
    }

    @Override
    public void onClick(View v) {
        RadioButton button = (RadioButton) v;
        // Clicking the button that is already checked skips the uncheck but still reports its id
        // to the listener.
        if (checked != null && checked != button) {
            checked.setChecked(false);
        }
        button.setChecked(true);
        checked = button;
        if (listener != null) {
            listener.onCheckedChanged(button.getId());
        }
    }
}
