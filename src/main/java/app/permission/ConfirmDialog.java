package app.permission;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.valrobex.privacy.R;

import common.BaseDialog;

/**
 * Tells why a permission is asked while the system request is open; the request's callback
 * dismisses it. Set message before show().
 */
public final class ConfirmDialog extends BaseDialog {
    public String message = "";

    public ConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return com.wl.duokaifenshen.R.layout.dialog_permission_message;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_msg)).setText(message);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.TOP);
        }
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public float getWidthRatio() {
        return 0.9f;
    }
}
