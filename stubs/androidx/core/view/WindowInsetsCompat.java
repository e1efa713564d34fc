// Stand-in for androidx.core (not served by any reachable registry): wraps android.view.WindowInsets.
package androidx.core.view;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

public final class WindowInsetsCompat {
    private final WindowInsets insets;

    WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    WindowInsets toWindowInsets() {
        return insets;
    }

    public Insets getInsets(int typeMask) {
        android.graphics.Insets framework = insets.getInsets(typeMask);
        return new Insets(framework.left, framework.top, framework.right, framework.bottom);
    }

    public static final class Type {
        private Type() {
        }

        public static int systemBars() {
            // Needs API 30 for WindowInsets.Type; androidx gives its own mask on every release.
            return WindowInsets.Type.systemBars();
        }
    }
}
