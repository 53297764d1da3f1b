/*
 * Turns the array-backed SimpleKeyValueMap into a full java.util.Map by supplying entry, key and
 * value views. The views come from one lazily built MapCollectionViews subclass. Its hooks read
 * the parent's entry count and interleaved keysAndValues array, and they route every change back
 * through the map's own put, setValueAt, removeAt and clear, so the views and the map work on one
 * storage.
 */
package map;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class KeyValueMap<K, V> extends SimpleKeyValueMap<K, V> implements Map<K, V> {

    /**
     * Null until a view is first requested, then reused for every later view.
     */
    MapCollectionViews<K, V> collections;

    public KeyValueMap(int pCount) {
        super(pCount);
    }

    public KeyValueMap(SimpleKeyValueMap pS) {
        super(pS);
    }

    public KeyValueMap() {
    }

    /**
     * Builds the view helper only on the first call; entrySet, keySet and values all go through
     * here and so share one helper instance.
     */
    private MapCollectionViews<K, V> getCollections() {
        if (collections == null) {
            collections = new MapCollectionViews<K, V>() {
                @Override
                protected int getSize() {
                    return KeyValueMap.this.entryCount;
                }

                // Keys and values sit side by side in one array: offset 0 picks the key and offset
                // 1 the value, so entry 3 with offset 1 reads slot (3 << 1) + 1 = 7.
                @Override
                protected Object getArrayEntry(int pIndex, int pOffset) {
                    return KeyValueMap.this.keysAndValues[(pIndex << 1) + pOffset];
                }

                @Override
                protected int indexOfKey(Object pKey) {
                    return KeyValueMap.this.indexOfKey(pKey);
                }

                @Override
                protected int indexOfValue(Object pValue) {
                    return KeyValueMap.this.indexOfValue(pValue);
                }

                @Override
                protected void putEntry(K pKey, V pValue) {
                    KeyValueMap.this.put(pKey, pValue);
                }

                @Override
                protected V setValueAt(int pIndex, V pValue) {
                    return KeyValueMap.this.setValueAt(pIndex, pValue);
                }

                @Override
                protected Map<K, V> getMap() {
                    return KeyValueMap.this;
                }

                @Override
                protected void removeAt(int pIndex) {
                    KeyValueMap.this.removeAt(pIndex);
                }

                @Override
                protected void clearMap() {
                    KeyValueMap.this.clear();
                }
            };
        }
        return collections;
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return getCollections().getEntrySet();
    }

    @Override
    public Set<K> keySet() {
        return getCollections().getKeySet();
    }

    /**
     * Hands bulk key removal to the static MapCollectionViews helper, with this map as the target,
     * and returns that helper's result.
     */
    public boolean removeKeys(Collection<?> pCollection) {
        return MapCollectionViews.removeAllKeys(this, pCollection);
    }

    @Override
    public void putAll(final Map<? extends K, ? extends V> pMap) {
        // Grows the storage once for the worst case, where every incoming key is new, instead of
        // letting each put resize; keys already present leave unused capacity.
        ensureCapacity(entryCount + pMap.size());
        for (Map.Entry<? extends K, ? extends V> entry : pMap.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public Collection<V> values() {
        return getCollections().getValues();
    }
}
