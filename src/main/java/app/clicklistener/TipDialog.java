/*
 * Confirmation dialog on top of BaseDialog, laid out from dialog_tip. Callers set the four text
 * fields, showCancel and the two callbacks, then initViews copies them into the views once. Later
 * changes to those fields do not reach views that are already filled. Each view lookup is
 * null-checked, so a layout missing one of the ids just skips that view. Cancel clicks go to
 * ClickHandler and confirm clicks to ClickRouter, and both receive this dialog. The dialog takes a
 * 0.9 width ratio.
 */
package app.clicklistener;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elmemex.base.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import common.BaseDialog;

public final class TipDialog extends BaseDialog {
    public TextView titleView;
    public TextView bodyView;
    public TextView cancelButton;
    public TextView confirmButton;
    public Function0<?> onCancel;
    public Function0<?> onConfirm;
    public boolean showCancel;
    public String titleText = "";
    public String bodyText = "";
    public String cancelText = "";
    public String confirmText = "";

    public TipDialog(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_tip;
    }


    @Override
    public void initViews() {
        titleView = (TextView) findViewById(R.id.title);
        bodyView = (TextView) findViewById(R.id.body);
        cancelButton = (TextView) findViewById(R.id.cancel_button);
        confirmButton = (TextView) findViewById(R.id.confirm_button);
        TextView textView = titleView;
        if (textView != null) textView.setText(titleText);
        textView = bodyView;
        if (textView != null) textView.setText(bodyText);
        textView = cancelButton;
        if (textView != null) textView.setText(cancelText);
        textView = confirmButton;
        if (textView != null) textView.setText(confirmText);
        // Only ever makes cancel visible; when showCancel is false the button keeps whatever
        // visibility dialog_tip gives it.
        if (showCancel) {
            View button = cancelButton;
            if (button != null) button.setVisibility(View.VISIBLE);
        }
        View cancelView = cancelButton;
        // The listener is attached even when cancel stays hidden; both listeners get this dialog,
        // so they can read the callbacks and fields above.
        if (cancelView != null) cancelView.setOnClickListener(new ClickHandler(this, 0));
        View confirmView = confirmButton;
        if (confirmView != null) confirmView.setOnClickListener(new ClickRouter(this, 0));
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
