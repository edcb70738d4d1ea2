/*
 * Checks the package's ArrayMap and ArraySet against HashMap and HashSet as references: contents,
 * equals in both directions, hashCode, null elements, and reads and writes through views and
 * iterators, with enough elements that the backing arrays must grow and shrink.
 */
package app.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import org.junit.Test;

public class ArrayCollectionsTest {

    @Test
    public void arrayMapBehavesAsAMap() {
        ArrayMap<String, Integer> map = new ArrayMap<>();
        HashMap<String, Integer> expected = new HashMap<>();
        // 20 entries grow the arrays past 4 and 8; null is a key like any other
        for (int i = 0; i < 20; i++) {
            map.put("k" + i, i);
            expected.put("k" + i, i);
        }
        map.put(null, -1);
        expected.put(null, -1);
        // put on an existing key returns the old value, 7, and replaces it.
        assertEquals(Integer.valueOf(7), map.put("k7", 70));
        expected.put("k7", 70);
        assertEquals(expected, map);
        // Equality is asserted both ways because each side runs its own equals.
        assertEquals(map, expected);
        assertEquals(expected.hashCode(), map.hashCode());
        assertEquals(Integer.valueOf(-1), map.get(null));
        assertEquals(Integer.valueOf(3), map.remove("k3"));
        // A second removal finds nothing and returns null.
        assertNull(map.remove("k3"));
        assertFalse(map.containsKey("k3"));
        assertTrue(map.containsValue(70));

        // copy constructor, then putAll over an overlapping map
        ArrayMap<String, Integer> copy = new ArrayMap<>(map);
        assertEquals(map, copy);
        // map lacks k3 while expected still has it, so copy goes from 20 entries (k0 to k19
        // without k3, plus null) to 21, matching expected.
        copy.putAll(expected);
        assertEquals(expected, copy);
    }

    @Test
    public void arrayMapViewsReadAndWriteTheMap() {
        ArrayMap<String, Integer> map = new ArrayMap<>();
        for (int i = 0; i < 10; i++) {
            map.put("k" + i, i);
        }
        // entries: setValue writes through, iterator removal drops the entry
        for (Iterator<Map.Entry<String, Integer>> it = map.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Integer> entry = it.next();
            // Over k0 to k9 this drops the five even values and turns the odd ones into 10, 30,
            // 50, 70 and 90.
            if (entry.getValue() % 2 == 0) {
                it.remove();
            } else {
                entry.setValue(entry.getValue() * 10);
            }
        }
        assertEquals(5, map.size());
        assertEquals(Integer.valueOf(30), map.get("k3"));
        assertFalse(map.containsKey("k4"));

        assertTrue(map.keySet().remove("k1"));
        assertFalse(map.keySet().contains("k1"));
        assertTrue(map.values().contains(50));
        // After k1 goes, values 30, 50, 70 and 90 remain; removing 50 leaves k3, k7 and k9.
        for (Iterator<Integer> it = map.values().iterator(); it.hasNext(); ) {
            if (it.next() == 50) {
                it.remove();
            }
        }
        assertEquals(new HashSet<>(java.util.Arrays.asList("k3", "k7", "k9")), map.keySet());
        // Adding an entry through entrySet writes into the map and returns true because the map
        // changed.
        assertTrue(map.entrySet().addAll(java.util.Collections.singletonMap("k0", 0).entrySet()));
        assertEquals(Integer.valueOf(0), map.get("k0"));
        map.entrySet().clear();
        assertTrue(map.isEmpty());
        assertEquals("{}", map.toString());
    }

    @Test
    public void arraySetBehavesAsASet() {
        ArraySet<Integer> set = new ArraySet<>();
        HashSet<Integer> expected = new HashSet<>();
        assertTrue(set.add(null));
        expected.add(null);
        // 30 elements grow past the cached sizes 4 and 8
        for (int i = 0; i < 30; i++) {
            assertTrue(set.add(i));
            expected.add(i);
        }
        assertFalse(set.add(5));
        // 31 is null plus 0 to 29; the second 5 was refused.
        assertEquals(31, set.size());
        assertEquals(expected, set);
        assertEquals(set, expected);
        assertEquals(expected.hashCode(), set.hashCode());
        assertTrue(set.contains(null));

        // removal through the iterator, then down to a few so the arrays shrink again
        for (Iterator<Integer> it = set.iterator(); it.hasNext(); ) {
            Integer value = it.next();
            // Keeps only the multiples of 3 from 0 to 27, ten values, and drops null.
            if (value == null || value % 3 != 0) {
                it.remove();
            }
        }
        assertEquals(10, set.size());
        assertTrue(set.remove(0));
        // 1 was already removed by the iterator.
        assertFalse(set.remove(1));
        // From 3, 6, up to 27 only 3, 6 and 9 stay, so retainAll reports a change.
        assertTrue(set.retainAll(java.util.Arrays.asList(3, 6, 9)));
        assertEquals("{3, 6, 9}", set.toString());
        set.clear();
        assertTrue(set.isEmpty());
        // arrays recycled by clear come back from the cache empty
        set.add(1);
        assertEquals(1, set.size());
        assertTrue(set.contains(1));
    }
}
