package com.valrobex.privacy.ui;

import java.util.Comparator;

import core.AppInfo;

/**
 * Orders AppInfo by section only. Null sections go first, and equal sections compare as 0, so a
 * stable sort keeps their order.
 */
public final class AppNameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t1, T t2) {
        String filedName1 = ((AppInfo) t1).section;
        String filedName2 = ((AppInfo) t2).section;
        return (filedName1 == filedName2 ? 0 :
                (filedName1 == null ? -1 :
                        (filedName2 == null ? 1 :
                                ((Comparable) filedName1).compareTo(filedName2))));
    }
}
