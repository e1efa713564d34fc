/*
 * A Runnable that hands a callback added late its saved state. It reads the holder's count and
 * extra when it runs, not when it is built, so it sees whatever dispatchCreate has stored by then.
 */
package common;

import android.os.Bundle;

import app.holder.PayloadHolder;
import app.holder.TaggedCallback;

/**
 * Catches a callback added late up with the holder: once dispatchCreate has run (count > 0), the
 * callback gets onCreate with the sub-bundle saved under its tag, or null without saved state.
 */
public final class DispatchTask implements Runnable {
    private final PayloadHolder holder;
    private final TaggedCallback callback;
    private final String tag;
    private final int kind;

    public DispatchTask(PayloadHolder holder, TaggedCallback callback, String tag, int kind) {
        this.holder = holder;
        this.callback = callback;
        this.tag = tag;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (holder.count > 0) {
            // extra is cast to Bundle. A callback with no entry under its tag gets null from
            // getBundle.
            Bundle saved = (Bundle) holder.extra;
            callback.onCreate(saved != null ? saved.getBundle(tag) : null);
        }
    }
}
