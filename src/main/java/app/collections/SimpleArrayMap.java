/*
 * Stores a map in two parallel arrays and finds a key by binary search on the hashes. It then
 * scans the neighbouring equal hashes and uses equals to tell colliding keys apart. put inserts at
 * the index a failed search returns and shifts the tail right by one, and removeAt shifts it left,
 * so hashes stays sorted and each key stays next to its value. Capacity grows in put, and only
 * clear gives memory back.
 */
package app.collections;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

/**
 * Map kept in two arrays: hashes holds the keys' hashes sorted ascending, and array interleaves
 * keys and values, key at 2i and value at 2i+1. Lookup is a binary search; put and remove shift
 * the tail. A null key is stored with hash 0.
 */
public class SimpleArrayMap<K, V> {
    int[] hashes;
    Object[] array;
    int size;

    public SimpleArrayMap() {
        hashes = ArraySet.EMPTY_INTS;
        array = ArraySet.EMPTY_OBJECTS;
    }

    public SimpleArrayMap(int capacity) {
        hashes = new int[capacity];
        array = new Object[capacity << 1];
    }

    // Index of the key, or the complement of the end of its equal-hash run when absent.
    int indexOf(Object key, int hash) {
        int index = ContainerHelpers.binarySearch(hashes, size, hash);
        // A miss from the search, or a hit whose key is equal, is the answer as it stands.
        if (index < 0 || Objects.equals(key, array[index << 1])) {
            return index;
        }
        int end;
        for (end = index + 1; end < size && hashes[end] == hash; end++) {
            if (Objects.equals(key, array[end << 1])) {
                return end;
            }
        }
        for (int i = index - 1; i >= 0 && hashes[i] == hash; i--) {
            if (Objects.equals(key, array[i << 1])) {
                return i;
            }
        }
        // E.g. hashes [3, 7, 7, 9] with an absent key of hash 7: the search hits index 1, the
        // forward scan stops at 3 where the hash is 9, and the backward scan stops at 0. ~3 is
        // returned, so inserting at 3 keeps the run of 7s together and the array sorted.
        return ~end;
    }

    public int indexOfKey(Object key) {
        // A null key uses hash 0 and is told apart from other keys with hash 0 by the equality
        // scan.
        return indexOf(key, key == null ? 0 : key.hashCode());
    }

    int indexOfValue(Object value) {
        for (int i = 1; i < size << 1; i += 2) {
            if (Objects.equals(value, array[i])) {
                return i >> 1;
            }
        }
        return -1;
    }

    public void ensureCapacity(int minimumCapacity) {
        if (hashes.length < minimumCapacity) {
            hashes = Arrays.copyOf(hashes, minimumCapacity);
            array = Arrays.copyOf(array, minimumCapacity << 1);
        }
    }

    public K keyAt(int index) {
        return (K) array[index << 1];
    }

    public V valueAt(int index) {
        return (V) array[(index << 1) + 1];
    }

    public V get(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? valueAt(index) : null;
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    public V put(K key, V value) {
        int hash = key == null ? 0 : key.hashCode();
        int index = indexOf(key, hash);
        if (index >= 0) {
            V old = valueAt(index);
            array[(index << 1) + 1] = value;
            return old;
        }
        index = ~index;
        // Capacity grows 4, 8, then by half, like ArraySet.
        if (size >= hashes.length) {
            // E.g. sizes 0, 4, 8 and 12 grow the capacity to 4, 8, 12 and 18.
            ensureCapacity(size >= 8 ? size + (size >> 1) : size >= 4 ? 8 : 4);
        }
        // Shifts the entries from index onward one place right to free the slot; nothing moves
        // when appending at the end.
        System.arraycopy(hashes, index, hashes, index + 1, size - index);
        System.arraycopy(array, index << 1, array, (index + 1) << 1, (size - index) << 1);
        hashes[index] = hash;
        array[index << 1] = key;
        array[(index << 1) + 1] = value;
        size++;
        return null;
    }

    public V remove(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? removeAt(index) : null;
    }

    public V removeAt(int index) {
        V old = valueAt(index);
        size--;
        // size has already been decremented, so size - index is the number of entries after the
        // removed one.
        System.arraycopy(hashes, index + 1, hashes, index, size - index);
        System.arraycopy(array, (index + 1) << 1, array, index << 1, (size - index) << 1);
        // The vacated last pair is nulled, so the array no longer refers to the key and value that
        // were moved out of it.
        array[size << 1] = null;
        array[(size << 1) + 1] = null;
        return old;
    }

    public void clear() {
        hashes = ArraySet.EMPTY_INTS;
        array = ArraySet.EMPTY_OBJECTS;
        size = 0;
    }

    public int size() {
        return size;
    }

    public boolean isEmpty() {
        return size <= 0;
    }

    // Equal to a SimpleArrayMap or Map holding the same mappings.
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        boolean simple = object instanceof SimpleArrayMap;
        if (!simple && !(object instanceof Map)) {
            return false;
        }
        int otherSize = simple ? ((SimpleArrayMap<?, ?>) object).size() : ((Map<?, ?>) object).size();
        if (otherSize != size) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            K key = keyAt(i);
            // containsKey is checked separately because get returns null both for a missing key
            // and for a key mapped to null.
            boolean found = simple ? ((SimpleArrayMap<?, ?>) object).containsKey(key) : ((Map<?, ?>) object).containsKey(key);
            Object other = simple ? ((SimpleArrayMap<?, ?>) object).get(key) : ((Map<?, ?>) object).get(key);
            if (!found || !Objects.equals(valueAt(i), other)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        for (int i = 0; i < size; i++) {
            // Each term is the key's hash XOR the value's hash, which is the Map.Entry rule. So
            // the sum equals a java.util.Map's hashCode for the same mappings.
            result += hashes[i] ^ Objects.hashCode(valueAt(i));
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("{");
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            Object key = keyAt(i);
            Object value = valueAt(i);
            // The placeholder stops a map that contains itself from recursing without end.
            builder.append(key == this ? "(this Map)" : key).append('=').append(value == this ? "(this Map)" : value);
        }
        return builder.append('}').toString();
    }
}
