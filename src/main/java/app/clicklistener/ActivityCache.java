/*
 * Maps string keys to activities through soft references, so cached activities stay collectable
 * under memory pressure; a static slot can hold one shared instance.
 */
package app.clicklistener;

import android.app.Activity;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class ActivityCache {
    public static ActivityCache instance = null;
    public final HashMap<String, SoftReference<Activity>> activityRefs;

    public ActivityCache() {
        this.activityRefs = new HashMap();
    }
}
