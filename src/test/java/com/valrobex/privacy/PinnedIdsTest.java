/*
 * Checks, against Robolectric's compiled resource table, that the static int fields of three
 * hand-written R classes agree with it. Each field whose name resolves to a resource of its nested
 * class's type must point at that same type/entry, and the lookup by name must give back the same
 * number. Styleable entries and names with no resource are skipped, and a final count keeps the
 * loops from passing when nothing matched.
 */
package com.valrobex.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Every number of the hand-written R classes names the resource that aapt gave that number, and a
 * name that res/ or a library defines never stands under another number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PinnedIdsTest {
    /**
     * All three classes are looked up under the application's own package name, the one read
     * below.
     */
    static final Class<?>[] HAND_WRITTEN = {
        com.valrobex.privacy.R.class, com.valrobex.applock.R.class, com.elmemex.base.R.class,
    };

    @Test
    public void handWrittenNumbersMatchCompiledResources() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        int defined = 0;
        for (Class<?> r : HAND_WRITTEN) {
            for (Class<?> c : r.getDeclaredClasses()) {
                String type = c.getSimpleName();
                // Styleable fields are indexes into attribute arrays, not resource ids, so
                // comparing them against the table would fail for reasons unrelated to pinning.
                if (type.equals("styleable")) {
                    continue;
                }
                for (Field f : c.getFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) {
                        continue;
                    }
                    int id = f.getInt(null);
                    // getIdentifier returns 0 when no resource of this type and name exists, which
                    // is how undefined names are told apart.
                    int byName = res.getIdentifier(f.getName(), type, pkg);
                    if (byName == 0) {
                        continue; // defined nowhere: no resource, nothing to pin
                    }
                    // Comparing type/entry names before comparing numbers makes a failure show
                    // which resource the wrong number actually reaches.
                    assertEquals(c.getName() + "." + f.getName(), type + "/" + f.getName(),
                            res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
                    assertEquals(c.getName() + "." + f.getName(), id, byName);
                    defined++;
                }
            }
        }
        // A floor on the matched fields: if the package or type names stopped resolving, every
        // field would be skipped and the test would otherwise pass with nothing checked.
        assertTrue(defined > 2000);
    }
}
