/*
 * A LinkedHashMap whose ordering flag is passed as an int, with the load factor fixed at 0.75.
 */
package collection;

import java.util.LinkedHashMap;

/**
 * A map that iterates in insertion order, or in access order when accessOrder is not 0.
 */
public class CompactMap<K, V> extends LinkedHashMap<K, V> {
    public CompactMap(int initialCapacity, int accessOrder) {
        // Any non-zero accessOrder selects access order, negative values included.
        super(initialCapacity, 0.75f, accessOrder != 0);
    }
}
