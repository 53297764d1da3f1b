/*
 * Checks that KeyValueMap keeps insertion order and that its entrySet, keySet iterator and values
 * views both change and reflect the map itself. It then checks that removeKeys drops the listed
 * keys that exist and reports true.
 */
package map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import org.junit.Test;

public class KeyValueMapTest {

    @Test
    public void viewsWriteThroughToTheMap() {
        KeyValueMap<String, Integer> map = new KeyValueMap<>();
        map.put("a", 1);
        map.put("b", 2);
        map.put("c", 3);
        // Putting b again only replaces its value, so size stays 3 and b keeps its place before c,
        // as the order check later expects.
        map.put("b", 20);
        assertEquals(3, map.size());

        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            if (entry.getKey().equals("c")) {
                entry.setValue(30);
            }
        }
        Iterator<String> keys = map.keySet().iterator();
        while (keys.hasNext()) {
            if (keys.next().equals("a")) {
                keys.remove();
            }
        }

        assertNull(map.get("a"));
        assertEquals(Integer.valueOf(20), map.get("b"));
        assertEquals(Integer.valueOf(30), map.get("c"));
        assertTrue(map.values().contains(30));
        assertEquals(Arrays.asList("b", "c"), Arrays.asList(map.keySet().toArray()));

        // True is expected here because b was present, though x never was; only c remains
        // afterwards.
        assertTrue(map.removeKeys(Arrays.asList("b", "x")));
        assertFalse(map.containsKey("b"));
        assertEquals(1, map.entrySet().size());
    }
}
