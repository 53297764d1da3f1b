package map;

import java.util.Arrays;
import java.util.Objects;

/**
 * A small map that keeps its entries in one array, key and value side by side: entry i has its
 * key at 2i and its value at 2i+1. Keys are found by a linear search with equals.
 */
public class SimpleKeyValueMap<K, V> {

    private static final Object[] EMPTY = new Object[0];

    Object[] keysAndValues;
    int entryCount;

    public SimpleKeyValueMap() {
        keysAndValues = EMPTY;
    }

    public SimpleKeyValueMap(int capacity) {
        keysAndValues = capacity <= 0 ? EMPTY : new Object[capacity << 1];
    }

    public SimpleKeyValueMap(SimpleKeyValueMap map) {
        this();
        if (map != null) {
            keysAndValues = Arrays.copyOf(map.keysAndValues, map.keysAndValues.length);
            entryCount = map.entryCount;
        }
    }

    /** The index of the entry with this key, or -1. */
    public int indexOfKey(Object key) {
        for (int i = 0; i < entryCount; i++) {
            if (Objects.equals(keysAndValues[i << 1], key)) {
                return i;
            }
        }
        return -1;
    }

    /** The index of the first entry with this value, or -1. */
    int indexOfValue(Object value) {
        for (int i = 0; i < entryCount; i++) {
            if (Objects.equals(keysAndValues[(i << 1) + 1], value)) {
                return i;
            }
        }
        return -1;
    }

    /** Grows the array to hold at least this many entries. */
    public void ensureCapacity(int minimumCapacity) {
        if (keysAndValues.length < minimumCapacity << 1) {
            keysAndValues = Arrays.copyOf(keysAndValues, minimumCapacity << 1);
        }
    }

    public int size() {
        return entryCount;
    }

    public boolean isEmpty() {
        return entryCount == 0;
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    @SuppressWarnings("unchecked")
    public V get(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? (V) keysAndValues[(index << 1) + 1] : null;
    }

    /** Sets the value of the key, adding an entry at the end for a new key; gives the old value. */
    public V put(K key, V value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            return setValueAt(index, value);
        }
        if (entryCount << 1 == keysAndValues.length) {
            ensureCapacity(Math.max(4, entryCount * 2));
        }
        keysAndValues[entryCount << 1] = key;
        keysAndValues[(entryCount << 1) + 1] = value;
        entryCount++;
        return null;
    }

    @SuppressWarnings("unchecked")
    public V setValueAt(int index, V value) {
        int slot = (index << 1) + 1;
        V old = (V) keysAndValues[slot];
        keysAndValues[slot] = value;
        return old;
    }

    /** Removes entry index; the entries after it move down by one. Gives the removed value. */
    @SuppressWarnings("unchecked")
    public V removeAt(int index) {
        V old = (V) keysAndValues[(index << 1) + 1];
        System.arraycopy(keysAndValues, (index + 1) << 1, keysAndValues, index << 1,
                (entryCount - index - 1) << 1);
        entryCount--;
        keysAndValues[entryCount << 1] = null;
        keysAndValues[(entryCount << 1) + 1] = null;
        return old;
    }

    public V remove(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? removeAt(index) : null;
    }

    public void clear() {
        Arrays.fill(keysAndValues, 0, entryCount << 1, null);
        entryCount = 0;
    }
}
