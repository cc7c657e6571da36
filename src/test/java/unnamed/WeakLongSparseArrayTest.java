/*
 * Tests WeakLongSparseArray: keys come out in ascending order whatever the put order, a repeated
 * key replaces its value, and clone gives the copy arrays of its own.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import java.lang.ref.WeakReference;
import org.junit.Test;

public class WeakLongSparseArrayTest {
    @Test
    public void putsInAnyOrderOverwritesAndGrows() {
        WeakLongSparseArray array = new WeakLongSparseArray();
        assertEquals("{}", array.toString());
        WeakReference a = new WeakReference<>("a");
        WeakReference b = new WeakReference<>("b");
        WeakReference c = new WeakReference<>("c");
        array.put(30, a);
        array.put(10, a);
        array.put(20, b);
        // Putting 10 again replaces a with c and adds no entry, so three keys remain and a
        // survives only at 30.
        array.put(10, c);
        assertEquals(3, array.size);
        assertEquals("{10=" + c + ", 20=" + b + ", 30=" + a + "}", array.toString());
    }

    @Test
    public void cloneCopiesTheArrays() throws Exception {
        WeakLongSparseArray array = new WeakLongSparseArray();
        array.put(1, new WeakReference<>("a"));
        // clone returns Object and may throw a checked exception, hence the cast and the throws
        // clause.
        WeakLongSparseArray copy = (WeakLongSparseArray) array.clone();
        assertNotSame(array.keys, copy.keys);
        assertNotSame(array.values, copy.values);
        assertArrayEquals(array.keys, copy.keys);
        assertArrayEquals(array.values, copy.values);
    }
}
