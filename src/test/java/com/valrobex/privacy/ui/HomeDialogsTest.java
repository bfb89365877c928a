/*
 * Checks two home-screen paths under Robolectric. First, an app item's menu: its app-lock entry
 * goes through AppItemActionCallback and the list's SelectCurrentTabAction, which moves
 * MainActivity's pager to tab 2. Second, the loading dialog: the first clickable span in its body
 * starts the help screen with a tutorials type extra.
 */
package com.valrobex.privacy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.valrobex.privacy.AppHost;
import com.valrobex.privacy.R;
import com.valrobex.privacy.ui.fragment.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.callback.AppItemActionCallback;
import app.dialog.AppItemMenuDialog;
import app.handler.SelectCurrentTabAction;
import core.AppInfo;

/** Issue 5 job 13, the parts the dialogs' own test leaves to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeDialogsTest {
    @Test
    public void itemMenuLockShowsTheAppLockTabAndSetupTipLinksTheHelp() throws Exception {
        Application app = AppHost.install();
        MainActivity main = (MainActivity) new AppHost().start(new Intent(app, MainActivity.class));
        // The list's fragment as MainActivity wires it once the work profile is up.
        MainFragment list = new MainFragment(null, null);
        list.onRefreshDone = new SelectCurrentTabAction(main);
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = "com.example.chat";
        AppItemMenuDialog menu = new AppItemMenuDialog(main, null, "com.example.chat", "Chat", new AppItemActionCallback(list, new AppInfo(info, "Chat", false)));
        menu.show();
        menu.findViewById(R.id.app_lock).performClick();
        // The tab switch is only asserted after queued main-looper work has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, main.mainPager.getCurrentItem());

        main.loadingDialog.show();
        TextView body = main.loadingDialog.findViewById(R.id.body);
        assertTrue(body.getText().toString().contains("没有找到通知？"));
        ((Spanned) body.getText()).getSpans(0, body.length(), ClickableSpan.class)[0].onClick(body);
        assertEquals("tutorials_type_cjwt", shadowOf(app).getNextStartedActivity().getStringExtra("tutorials_type_key"));
    }
}
