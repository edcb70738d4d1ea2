/*
 * Adds the full java.util.Map interface on top of SimpleArrayMap, whose flat array keeps each key
 * at index 2i and its value at 2i+1, beside a parallel hashes array. The keySet, values and
 * entrySet views are built lazily through one MapCollections adapter, created on first use by
 * getCollections. That adapter reads and writes the backing arrays directly and sends structural
 * changes (put, removeAt, clear) back to this map, so the views stay live over the same storage.
 */
package app.collections;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class ArrayMap<K, V> extends SimpleArrayMap<K, V> implements Map<K, V> {
    public MapCollections<K, V> collections;

    public ArrayMap() {
    }

    public ArrayMap(int size) {
        super(size);
    }

    /**
     * Copies another SimpleArrayMap; a null argument leaves this map empty.
     */
    public ArrayMap(SimpleArrayMap simpleArrayMap) {
        if (simpleArrayMap != null) {
            int otherSize = simpleArrayMap.size;
            ensureCapacity(this.size + otherSize);
            // When this map holds nothing yet, the hash array and the key/value array are copied
            // in bulk, taking otherSize << 1 slots because each entry uses two; otherwise every
            // pair goes through put so it lands in sorted position.
            if (this.size == 0) {
                // Empty map: copy the backing arrays directly
                if (otherSize > 0) {
                    System.arraycopy(simpleArrayMap.hashes, 0, this.hashes, 0, otherSize);
                    System.arraycopy(simpleArrayMap.array, 0, this.array, 0, otherSize << 1);
                    this.size = otherSize;
                }
            } else {
                for (int i = 0; i < otherSize; i++) {
                    put((K) simpleArrayMap.keyAt(i), (V) simpleArrayMap.valueAt(i));
                }
            }
        }
    }

    public Set<Entry<K, V>> entrySet() {
        MapCollections<K, V> collections = getCollections();
        // The view is made once and cached on the adapter, so later calls return the same live
        // Set.
        if (collections.entrySet == null) {
            collections.entrySet = collections.new EntrySet();
        }

        return collections.entrySet;
    }

    /**
     * Creates the adapter once and reuses it; every collection view of this map shares it.
     */
    public final MapCollections<K, V> getCollections() {
        if (this.collections == null) {
            this.collections = new MapCollections<K, V>() {
                @Override
                public void clearMap() {
                    ArrayMap.this.clear();
                }

                @Override
                public Object getEntryPart(int n, int n2) {
                    Object[] arrobject = ArrayMap.this.array;
                    // Part 0 picks the key and part 1 the value, so entry 3, part 1 reads
                    // array[7].
                    int n3 = n << 1;
                    return arrobject[n3 + n2];
                }

                @Override
                public Map<K, V> getMap() {
                    return ArrayMap.this;
                }

                @Override
                public int getSize() {
                    return ArrayMap.this.size;
                }

                @Override
                public int indexOfKey(Object object) {
                    return ArrayMap.this.indexOfKey(object);
                }

                @Override
                public int indexOfValue(Object object) {
                    return ArrayMap.this.indexOfValue(object);
                }

                @Override
                public void putEntry(K k, V v) {
                    ArrayMap.this.put(k, v);
                }

                @Override
                public void removeAt(int n) {
                    ArrayMap.this.removeAt(n);
                }

                @Override
                public V setValueAt(int n, V v) {
                    Object[] arrobject = ArrayMap.this.array;
                    // Value slots are odd, so entry 2 writes array[5]; the old value is returned
                    // to the caller.
                    int n2 = (n << 1) + 1;
                    Object object = arrobject[n2];
                    arrobject[n2] = v;
                    return (V) object;
                }
            };
        }
        return this.collections;
    }

    public Set<K> keySet() {
        MapCollections<K, V> collections = getCollections();
        if (collections.keySet == null) {
            collections.keySet = collections.new KeySet();
        }
        return collections.keySet;
    }

    public void putAll(Map<? extends K, ? extends V> map) {
        int size = this.size;
        // Reserves room for every incoming entry before the loop, so the puts do not grow the
        // arrays one step at a time; keys that are already present leave part of that room unused.
        ensureCapacity(map.size() + size);

        for (Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    public Collection<V> values() {
        MapCollections<K, V> collections = getCollections();
        if (collections.values == null) {
            collections.values = collections.new ValuesCollection();
        }
        return collections.values;
    }
}
