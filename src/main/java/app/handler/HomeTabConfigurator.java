/*
 * Builds each home tab's custom view for TabLayoutMediator by inflating item_home_tab and filling
 * it with the title and icon found at the tab's position in two parallel arrays.
 */
package app.handler;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.valrobex.privacy.ui.MainActivity;
import com.wl.duokaifenshen.R;

public final class HomeTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final MainActivity activity;
    public final String[] titles;
    public final int[] icons;

    public HomeTabConfigurator(MainActivity mainActivity, String[] titles, int[] icons) {
        this.activity = mainActivity;
        this.titles = titles;
        this.icons = icons;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        MainActivity mainActivity = this.activity;
        // Passing tab.parent with attachToRoot false lets the parent supply layout parameters
        // without adding the view, which setCustomView below attaches to the tab. A fresh view is
        // inflated on every call.
        View inflate = LayoutInflater.from(mainActivity).inflate(R.layout.item_home_tab, tab.parent, false);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.image);
        TextView textView = (TextView) inflate.findViewById(R.id.text);
        // The position indexes both arrays, so a shorter array throws
        // ArrayIndexOutOfBoundsException.
        textView.setText(this.titles[position]);
        imageView.setImageResource(this.icons[position]);
        tab.setCustomView(inflate);
    }
}
