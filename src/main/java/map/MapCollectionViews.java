/*
 * Builds the entry set, key set and value collection of an index-based map on top of abstract
 * hooks that a subclass implements against its own storage. Each view asks the hooks for its size
 * and elements on every call, and its iterators walk indices from 0 up to getSize(). Removing
 * through a view or an iterator calls removeAt, clear calls clearMap, and setValue on an entry
 * calls setValueAt. The subclass must keep indices dense and shift later entries down on removal
 * for the iterators to stay correct.
 */
package map;

import java.util.AbstractCollection;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

/**
 * The entry, key and value views of a map that keeps its entries by index. The views are live:
 * they read the map on each call, and removing through them, or setting an entry's value, writes
 * through to the map.
 */
abstract class MapCollectionViews<K, V> {

    protected abstract int getSize();

    /** Offset 0 gives the key of entry index, offset 1 its value. */
    protected abstract Object getArrayEntry(int index, int offset);

    protected abstract int indexOfKey(Object key);

    protected abstract int indexOfValue(Object value);

    protected abstract void putEntry(K key, V value);

    protected abstract V setValueAt(int index, V value);

    protected abstract Map<K, V> getMap();

    protected abstract void removeAt(int index);

    protected abstract void clearMap();

    /** Removes each key of the collection from the map; true when the map changed. */
    static <K, V> boolean removeAllKeys(Map<K, V> map, Collection<?> keys) {
        // Sizes are compared before and after, so the result is true when at least one key was
        // present; keys missing from the map, or given twice, change nothing.
        int oldSize = map.size();
        for (Object key : keys) {
            map.remove(key);
        }
        return oldSize != map.size();
    }

    Set<Map.Entry<K, V>> getEntrySet() {
        return new AbstractSet<Map.Entry<K, V>>() {
            @Override
            public Iterator<Map.Entry<K, V>> iterator() {
                return new IndexIterator<Map.Entry<K, V>>() {
                    @Override
                    Map.Entry<K, V> at(int index) {
                        return new IndexEntry(index);
                    }
                };
            }

            @Override
            public int size() {
                return getSize();
            }

            @Override
            public boolean contains(Object o) {
                if (!(o instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) o;
                // A key lookup followed by an equals test on the stored value, so an entry matches
                // only when both key and value are equal, nulls included.
                int index = indexOfKey(entry.getKey());
                return index >= 0 && Objects.equals(getArrayEntry(index, 1), entry.getValue());
            }

            @Override
            public boolean add(Map.Entry<K, V> entry) {
                // putEntry replaces the value of an existing key, so add reports true only for a
                // new key; adding an existing key with a new value changes the map yet returns
                // false.
                int oldSize = getSize();
                putEntry(entry.getKey(), entry.getValue());
                return oldSize != getSize();
            }

            @Override
            public void clear() {
                clearMap();
            }
        };
    }

    Set<K> getKeySet() {
        return new AbstractSet<K>() {
            @Override
            public Iterator<K> iterator() {
                return new IndexIterator<K>() {
                    @SuppressWarnings("unchecked")
                    @Override
                    K at(int index) {
                        return (K) getArrayEntry(index, 0);
                    }
                };
            }

            @Override
            public int size() {
                return getSize();
            }

            @Override
            public boolean contains(Object o) {
                return indexOfKey(o) >= 0;
            }

            @Override
            public boolean remove(Object o) {
                int index = indexOfKey(o);
                if (index < 0) {
                    return false;
                }
                removeAt(index);
                return true;
            }

            @Override
            public boolean removeAll(Collection<?> keys) {
                // Delegates to removeAllKeys on getMap(), so removal goes through the map's own
                // remove rather than through removeAt.
                return removeAllKeys(getMap(), keys);
            }

            @Override
            public void clear() {
                clearMap();
            }
        };
    }

    Collection<V> getValues() {
        // No remove is defined here, so removing a value falls to AbstractCollection, which finds
        // the value with the iterator and removes it through IndexIterator.remove.
        return new AbstractCollection<V>() {
            @Override
            public Iterator<V> iterator() {
                return new IndexIterator<V>() {
                    @SuppressWarnings("unchecked")
                    @Override
                    V at(int index) {
                        return (V) getArrayEntry(index, 1);
                    }
                };
            }

            @Override
            public int size() {
                return getSize();
            }

            @Override
            public boolean contains(Object o) {
                return indexOfValue(o) >= 0;
            }

            @Override
            public void clear() {
                clearMap();
            }
        };
    }

    /** Walks the entries by index; remove takes out the entry last given. */
    private abstract class IndexIterator<T> implements Iterator<T> {
        /**
         * index is the position of the next element to return; next sets canRemove and remove
         * clears it, which allows one remove per next.
         */
        private int index;
        private boolean canRemove;

        abstract T at(int index);

        @Override
        public boolean hasNext() {
            return index < getSize();
        }

        @Override
        public T next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            canRemove = true;
            return at(index++);
        }

        @Override
        public void remove() {
            if (!canRemove) {
                throw new IllegalStateException();
            }
            canRemove = false;
            // index is first stepped back to the entry just returned, and the removal shifts the
            // following entry into that slot, so the next call to next returns it. With entries A,
            // B, C: next gives A and index becomes 1; remove sets index to 0 and removes A; B now
            // sits at 0 and is returned next.
            removeAt(--index);
        }
    }

    /** The entry at one index, read and written through the map. */
    private final class IndexEntry implements Map.Entry<K, V> {
        /**
         * The entry stores an index, not its key, so it reads whatever pair sits at that index;
         * removing an earlier entry makes it show the one that followed.
         */
        private final int index;

        IndexEntry(int index) {
            this.index = index;
        }

        @SuppressWarnings("unchecked")
        @Override
        public K getKey() {
            return (K) getArrayEntry(index, 0);
        }

        @SuppressWarnings("unchecked")
        @Override
        public V getValue() {
            return (V) getArrayEntry(index, 1);
        }

        @Override
        public V setValue(V value) {
            return setValueAt(index, value);
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Map.Entry)) {
                return false;
            }
            Map.Entry<?, ?> other = (Map.Entry<?, ?>) o;
            return Objects.equals(getKey(), other.getKey()) && Objects.equals(getValue(), other.getValue());
        }

        @Override
        public int hashCode() {
            // Key hash XOR value hash, together with equals comparing key and value, follows the
            // Map.Entry contract, so these entries compare equal to matching entries of other
            // maps.
            return Objects.hashCode(getKey()) ^ Objects.hashCode(getValue());
        }

        @Override
        public String toString() {
            return getKey() + "=" + getValue();
        }
    }
}
