/*
 * An AbstractMap backed by one array of alternating keys and values, built only through create.
 * create drops repeated keys and keeps the first value. It reports the first repeat through the
 * builder's extra instead of throwing, which leaves the caller to turn it into an exception.
 * AbstractMap builds get, containsKey and size on entrySet, so every read rebuilds the full entry
 * set and scans it linearly.
 */
package immutable;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import app.holder.PayloadHolder;

/**
 * An unmodifiable map over key, value pairs stored flat in one array.
 */
public final class PackedMap<K, V> extends AbstractMap<K, V> {
    /**
     * Keys sit at even indexes with each value right after its key; the length is exactly 2 *
     * size.
     */
    private final Object[] pairs;
    private final int size;

    private PackedMap(Object[] pairs, int size) {
        this.pairs = pairs;
        this.size = size;
    }

    /**
     * Copies the first count pairs. The first key found twice is noted in builder's extra as a
     * DuplicateKey; the map keeps the first value for it.
     */
    public static PackedMap create(int count, Object[] pairs, PayloadHolder builder) {
        // Sized for all count pairs, then trimmed once repeats have been dropped.
        Object[] kept = new Object[count * 2];
        int size = 0;
        outer:
        for (int i = 0; i < count; i++) {
            Object key = pairs[2 * i];
            Object value = pairs[2 * i + 1];
            // A linear scan over the keys kept so far, so building n pairs costs up to n*n/2
            // equals calls.
            for (int j = 0; j < size; j++) {
                if (kept[2 * j].equals(key)) {
                    // Only the first repeat is recorded. Any extra that is already non-null,
                    // including one left from earlier, also blocks recording.
                    if (builder.extra == null) {
                        builder.extra = new DuplicateKey(key, kept[2 * j + 1], value);
                    }
                    continue outer;
                }
            }
            kept[2 * size] = key;
            kept[2 * size + 1] = value;
            size++;
        }
        // Example: count 3 with keys a, b, a gives size 2 and a 4-slot array. It also leaves a
        // DuplicateKey for a that holds a's first and third values.
        return new PackedMap(Arrays.copyOf(kept, size * 2), size);
    }

    /** A fresh read-only view in insertion order on each call. */
    @Override
    @SuppressWarnings("unchecked")
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        for (int i = 0; i < size; i++) {
            entries.add(new SimpleImmutableEntry<>((K) pairs[2 * i], (V) pairs[2 * i + 1]));
        }
        return Collections.unmodifiableSet(entries);
    }
}
