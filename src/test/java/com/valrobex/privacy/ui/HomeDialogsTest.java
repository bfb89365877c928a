package com.valrobex.privacy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.valrobex.privacy.AppHost;
import com.valrobex.privacy.R;
import com.valrobex.privacy.adapter.MainAppAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.callback.AppItemActionCallback;
import app.dialog.AppItemMenuDialog;
import core.AppInfo;

/** Issue 5 job 13: the home list's item menu and the setup tip. */
@RunWith(RobolectricTestRunner.class)
public class HomeDialogsTest {
    @Test
    public void itemMenuRowsReachTheirActions() throws Exception {
        Application app = AppHost.install();
        MainActivity main = (MainActivity) new AppHost().start(new Intent(app, MainActivity.class));
        List<String> calls = new ArrayList<>();
        MainAppAdapter.AppActionListener listener = new MainAppAdapter.AppActionListener() {
            public void onAppClick(AppInfo item) { calls.add("desktop " + item.label); }
            public void onFreezeClick(AppInfo item) { calls.add("freeze"); }
            public void notifyRefreshDone() { calls.add("app lock tab"); }
            public void onUninstallClick(AppInfo item) { calls.add("uninstall " + item.label); }
            public void onLaunchClick(AppInfo item) { calls.add("launch"); }
            public void onAutoFreezeClick(AppInfo item) { calls.add("autofreeze " + item.label); }
        };
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = "com.example.chat";
        AppInfo item = new AppInfo(info, "Chat", false);
        int[] rows = {R.id.app_lock, R.id.to_desktop, R.id.uninstall, R.id.auto_freeze, R.id.close};
        for (int row : rows) {
            AppItemMenuDialog dialog = new AppItemMenuDialog(main, null, "com.example.chat", "Chat", new AppItemActionCallback(listener, item));
            dialog.show();
            assertEquals("Chat", ((TextView) dialog.findViewById(R.id.app_name)).getText().toString());
            assertEquals("自动隐藏", ((TextView) dialog.findViewById(R.id.tv_auto_freeze)).getText().toString());
            dialog.findViewById(row).performClick();
            assertFalse(dialog.isShowing());
        }
        assertEquals(List.of("app lock tab", "desktop Chat", "uninstall Chat", "autofreeze Chat"), calls);
        // The home screen's answer to 加锁: the app-lock tab.
        new app.handler.SelectCurrentTabAction(main).invoke();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, main.mainPager.getCurrentItem());
    }

    @Test
    public void setupTipOpensTheHelpOrCloses() throws Exception {
        Application app = AppHost.install();
        MainActivity main = (MainActivity) new AppHost().start(new Intent(app, MainActivity.class));
        main.loadingDialog.show();
        TextView body = main.loadingDialog.findViewById(R.id.body);
        assertTrue(body.getText().toString().contains("没有找到通知？"));
        ((Spanned) body.getText()).getSpans(0, body.length(), ClickableSpan.class)[0].onClick(body);
        assertEquals("tutorials_type_cjwt", shadowOf(app).getNextStartedActivity().getStringExtra("tutorials_type_key"));
        main.loadingDialog.findViewById(R.id.confirm_button).performClick();
        assertEquals("tutorials_type_cjwt", shadowOf(app).getNextStartedActivity().getStringExtra("tutorials_type_key"));
        assertFalse(main.loadingDialog.isShowing());
        main.loadingDialog.show();
        main.loadingDialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(main.loadingDialog.isShowing());
    }
}
