/*
 * Maps long keys to values in two parallel arrays kept sorted by key, so lookups binary-search the
 * first size slots. Slots holding DeletedSlot.MARKER count as empty, and needsGc flags that such
 * slots may exist; put and toString compact them lazily by sliding live entries down. put reuses a
 * marked slot when the new key lands on it; otherwise it shifts the tail right and grows the
 * arrays when they are full.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public final class WeakLongSparseArray implements Cloneable {
    /**
     * Sorted ascending over indices 0 to size-1; slots from size on are spare capacity.
     */
    public long[] keys = new long[0];
    public Object[] values = new Object[0];
    /**
     * Count of occupied slots, including MARKER slots until the next compaction.
     */
    public int size;
    public boolean needsGc = false;

    public final void put(long key, WeakReference value) {
        // A non-negative result is the key's slot; a negative one is the bitwise complement of the
        // insertion point, which index2 recovers.
        int index = ContainerHelpers.binarySearch(this.keys, this.size, key);
        if (index >= 0) {
            this.values[index] = value;
        } else {
            int index2 = ~index;
            // The search counts marked slots, so keys[index2-1] < key < keys[index2]; overwriting
            // a marked slot's key keeps the order without shifting.
            if (index2 < this.size && this.values[index2] == DeletedSlot.MARKER) {
                this.keys[index2] = key;
                this.values[index2] = value;
            } else {
                // Compaction runs only when the arrays are full, since freeing slots can avoid
                // growing; afterwards the insertion point is searched again because live entries
                // moved down.
                if (this.needsGc && this.size >= this.keys.length) {
                    int count = this.size;
                    long[] keyArray = this.keys;
                    Object[] valueArray = this.values;
                    int i = 0;
                    for (int i2 = 0; i2 < count; i2++) {
                        Object entry = valueArray[i2];
                        if (entry != DeletedSlot.MARKER) {
                            if (i2 != i) {
                                keyArray[i] = keyArray[i2];
                                valueArray[i] = entry;
                                // The vacated slot is nulled so it no longer references the moved
                                // value.
                                valueArray[i2] = null;
                            }
                            i++;
                        }
                    }
                    this.needsGc = false;
                    this.size = i;
                    index2 = ~ContainerHelpers.binarySearch(this.keys, this.size, key);
                }
                if (this.size >= this.keys.length) {
                    // Capacity is picked in bytes: 8 per long, rounded up to the smallest (1 << n)
                    // - 12 for n from 4 to 31, then divided by 8. From size 0, 8 bytes fits 20 (n
                    // = 5), giving 2 slots; from size 2, 24 fits 52, giving 6; from size 6, 56
                    // fits 116, giving 14.
                    int newSize = 8 * (this.size + 1);
                    int i3 = 4;
                    while (true) {
                        if (i3 >= 32) {
                            break;
                        }
                        int i4 = (1 << i3) - 12;
                        if (newSize <= i4) {
                            newSize = i4;
                            break;
                        }
                        i3++;
                    }
                    int i5 = newSize / 8;
                    this.keys = Arrays.copyOf(this.keys, i5);
                    this.values = Arrays.copyOf(this.values, i5);
                }
                // When inserting before the end, keys from index2 on move one slot right, and
                // values go through ArrayCopy.copyRange with the same bounds.
                if (this.size - index2 != 0) {
                    long[] keyArray = this.keys;
                    int i6 = index2 + 1;
                    System.arraycopy(keyArray, index2, keyArray, i6, this.size - index2);
                    ArrayCopy.copyRange(i6, index2, this.size, this.values, this.values);
                }
                this.keys[index2] = key;
                this.values[index2] = value;
                this.size++;
            }
        }
    }

    public final Object clone() throws CloneNotSupportedException {
        // super.clone copies fields shallowly, so both arrays are cloned to keep the copy's
        // inserts out of this instance's arrays; the stored values stay shared.
        WeakLongSparseArray clone = (WeakLongSparseArray) super.clone();
        clone.keys = (long[]) this.keys.clone();
        clone.values = (Object[]) this.values.clone();
        return clone;
    }

    public final String toString() {
        // Compacts first so indices 0 to size-1 hold only live entries; this mutates the map, so
        // printing changes size and slot layout.
        if (this.needsGc) {
            int count = this.size;
            long[] keyArray = this.keys;
            Object[] valueArray = this.values;
            int i = 0;
            for (int i2 = 0; i2 < count; i2++) {
                Object entry = valueArray[i2];
                if (entry != DeletedSlot.MARKER) {
                    if (i2 != i) {
                        keyArray[i] = keyArray[i2];
                        valueArray[i] = entry;
                        valueArray[i2] = null;
                    }
                    i++;
                }
            }
            this.needsGc = false;
            this.size = i;
        }
        if (this.size <= 0) {
            return "{}";
        }
        // A guess of 28 characters per entry; the builder grows past it as needed.
        StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        for (int i3 = 0; i3 < this.size; i3++) {
            if (i3 > 0) {
                sb.append(", ");
            }
            if (i3 >= 0 && i3 < this.size) {
                if (this.needsGc) {
                    int count = this.size;
                    long[] keyArray = this.keys;
                    Object[] valueArray = this.values;
                    int i4 = 0;
                    for (int i5 = 0; i5 < count; i5++) {
                        Object entry = valueArray[i5];
                        if (entry != DeletedSlot.MARKER) {
                            if (i5 != i4) {
                                keyArray[i4] = keyArray[i5];
                                valueArray[i4] = entry;
                                valueArray[i5] = null;
                            }
                            i4++;
                        }
                    }
                    this.needsGc = false;
                    this.size = i4;
                }
                sb.append(this.keys[i3]);
                sb.append('=');
                if (i3 >= 0 && i3 < this.size) {
                    if (this.needsGc) {
                        int count = this.size;
                        long[] keyArray = this.keys;
                        Object[] valueArray = this.values;
                        int i6 = 0;
                        for (int i7 = 0; i7 < count; i7++) {
                            Object entry = valueArray[i7];
                            if (entry != DeletedSlot.MARKER) {
                                if (i7 != i6) {
                                    keyArray[i6] = keyArray[i7];
                                    valueArray[i6] = entry;
                                    valueArray[i7] = null;
                                }
                                i6++;
                            }
                        }
                        this.needsGc = false;
                        this.size = i6;
                    }
                    Object value = this.values[i3];
                    // A value that is this very builder prints as "(this Map)" instead of
                    // appending itself.
                    if (value != sb) {
                        sb.append(value);
                    } else {
                        sb.append("(this Map)");
                    }
                } else {
                    ArgumentChecks.fail(StringConcat.concat(i3, "Expected index to be within 0..size()-1, but was "));
                    return null;
                }
            } else {
                ArgumentChecks.fail(StringConcat.concat(i3, "Expected index to be within 0..size()-1, but was "));
                return null;
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
