/*
 * Sorts AppInfo objects by their section string in natural String order and puts a null section
 * before every non-null one; SelectAppActivity sorts its app list with it.
 */
package com.valrobex.privacy.ui;

import java.util.Comparator;

import core.AppInfo;

public final class AppNameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t1, T t2) {
        String section1 = ((AppInfo) t1).section;
        String section2 = ((AppInfo) t2).section;
        // Equal references, including two nulls, give 0. Equal strings held in separate objects
        // reach compareTo, which also gives 0. The casts require every element to be an AppInfo.
        return (section1 == section2 ? 0 :
                (section1 == null ? -1 :
                        (section2 == null ? 1 :
                                section1.compareTo(section2))));
    }
}
