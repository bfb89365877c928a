/*
 * Feeds ViewPager2 from MainActivity.fragments. The first constructor argument supplies the list
 * and the second is the host passed to FragmentStateAdapter. Pages are the existing fragment
 * instances from the list, not new ones, and the count is read live on each call.
 */
package app.handler;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.valrobex.privacy.ui.MainActivity;

public final class HomePagerAdapter extends FragmentStateAdapter {
    public final MainActivity activity;

    public HomePagerAdapter(MainActivity mainActivity, MainActivity mainActivity2) {
        super(mainActivity2);
        this.activity = mainActivity;
    }

    @Override
    @NonNull
    public final Fragment createFragment(int position) {
        return this.activity.fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return this.activity.fragments.size();
    }
}
