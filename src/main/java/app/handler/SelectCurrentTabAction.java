/*
 * Kotlin no-argument callback that moves MainActivity's pager to the page holding appLockFragment,
 * found by its index in the fragments list.
 */
package app.handler;

import com.valrobex.privacy.ui.MainActivity;

import kotlin.jvm.functions.Function0;

public final class SelectCurrentTabAction implements Function0 {
    public final MainActivity activity;

    public SelectCurrentTabAction(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        MainActivity mainActivity = this.activity;
        int indexOf = mainActivity.fragments.indexOf(mainActivity.appLockFragment);
        // When appLockFragment is not in the list, indexOf gives -1 and the pager stays where it
        // is. The method returns null in both cases.
        if (indexOf == -1) {
            return null;
        }
        this.activity.mainPager.setCurrentItem(indexOf);
        return null;
    }
}
