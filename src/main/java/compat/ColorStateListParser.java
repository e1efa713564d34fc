/*
 * Builds a ColorStateList from a selector in XML by walking the parser forward from the selector's
 * start tag to its end tag. For each direct item child it reads the color through
 * TypedArrays.obtain with GRADIENT_COLOR_ITEM and turns the remaining attributes into a state
 * spec. The colors and specs are collected into parallel lists that become the ColorStateList, in
 * item order. When the loop ends on that end tag, the parser is left there.
 */
package compat;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import attrs.Styleables;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ColorStateListParser {
    private ColorStateListParser() {
    }

    /**
     * Reads the <item> children of the <selector> the parser is at. Each item gives its
     * android:color, and every other attribute is a state: its id when true, minus its id when
     * false.
     */
    public static ColorStateList inflate(Resources r, XmlPullParser parser, AttributeSet attrs,
            Resources.Theme theme) throws IOException, XmlPullParserException {
        // Items are children exactly one level below the selector. An end tag above that level is
        // the selector closing, and it ends the loop.
        final int innerDepth = parser.getDepth() + 1;
        final ArrayList<int[]> stateList = new ArrayList<>();
        final ArrayList<Integer> colorList = new ArrayList<>();

        int event;
        while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
            int depth = parser.getDepth();
            if (depth < innerDepth && event == XmlPullParser.END_TAG) {
                break;
            }
            // Deeper tags and tags not named item are skipped. Their contents are still walked,
            // but nothing in them is read.
            if (event != XmlPullParser.START_TAG || depth > innerDepth
                    || !parser.getName().equals("item")) {
                continue;
            }

            TypedArray a = TypedArrays.obtain(r, theme, attrs, Styleables.GRADIENT_COLOR_ITEM);
            // Index 0 is android:color in GRADIENT_COLOR_ITEM; an item without it gets color 0.
            int color = a.getColor(0, 0);
            a.recycle();

            int count = attrs.getAttributeCount();
            int[] states = new int[count];
            int n = 0;
            // Example: an item with android:color and android:state_pressed="true" gives the spec
            // {state_pressed}; with "false" it gives {-state_pressed}.
            for (int i = 0; i < count; i++) {
                int id = attrs.getAttributeNameResource(i);
                if (id != android.R.attr.color) {
                    states[n++] = attrs.getAttributeBooleanValue(i, false) ? id : -id;
                }
            }
            // The array is trimmed to the n entries filled, which drops the slot left unused by
            // the color attribute.
            stateList.add(Arrays.copyOf(states, n));
            colorList.add(color);
        }

        int[] colors = new int[colorList.size()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = colorList.get(i);
        }
        // Item order is kept, and ColorStateList picks the first spec that matches a state set, so
        // earlier items take priority.
        return new ColorStateList(stateList.toArray(new int[0][]), colors);
    }
}
