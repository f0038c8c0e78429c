/*
 * Growable list of primitive floats that serves the boxed List methods by unboxing Float arguments
 * and boxing results. Live values sit in the first size slots of array. add, addFloat and addAll
 * grow the array when it is full, while remove and removeRange shift the tail left. Every mutator
 * calls d() before it changes anything. equals and hashCode compare raw float bits, but indexOf
 * and contains use numeric ==, and m returns an independent copy with a larger capacity.
 */
package com.google.protobuf;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class FloatArrayList extends c_2 implements b0_2.f_2, RandomAccess, f1_2 {

    /**
     * Shared zero-length instance; it passes false to the superclass constructor, where the
     * no-argument constructor passes true.
     */
    public static final FloatArrayList EMPTY_LIST = new FloatArrayList(new float[0], 0, false);

    /**
     * Its length is the capacity, and only indexes below size hold list values; the three-argument
     * constructor stores the caller's array itself, so both share it.
     */
    public float[] array;
    public int size;

    public FloatArrayList() {
        this(new float[10], 0, true);
    }

    @Override
    public final void add(int i, Object obj) {
        float floatValue = ((Float) obj).floatValue();
        d();
        // i == size is allowed and appends at the end.
        if (i < 0 || i > this.size) {
            throw new IndexOutOfBoundsException(androidx.appcompat.widget.z0_2.a(i, "Index:", ", Size:").append(this.size)
                    .toString());
        }
        int i2 = this.size;
        float[] fArr = this.array;
        if (i2 < fArr.length) {
            // Spare room: shift the tail right by one, e.g. size 3 and i 1 move two values into
            // slots 2 and 3.
            System.arraycopy(fArr, i, fArr, i + 1, i2 - i);
        } else {
            // grow the backing array and leave a gap at the insertion index
            float[] fArr2 = new float[androidx.datastore.preferences.protobuf.e_2.a(i2, 3, 2, 1)];
            System.arraycopy(fArr, 0, fArr2, 0, i);
            System.arraycopy(this.array, i, fArr2, i + 1, this.size - i);
            this.array = fArr2;
        }
        this.array[i] = floatValue;
        this.size++;
        modCount++;
    }

    @Override
    public final boolean addAll(Collection collection) {
        d();
        Charset charset = b0_2.a;
        collection.getClass();
        // Only another FloatArrayList takes the direct array copy; any other collection goes to
        // the superclass addAll.
        if (!(collection instanceof FloatArrayList)) {
            return super.addAll(collection);
        }
        FloatArrayList floatArrayList = (FloatArrayList) collection;
        int i = floatArrayList.size;
        if (i == 0) {
            return false;
        }
        int i2 = this.size;
        // Rejects totals above Integer.MAX_VALUE before the sum overflows, e.g. size MAX_VALUE - 5
        // plus 10 elements.
        if (Integer.MAX_VALUE - i2 < i) {
            throw new OutOfMemoryError();
        }
        int i3 = i2 + i;
        float[] fArr = this.array;
        // Grows to exactly the combined size, with no spare capacity.
        if (i3 > fArr.length) {
            this.array = Arrays.copyOf(fArr, i3);
        }
        System.arraycopy(floatArrayList.array, 0, this.array, this.size, floatArrayList.size);
        this.size = i3;
        modCount++;
        return true;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    /**
     * Primitive append without boxing; add(Object) routes here.
     */
    public final void addFloat(float f) {
        d();
        int i = this.size;
        float[] fArr = this.array;
        if (i == fArr.length) {
            float[] fArr2 = new float[androidx.datastore.preferences.protobuf.e_2.a(i, 3, 2, 1)];
            System.arraycopy(fArr, 0, fArr2, 0, i);
            this.array = fArr2;
        }
        float[] fArr3 = this.array;
        int i2 = this.size;
        // Post-increment, so the value lands at the old size index.
        this.size = i2 + 1;
        fArr3[i2] = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatArrayList)) {
            return super.equals(obj);
        }
        FloatArrayList floatArrayList = (FloatArrayList) obj;
        if (this.size != floatArrayList.size) {
            return false;
        }
        float[] fArr = floatArrayList.array;
        for (int i = 0; i < this.size; i++) {
            // Bit comparison makes NaN equal NaN but 0.0f differ from -0.0f.
            if (Float.floatToIntBits(this.array[i]) != Float.floatToIntBits(fArr[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Bounds check for an existing element, 0 <= i < size; size 3 rejects 3, which add(int,
     * Object) accepts.
     */
    public final void f(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(androidx.appcompat.widget.z0_2.a(i, "Index:", ", Size:").append(this.size)
                    .toString());
        }
    }

    @Override
    public final Object get(int i) {
        f(i);
        return Float.valueOf(this.array[i]);
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            // Starts at 1 and multiplies by 31 per element over raw bits, consistent with equals;
            // [1.0f] gives 31 + 1065353216.
            i = (i * 31) + Float.floatToIntBits(this.array[i2]);
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        float f;
        if (!(obj instanceof Float)) {
            return -1;
        }
        float floatValue = ((Float) obj).floatValue();
        int i = this.size;
        for (int i2 = 0; i2 < i; i2++) {
            f = this.array[i2];
            // Numeric ==, so NaN is never found and 0.0f matches -0.0f, unlike equals.
            if (f == floatValue) {
                return i2;
            }
        }
        return -1;
    }

    @Override
    public final b0_2.i_2 m(int i) {
        // The capacity must hold the current elements; Arrays.copyOf pads the new array with
        // zeros.
        if (i < this.size) {
            throw new IllegalArgumentException();
        }
        return new FloatArrayList(Arrays.copyOf(this.array, i), this.size, true);
    }

    @Override
    public final Object remove(int i) {
        d();
        f(i);
        float[] fArr = this.array;
        float f = fArr[i];
        int i2 = this.size;
        // Removing the last element needs no shift.
        if (i < i2 - 1) {
            System.arraycopy(fArr, i + 1, fArr, i, (i2 - i) - 1);
        }
        this.size--;
        modCount++;
        return Float.valueOf(f);
    }

    @Override
    public final void removeRange(int i, int i2) {
        d();
        // Only toIndex < fromIndex is rejected; from 1, to 3, size 5 moves slots 3 and 4 down to 1
        // and 2, leaving size 3.
        if (i2 < i) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        System.arraycopy(this.array, i2, this.array, i, this.size - i2);
        this.size -= i2 - i;
        modCount++;
    }

    @Override
    public final Object set(int i, Object obj) {
        // Unboxing runs first, so a null or non-Float value throws before d() or the index check.
        float floatValue = ((Float) obj).floatValue();
        d();
        f(i);
        float[] fArr = this.array;
        float f = fArr[i];
        fArr[i] = floatValue;
        return Float.valueOf(f);
    }

    @Override
    public final int size() {
        return this.size;
    }

    public FloatArrayList(float[] fArr, int i, boolean z) {
        // The caller must pass a size i no larger than fArr.length.
        super(z);
        this.array = fArr;
        this.size = i;
    }

    @Override
    public final boolean add(Object obj) {
        float floatValue = ((Float) obj).floatValue();
        addFloat(floatValue);
        return true;
    }
}
