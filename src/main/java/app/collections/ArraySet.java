/*
 * Stores a Set as two parallel arrays, hashes kept in ascending order and elements at matching
 * indices, and finds members by binary search on the hash followed by a linear scan through
 * entries with equal hashes. add, addAll and removeAt grow or shrink the arrays, and freed arrays
 * of length 4 or 8 go into two static per-class caches that allocArrays draws from, under a lock
 * on ArraySet.class. Iteration is handed to an ArraySetIterator wrapped around this set, created
 * on first use. Null is a valid member and is stored with hash 0.
 */
package app.collections;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ArraySet<E> implements Collection<E>, Set<E> {
    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    /**
     * Head of a chain of cached element arrays: slot 0 of each points to the next cached array and
     * slot 1 holds its paired hash array.
     */
    public static Object[] arrayCache4;
    /**
     * Number of arrays in the length-4 chain, capped at 10 by recycle.
     */
    public static int arrayCache4Size = 0;
    public static Object[] arrayCache8;
    public static int arrayCache8Size = 0;
    public MapCollections<E, E> collections;
    /**
     * Sorted ascending; only the first size slots are meaningful.
     */
    public int[] hashes;
    public Object[] elements;
    public int size;

    // Keeps freed arrays of size 4 and 8 for reuse
    public static void recycle(int[] iarr, Object[] objectArr, int i) {
        if (iarr.length == 8) {
            synchronized (ArraySet.class) {
                if (ArraySet.arrayCache8Size < 10) {
                    objectArr[0] = ArraySet.arrayCache8;
                    objectArr[1] = iarr;
                    for (int index = (i - 1); index >= 2; index--) {
                        objectArr[index] = null;
                    }

                    ArraySet.arrayCache8 = objectArr;
                    ArraySet.arrayCache8Size = ArraySet.arrayCache8Size + 1;
                }
            }
        } else if (iarr.length == 4) {
            synchronized (ArraySet.class) {
                if (ArraySet.arrayCache4Size < 10) {
                    objectArr[0] = ArraySet.arrayCache4;
                    objectArr[1] = iarr;
                    for (int index = (i - 1); index >= 2; index--) {
                        objectArr[index] = null;
                    }

                    ArraySet.arrayCache4 = objectArr;
                    ArraySet.arrayCache4Size = ArraySet.arrayCache4Size + 1;
                }
            }
        }
    }

    public ArraySet() {
        this.hashes = ArraySet.EMPTY_INTS;
        this.elements = ArraySet.EMPTY_OBJECTS;
        this.size = 0;
    }

    public boolean add(E e) {
        int index;
        int hash;

        // Null is hashed as 0 and found with indexOfNull, since it has no hashCode.
        if (e == null) {
            index = this.indexOfNull();
            hash = 0;
        } else {
            hash = e.hashCode();
            index = indexOfKey(e, hash);
        }

        if (index >= 0) {
            return false;
        } else {
            // A negative search result is the complemented insertion point, so -3 becomes 2.
            int insertionPoint = (index ^ -1);
            int oldSize = this.size;

            if (oldSize >= hashes.length) {
                int newSize;

                // Growth goes 0 to 4, 4 to 8, then by half again: 8 to 12, 12 to 18.
                if (oldSize >= 8) {
                    newSize = oldSize + (oldSize >> 1);
                } else {
                    newSize = (oldSize >= 4 ? 8 : 4);
                }

                int[] oldHashes = this.hashes;
                Object[] oldElements = this.elements;
                allocArrays(newSize);

                int[] newHashes = this.hashes;

                if (newHashes.length > 0) {
                    System.arraycopy(oldHashes, 0, newHashes, 0, oldHashes.length);
                    System.arraycopy(oldElements, 0, this.elements, 0, oldElements.length);
                }

                // The old arrays go back to the caches only if their length is 4 or 8.
                recycle(oldHashes, oldElements, this.size);
            }

            oldSize = this.size;
            // Shifts the tail right by one to open the slot, keeping hashes sorted for the binary
            // search; with size 3 and insertion point 1, two entries move.
            if (insertionPoint < oldSize) {
                int[] tmpArr1 = this.hashes;
                int position = insertionPoint + 1;

                System.arraycopy(tmpArr1, insertionPoint, tmpArr1, position, oldSize - insertionPoint);
                Object[] tmpArr2 = this.elements;
                System.arraycopy(tmpArr2, insertionPoint, tmpArr2, position, this.size - insertionPoint);
            }

            this.hashes[insertionPoint] = hash;
            this.elements[insertionPoint] = e;
            this.size = this.size + 1;
            return true;
        }
    }

    public boolean addAll(Collection<? extends E> collection) {
        int newTotalSize = this.size + collection.size();
        int[] oldHashes = this.hashes;
        boolean valuesChanged = false;

        // Sizes the arrays to the exact combined count up front; sizes other than 4 or 8 skip the
        // caches.
        if (oldHashes.length < newTotalSize) {
            Object[] oldElements = this.elements;
            allocArrays(newTotalSize);
            if (this.size > 0) {
                System.arraycopy(oldHashes, 0, this.hashes, 0, this.size);
                System.arraycopy(oldElements, 0, this.elements, 0, this.size);
            }

            recycle(oldHashes, oldElements, this.size);
        }

        Iterator<? extends E> iterator = collection.iterator();

        while (iterator.hasNext()) {
            E e = iterator.next();
            // add returns false for elements already present, so the result is true if at least
            // one element was new.
            valuesChanged |= add(e);
        }

        return valuesChanged;
    }

    /**
     * For sizes 4 and 8, pops the head of the cached chain: its slot 1 supplies the hash array and
     * slot 0 the next head, and both slots are cleared before the array holds elements. Any other
     * size, or an empty chain, gets fresh arrays.
     */
    public final void allocArrays(int size) {
        if (size == 8) {
            synchronized (ArraySet.class) {
                if (ArraySet.arrayCache8 != null) {
                    Object[] cache = ArraySet.arrayCache8;
                    this.elements = cache;
                    ArraySet.arrayCache8 = (Object[]) cache[0];
                    this.hashes = (int[]) cache[1];
                    cache[1] = null;
                    cache[0] = null;
                    ArraySet.arrayCache8Size = arrayCache8Size - 1;
                    return;
                }
            }

        } else if (size == 4) {
            synchronized (ArraySet.class) {
                if (ArraySet.arrayCache4 != null) {
                    Object[] cache = ArraySet.arrayCache4;
                    this.elements = cache;
                    ArraySet.arrayCache4 = (Object[]) cache[0];
                    this.hashes = (int[]) cache[1];
                    cache[1] = null;
                    cache[0] = null;
                    ArraySet.arrayCache4Size = arrayCache4Size - 1;
                    return;
                }
            }
        }

        this.hashes = new int[size];
        this.elements = new Object[size];

    }

    public void clear() {
        int n = this.size;
        // An empty set has nothing to recycle and already points at the shared empty arrays.
        if (n != 0) {
            ArraySet.recycle(this.hashes, this.elements, n);
            this.hashes = EMPTY_INTS;
            this.elements = EMPTY_OBJECTS;
            this.size = 0;
        }
    }

    public boolean contains(Object object) {
        return this.indexOf(object) >= 0;
    }

    public boolean containsAll(Collection<?> collection) {
        for (Object object : collection) {
            if (this.contains(object)) continue;
            return false;
        }
        return true;
    }

    public final int indexOfKey(Object object, int n) {
        int n2 = this.size;
        if (n2 == 0) {
            return -1;
        }
        // A negative result is returned unchanged, and add reads it as the complemented insertion
        // point.
        int n3 = ContainerHelpers.binarySearch(this.hashes, n2, n);
        if (n3 < 0) {
            return n3;
        }
        if (object.equals(this.elements[n3])) {
            return n3;
        }
        int i;
        // Equal hashes sit next to each other, so the search checks the run after the hit, then
        // the run before it.
        for (i = n3 + 1; i < n2 && this.hashes[i] == n; ++i) {
            if (!object.equals(this.elements[i])) continue;
            return i;
        }
        int n4 = n3 - 1;
        while (n4 >= 0 && this.hashes[n4] == n) {
            if (object.equals(this.elements[n4])) {
                return n4;
            }
            --n4;
        }
        // Not found: this points past the end of the equal-hash run. For hashes [5,7,7,9] and an
        // unmatched hash-7 object, i stops at 3 and the result is -4, so add inserts at index 3.
        return i ^ -1;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Sets are equal when their sizes match and the other set contains every element here; a
        // NullPointerException or ClassCastException from the other set's contains counts as not
        // equal.
        if (object instanceof Set) {
            Set<E> set = (Set<E>) object;
            if (this.size != set.size()) {
                return false;
            }
            int index = 0;
            try {
                while (index < this.size) {
                    if (!set.contains(this.elements[index])) {
                        return false;
                    }
                    ++index;
                }

            } catch (NullPointerException nullPointerException) {
                return false;
            } catch (ClassCastException classCastException) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Works like indexOfKey with hash 0, but tests slots with == null instead of equals.
     */
    public final int indexOfNull() {
        int n = this.size;
        if (n == 0) {
            return -1;
        }
        int n2 = ContainerHelpers.binarySearch(this.hashes, n, 0);
        if (n2 < 0) {
            return n2;
        }
        if (this.elements[n2] == null) {
            return n2;
        }
        int i;
        for (i = n2 + 1; i < n && this.hashes[i] == 0; ++i) {
            if (this.elements[i] != null) continue;
            return i;
        }
        int n3 = n2 - 1;
        while (n3 >= 0 && this.hashes[n3] == 0) {
            if (this.elements[n3] == null) {
                return n3;
            }
            --n3;
        }
        return i ^ -1;
    }

    /**
     * Sums the stored hashes, with null counting 0, so the result matches the Set contract of
     * summing element hash codes.
     */
    public int hashCode() {
        int[] nArray = this.hashes;
        int n = 0;
        int n2 = this.size;
        int n4 = n;
        while (n < n2) {
            n4 += nArray[n];
            ++n;
        }
        return n4;
    }

    public E removeAt(int n) {
        Object[] oldElements = this.elements;
        Object object = oldElements[n];
        int n2 = this.size;
        // Removing the last element returns the set to the shared empty arrays.
        if (n2 <= 1) {
            ArraySet.recycle(this.hashes, oldElements, n2);
            this.hashes = EMPTY_INTS;
            this.elements = EMPTY_OBJECTS;
            this.size = 0;
        } else {
            int[] nArray = this.hashes;
            // Shrinks when capacity is over 8 and less than a third is used: capacity 24 with size
            // 7 drops to 8, capacity 36 with size 11 drops to 16.
            if (nArray.length > 8 && n2 < nArray.length / 3) {
                // Shrink the backing arrays
                int n3 = n2 > 8 ? n2 + (n2 >> 1) : 8;
                this.allocArrays(n3);
                this.size = this.size - 1;
                if (n > 0) {
                    System.arraycopy(nArray, 0, this.hashes, 0, n);
                    System.arraycopy(oldElements, 0, this.elements, 0, n);
                }
                // Copies the entries after the removed index one slot left into the new arrays.
                if (n < (n2 = this.size)) {
                    System.arraycopy(nArray, n + 1, this.hashes, n, n2 - n);
                    System.arraycopy(oldElements, n + 1, this.elements, n, this.size - n);
                }
            } else {
                this.size = this.size - 1;
                if (n < (n2 = this.size)) {
                    System.arraycopy(nArray, n + 1, nArray, n, n2 - n);
                    System.arraycopy(this.elements, n + 1, this.elements, n, this.size - n);
                }

                // Clears the vacated last slot so the removed element is not kept reachable.
                this.elements[this.size] = null;
            }
        }
        return (E) object;
    }

    public int indexOf(Object object) {
        return object == null ? this.indexOfNull() : this.indexOfKey(object, object.hashCode());
    }

    public boolean isEmpty() {
        return this.size <= 0;
    }

    /**
     * The iterator comes from the KeySet view of the lazily built adapter, and that view is cached
     * on it.
     */
    public Iterator<E> iterator() {
        if (this.collections == null) {
            this.collections = new ArraySetIterator<>(this);
        }
        MapCollections<E, E> collections = this.collections;
        if (collections.keySet == null) {
            collections.keySet = collections.new KeySet();
        }
        return collections.keySet.iterator();
    }

    public boolean remove(Object object) {
        int n = this.indexOf(object);
        if (n >= 0) {
            this.removeAt(n);
            return true;
        }
        return false;
    }

    public boolean removeAll(Collection<?> collection) {
        boolean n = false;
        for (Object object : collection) {
            n |= this.remove(object);
        }
        return n;
    }

    public boolean retainAll(Collection<?> collection) {
        boolean n = false;
        // Walks backward so the left shift inside removeAt never moves an unvisited element into
        // an index already passed.
        for (int i = this.size - 1; i >= 0; --i) {
            if (collection.contains(this.elements[i])) continue;
            this.removeAt(i);
            n = true;
        }
        return n;
    }

    public int size() {
        return this.size;
    }

    public Object[] toArray() {
        Object[] object = new Object[this.size];
        System.arraycopy(this.elements, 0, object, 0, this.size);
        return object;
    }

    public String toString() {
        if (this.isEmpty()) {
            return "{}";
        }
        // Starts the builder at 14 characters per element to limit resizing.
        StringBuilder stringBuilder = new StringBuilder(this.size * 14);
        stringBuilder.append('{');
        for (int i = 0; i < this.size; ++i) {
            if (i > 0) {
                stringBuilder.append(", ");
            }
            Object object = this.elements[i];
            // Prints a placeholder for a self-reference, so toString does not recurse forever.
            if (object != this) {
                stringBuilder.append(object);
                continue;
            }
            stringBuilder.append("(this Set)");
        }
        stringBuilder.append('}');
        return stringBuilder.toString();
    }

    public <T> T[] toArray(T[] TArray) {
        // An array that is too small is replaced by a new one of the same component type and exact
        // size.
        if (TArray.length < this.size) {
            TArray = (T[]) Array.newInstance(TArray.getClass().getComponentType(), this.size);
        }
        System.arraycopy(this.elements, 0, TArray, 0, this.size);
        // Following the Collection contract, a null goes right after the last element when the
        // array is larger.
        if (TArray.length > this.size) {
            TArray[this.size] = null;
        }
        return TArray;
    }
}
