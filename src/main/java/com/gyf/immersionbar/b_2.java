/*
 * Holds a set of public color, int and boolean fields with fixed defaults, and can copy itself
 * through clone.
 */
package com.gyf.immersionbar;

import androidx.annotation.ColorInt;

import java.util.HashMap;

public final class b_2 implements Cloneable {
    @ColorInt
    public int a = 0;
    @ColorInt
    public int b = -16777216;
    public int c = -16777216;
    public int d = 4;
    public boolean e = false;
    public boolean f = false;
    public boolean g = true;
    @ColorInt
    public int h = -16777216;
    @ColorInt
    public int i = -16777216;
    public HashMap j = new HashMap();
    public boolean k = true;
    public boolean l = true;
    public boolean m = true;
    public boolean n = true;
    public boolean o = true;

    /**
     * Object.clone makes a shallow copy, so the copy shares the same HashMap j with the original.
     * null would be returned only if cloning were refused, which implementing Cloneable prevents.
     */
    @Override
    public final Object clone() {
        try {
            return (b_2) super.clone();
        } catch (CloneNotSupportedException ignored) {
            return null;
        }
    }
}
