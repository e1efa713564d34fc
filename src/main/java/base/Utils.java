/*
 * Two static helpers: a check for whether an iterable is a Collection, and a three-part append
 * onto a builder the caller supplies.
 */
package base;

public final class Utils {
    private Utils() {
    }

    /** True when the size can be read before iterating. */
    public static boolean hasKnownSize(Iterable<?> iterable) {
        return iterable instanceof java.util.Collection;
    }

    /**
     * Appends to whatever sb already holds, so the result includes any earlier content and sb is
     * left longer.
     */
    public static String concat(StringBuilder sb, String first, String second, String third) {
        return sb.append(first).append(second).append(third).toString();
    }
}
