/*
 * Holds a static binary search over sorted int arrays.
 */
package app.collections;

/**
 * Search shared by the array-backed collections.
 */
final class ContainerHelpers {
    private ContainerHelpers() {
    }

    /**
     * Binary search over the first size entries of a sorted array: the index of value, or the
     * complement of its insertion point when it is absent.
     */
    static int binarySearch(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            // The unsigned shift keeps the midpoint correct even when lo + hi overflows an int.
            int mid = (lo + hi) >>> 1;
            int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        // E.g. searching for 6 in [2, 5, 9] ends with lo at 2 and returns ~2, which is -3.
        return ~lo;
    }
}
