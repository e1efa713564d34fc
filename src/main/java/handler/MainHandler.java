/*
 * A Handler bound to the given looper that carries an int kind, fixed when it is constructed.
 */
package handler;

import android.os.Handler;
import android.os.Looper;

public class MainHandler extends Handler {
    public final int kind;

    public MainHandler(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }
}
