/*
 * Tests SelectAppActivity, the picker opened from the home list's add_app button when a work
 * profile exists. It covers the section-sorted app list, cloning an app through a PackageInstaller
 * session, installing a picked APK, the tips for preloaded apps and for one manufacturer, and
 * search with the side bar. open() builds the host, signs in as VIP, adds three owner apps and
 * opens the picker through reopen(). reopen() can be called again later to see the list rebuilt.
 * The @After step clears the static user live data so the sign-in does not carry into later tests.
 */
package com.valrobex.privacy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrobex.privacy.AppHost;
import com.valrobex.privacy.R;
import com.valrobex.privacy.adapter.SortAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import com.elmemex.base.bean.UserBean;
import util.PreferenceManager;

/** Cloning apps into the private space from the home list's add button. */
@RunWith(RobolectricTestRunner.class)
public class SelectAppTest {
    private Application app;
    private AppHost host;
    private MainActivity main;

    @After
    public void signOut() {
        UserBean.Companion.getUserLiveData().setValue(null);
    }

    /** The home list (empty private space), then the owner's apps, then the picker from add_app. */
    private SelectAppActivity open() throws Exception {
        app = AppHost.install();
        AppHost.signInVip();
        // Allows package installs, so cloning can go straight to an install session.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        host = new AppHost().workProfile();
        main = (MainActivity) host.start(new Intent(app, MainActivity.class));
        AppHost.settle();
        AppHost.addApp("com.example.notes", "Notes");
        AppHost.addApp("com.example.gag", "9gag");
        AppHost.addApp("com.tencent.mm", "微信");
        return reopen();
    }

    private SelectAppActivity reopen() throws Exception {
        main.mainFragment.findCachedViewById(R.id.add_app).performClick();
        host.follow();
        AppHost.settle();
        // reduce keeps the last SelectAppActivity the host started, which is the one this click
        // just opened.
        return (SelectAppActivity) host.activities.stream().filter(a -> a instanceof SelectAppActivity).reduce((a, b) -> b).get();
    }

    private static View row(SelectAppActivity select, String label) {
        RecyclerView list = select.findViewById(R.id.recycler);
        // Measures and lays out the list at 1080 by 4000, so the RecyclerView creates a child for
        // each of the three rows before they are searched by label.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (label.equals(((TextView) child.findViewById(com.wl.duokaifenshen.R.id.tv_lv_item_name)).getText().toString())) {
                return child;
            }
        }
        // No laid-out row carries the label.
        throw new AssertionError("no row " + label);
    }

    private static List<String> shown(SelectAppActivity select) {
        // Each entry is section plus label, for example "N:Notes". 9gag falls under "#" because
        // its label does not start with a letter.
        return select.adapter.apps.stream().map(a -> a.section + ":" + a.label).collect(Collectors.toList());
    }

    /** The system finishes the install session the app committed. */
    private void finishInstall() throws Exception {
        // The settle before lets the app finish committing its session.
        AppHost.settle();
        PackageInstaller installer = app.getPackageManager().getPackageInstaller();
        // The last session in the list is taken to be the one just committed. Marking it succeeded
        // drives the app's install callback, which the settle after it lets run.
        List<PackageInstaller.SessionInfo> sessions = installer.getAllSessions();
        shadowOf(installer).setSessionSucceeds(sessions.get(sessions.size() - 1).getSessionId());
        AppHost.settle();
    }

    @Test
    public void addsAnAppIntoTheProfile() throws Exception {
        SelectAppActivity select = open();
        List<String> shown = shown(select);
        // The sections order "#" before N before W.
        assertTrue(shown.indexOf("#:9gag") < shown.indexOf("N:Notes") && shown.indexOf("N:Notes") < shown.indexOf("W:微信"));
        TextView button = row(select, "Notes").findViewById(com.wl.duokaifenshen.R.id.select_btn);
        assertEquals("添加", button.getText().toString());
        // A row rebound (scrolled) while its icon is loading keeps the icon of the app it shows now.
        SortAdapter.AppViewHolder holder = (SortAdapter.AppViewHolder) ((RecyclerView) select.findViewById(R.id.recycler)).getChildViewHolder(row(select, "Notes"));
        // Removing Notes' cached icon makes the next bind start an asynchronous load. The holder
        // is rebound to 9gag before that load completes.
        select.adapter.iconCache.remove("com.example.notes");
        select.adapter.bindViewHolder(holder, shown.indexOf("N:Notes"));
        select.adapter.bindViewHolder(holder, shown.indexOf("#:9gag"));
        AppHost.settle();
        // After the load finishes, the holder must still show 9gag's cached bitmap (the same
        // object), not the Notes icon that arrived late.
        assertSame(select.adapter.iconCache.get("com.example.gag"), ((BitmapDrawable) holder.iconView.getDrawable()).getBitmap());
        // Binds back to Notes, so the row matches its label again before the click.
        select.adapter.bindViewHolder(holder, shown.indexOf("N:Notes"));

        button.performClick();
        assertTrue(AppHost.shownTexts(select).contains("不再提示"));
        // The tip's cancel button stores show_install_app_tip_dialog as false, and the install
        // still goes on, as host.follow shows.
        ShadowDialog.getLatestDialog().findViewById(com.elmemex.base.R.id.cancel_button).performClick();
        assertFalse(PreferenceManager.getInstance().getBoolean("show_install_app_tip_dialog", true));
        host.follow();
        finishInstall();
        assertEquals("安装成功", ShadowToast.getTextOfLatestToast());
        // 1111 is the result code the picker finishes with after a successful install. Delivering
        // it to main makes the home list reload, so it now includes Notes.
        assertEquals(1111, shadowOf(select).getResultCode());
        assertTrue(select.isFinishing());
        shadowOf(main).receiveResult(select.getIntent(), 1111, null);
        AppHost.settle();
        assertTrue(main.mainFragment.appAdapter.apps.stream().anyMatch(a -> a.label.equals("Notes")));

        // Listed in the private space now: 已添加, and a click only tells so.
        select = reopen();
        button = row(select, "Notes").findViewById(com.wl.duokaifenshen.R.id.select_btn);
        assertEquals("已添加", button.getText().toString());
        button.performClick();
        assertEquals("该应用已经添加过了", ShadowToast.getTextOfLatestToast());
        assertTrue(select.isFinishing());
    }

    @Test
    public void preloadedAppsAndMiuiGetTips() throws Exception {
        SelectAppActivity select = open();
        // A sourceDir under /system/preload marks the app as one that cannot be added. The picker
        // is reopened so its list is built from the changed package info.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo("com.tencent.mm").applicationInfo.sourceDir = "/system/preload/app/mm.apk";
        select.finish();
        select = reopen();
        TextView button = row(select, "微信").findViewById(com.wl.duokaifenshen.R.id.select_btn);
        assertEquals("无法添加", button.getText().toString());
        button.performClick();
        assertTrue(AppHost.shownTexts(select).contains("该应用暂时无法直接添加，请使用该应用的APK文件安装"));

        // With this manufacturer set, adding an app first shows a help tip; its confirm button
        // opens that manufacturer's tutorial.
        ShadowBuild.setManufacturer("Xiaomi");
        row(select, "Notes").findViewById(com.wl.duokaifenshen.R.id.select_btn).performClick();
        assertTrue(AppHost.shownTexts(select).contains("查看帮助"));
        ShadowDialog.getLatestDialog().findViewById(com.elmemex.base.R.id.confirm_button).performClick();
        Intent help = shadowOf(app).getNextStartedActivity();
        assertEquals("tutorials_type_mi_shop", help.getStringExtra("tutorials_type_key"));
        // The picker's own help button opens the general tutorial type.
        select.findViewById(R.id.help).performClick();
        assertEquals("tutorials_type_cjwt", shadowOf(app).getNextStartedActivity().getStringExtra("tutorials_type_key"));
    }

    @Test
    public void installsAPickedApk() throws Exception {
        SelectAppActivity select = open();
        select.findViewById(R.id.install_by_apk).performClick();
        host.follow();
        // host.others holds the intents the host did not start as its own activities; the last one
        // is the document picker.
        Intent picker = host.others.get(host.others.size() - 1);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        assertEquals("application/vnd.android.package-archive", picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)[0]);
        // Cancelling the file pick leaves the picker open.
        shadowOf(select).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertFalse(select.isFinishing());

        select.findViewById(R.id.install_by_apk).performClick();
        host.follow();
        File apk = File.createTempFile("picked", ".apk");
        // A temporary file stands for the picked APK. A confirm dialog follows, and its confirm
        // starts the install session.
        shadowOf(select).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(apk)));
        ShadowDialog.getLatestDialog().findViewById(com.elmemex.base.R.id.confirm_button).performClick();
        host.follow();
        finishInstall();
        assertEquals(1111, shadowOf(select).getResultCode());
        assertTrue(select.isFinishing());
    }

    @Test
    public void searchAndSideBar() throws Exception {
        SelectAppActivity select = open();
        EditText search = select.findViewById(R.id.search_text);
        // The search matches Notes without regard to case, and only when search_btn is pressed.
        search.setText("NOT");
        assertEquals(View.VISIBLE, select.findViewById(R.id.clear_btn).getVisibility());
        select.findViewById(R.id.search_btn).performClick();
        assertEquals(List.of("N:Notes"), shown(select));
        // Clearing empties the field, hides the clear button and restores the full list.
        select.findViewById(R.id.clear_btn).performClick();
        assertEquals("", search.getText().toString());
        assertEquals(View.GONE, select.findViewById(R.id.clear_btn).getVisibility());
        assertTrue(shown(select).size() > 1);

        // Touching W on the side bar shows it and scrolls 微信 to the top.
        View sideBar = select.findViewById(R.id.sidebar);
        sideBar.layout(0, 0, 40, 2700);
        // 2700 px over 27 entries gives 100 px each. y = 2205 lands 5 px into entry 22, which the
        // assertion expects to be W.
        float y = 2700f / 27 * 22 + 5;
        sideBar.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        assertEquals("W", ((TextView) select.findViewById(R.id.dialog)).getText().toString());
        RecyclerView list = select.findViewById(R.id.recycler);
        // Only 60 px tall, so just the first row is laid out, and findFirstVisibleItemPosition
        // must point at the only W entry after the side-bar scroll.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 60);
        int first = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        assertEquals("微信", select.adapter.apps.get(first).label);

        select.findViewById(R.id.barBack).performClick();
        assertTrue(select.isFinishing());
    }
}
