package tasks;

import com.alipay.sdk.app.PayTask;
import com.valrobex.privacy.bean.AliPayBean;
import com.valrobex.privacy.ui.PayActivity;

import java.util.Map;

/**
 * Work run on its own thread. Kind 2 (AliPayResultCallback): pays the server's Alipay order string with the Alipay
 * SDK (which blocks until the user leaves its pay page) and leaves the outcome in PayActivity.payResultCode, read by
 * PayActivity.onResume on return: 0 paid (resultStatus 9000), -2 cancelled (6001), -1 any other outcome.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final PayActivity activity;
    public final AliPayBean bean;

    public TaskRunnable(int kind, PayActivity activity, AliPayBean bean) {
        this.kind = kind;
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            Map<String, String> result = new PayTask(activity).payV2(bean.getData().getStr(), true);
            String status = result.get("resultStatus");
            PayActivity.Companion.setPayResultCode("9000".equals(status) ? 0 : "6001".equals(status) ? -2 : -1);
        }
    }
}
