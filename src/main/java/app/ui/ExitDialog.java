/*
 * BaseDialog subclass that reports a width ratio of 0.8. initViews wires the confirm button to
 * ClickHandler kind 0, which holds this dialog, and the cancel button to a plain dismiss.
 */
package app.ui;

import android.app.Activity;
import android.widget.TextView;

import com.valrobex.privacy.R;

import common.BaseDialog;

/**
 * Asked on back from the home screen: confirm finishes the activity (app.ui.ClickHandler kind 0),
 * cancel only closes the dialog.
 */
public final class ExitDialog extends BaseDialog {
    public final Activity activity;

    public ExitDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return com.wl.duokaifenshen.R.layout.dialog_exit;
    }

    /**
     * Both ids must exist in dialog_exit as TextViews, or the cast or the call fails when the
     * dialog builds its views.
     */
    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.confirm_button)).setOnClickListener(new ClickHandler(0, this));
        ((TextView) findViewById(R.id.cancel_button)).setOnClickListener(view -> dismiss());
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public float getWidthRatio() {
        return 0.8f;
    }
}
