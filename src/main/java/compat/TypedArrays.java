/*
 * Chooses between theme-aware and plain attribute reading for ColorStateListParser.
 */
package compat;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class TypedArrays {
    private TypedArrays() {
    }

    /**
     * Reads attrs through the theme when there is one, so theme references resolve; otherwise
     * through the resources alone.
     */
    public static TypedArray obtain(Resources r, Resources.Theme theme, AttributeSet attrs, int[] styleable) {
        if (theme == null) {
            return r.obtainAttributes(attrs, styleable);
        }
        // The default style attribute and the default style resource are both 0, so only the XML
        // attributes and the theme's references apply.
        return theme.obtainStyledAttributes(attrs, styleable, 0, 0);
    }
}
