package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.elmemex.base.widget.loaddialog.LVCircularRing;

/**
 * The loading dialog: a spinning ring that does not cancel on outside touch. The show and dismiss
 * names are the ones the screens call; dismissing a dialog that is not showing does nothing.
 */
public class BaseDialog extends Dialog {
    private final LVCircularRing ring;

    public BaseDialog(Context context) {
        super(context);
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
        ring = new LVCircularRing(context, null);
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        setContentView(ring, new android.view.ViewGroup.LayoutParams(size, size));
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void showLoading() {
        // getContext() is the dialog's theme wrapper, not the activity it shows over.
        if (getOwnerActivity() != null && getOwnerActivity().isFinishing()) {
            return;
        }
        if (!isShowing()) {
            show();
        }
    }

    public void dismissLoading() {
        if (isShowing()) {
            ring.stopAnimation();
            dismiss();
        }
    }

    public void showDialog() {
        showLoading();
    }

    public void dismissDialog() {
        dismissLoading();
    }

    public void hideLoading() {
        dismissLoading();
    }
}
