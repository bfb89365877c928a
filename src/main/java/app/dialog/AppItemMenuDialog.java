/*
 * Shows a menu card for one installed app: its icon and name, and five tappable controls, each
 * wired to its own listener built from this dialog and a distinct integer code. Beyond the
 * constructor arguments, the only state it reads is whether the package is in the auto-freeze set
 * kept by ShelterPrefs. That check picks the text of the auto-freeze row when the views are set
 * up. The caller's callback is kept as a Function1 taking an Integer.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrobex.privacy.R;

import common.BaseDialog;
import app.callback.AppItemActionCallback;
import app.clicklistener.ClickHandler;
import app.clicklistener.ClickRouter;
import kotlin.Unit;
import app.permission.DialogClickListener;
import app.appinfo.ShelterPrefs;
import app.ui.ClickAction;

import kotlin.jvm.functions.Function1;

/**
 * Dialog: app item menu
 */
public final class AppItemMenuDialog extends BaseDialog {

    public final String appName;
    public final String packageName;
    public final Bitmap icon;
    /**
     * Public and final, so code that holds the dialog, such as the listeners given this, can reach
     * it; initViews itself never calls it.
     */
    public final Function1<Integer, Unit> onItemAction;



    @Override
    public int getLayoutId() {
        return com.wl.duokaifenshen.R.layout.dialog_app_item_menu;
    }

    @Override
    public void initViews() {
        // Read on each initViews call, so the label matches the stored set when the views are
        // built and does not follow later changes.
        boolean autoFreeze = ShelterPrefs.getInstance().containsAutoFreezePackage(packageName);
        ((TextView) findViewById(R.id.tv_auto_freeze)).setText(autoFreeze ?  "取消自动隐藏" : "自动隐藏");
        // A null icon leaves the layout's own image in place.
        if (icon != null) ((ImageView) findViewById(R.id.iv_icon)).setImageBitmap(icon);
        ((TextView) findViewById(R.id.app_name)).setText(appName);
        ((LinearLayout) findViewById(R.id.app_lock)).setOnClickListener(
                new ClickRouter(this, 10));
        ((LinearLayout) findViewById(R.id.to_desktop)).setOnClickListener(
                new ClickHandler(this, 13));
        ((LinearLayout) findViewById(R.id.uninstall)).setOnClickListener(
                new DialogClickListener(this, 11));
        ((LinearLayout) findViewById(R.id.auto_freeze)).setOnClickListener(
                new ClickAction(this, 16));
        ((ImageView) findViewById(R.id.close)).setOnClickListener(
                new app.ui.ClickHandler(14, this));
    }

    @Override public void onShow() {
    }

    @Override public void onDismiss() {
    }

    public AppItemMenuDialog(Context context, Bitmap icon,
                             String packageName, String appName,
                             AppItemActionCallback onItemAction) {
        super(context);
        this.icon = icon;
        this.packageName = packageName;
        this.appName = appName;
        // The callback is stored as a Function1, so AppItemActionCallback must implement
        // Function1<Integer, Unit>.
        this.onItemAction = onItemAction;
    }

    @Override public float getWidthRatio() {
        return 0.9f;
    }
}
