/*
 * Two lifecycle hooks a holder calls on a callback: onCreate hands it saved state, and
 * onSaveInstanceState has it fill a bundle.
 */
package app.holder;

import android.os.Bundle;

/**
 * A callback kept under a tag; the bundles it gets and fills are its own sub-bundle.
 */
public interface TaggedCallback {
    void onCreate(Bundle savedState);

    void onSaveInstanceState(Bundle outState);
}
