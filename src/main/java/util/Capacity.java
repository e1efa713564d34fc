/*
 * Computes the new array length for a growing buffer.
 */
package util;

public final class Capacity {
    private Capacity() {
    }

    /**
     * Grows by half plus one, or to required when that is more.
     */
    public static int expand(int oldLength, int required) {
        // Example: oldLength 10 gives 10 + 5 + 1 = 16; with required 20 the result is 20.
        return Math.max(required, oldLength + (oldLength >> 1) + 1);
    }
}
