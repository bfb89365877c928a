/*
 * Callback for BeforeFragment that decides between a one-time hint and the fragment's own
 * callback. On the first run, tracked by the "first_start_dkfs" preference, it shows a tip dialog
 * with confirm and cancel buttons, whose actions are built from the fragment, and then clears the
 * flag. On later runs it calls the fragment's callback. Either way it then hides the failure tip
 * if it is showing.
 */
package app.privacy.callbacks;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import app.clicklistener.TipDialog;

import com.valrobex.privacy.R;
import com.valrobex.privacy.ui.fragment.BeforeFragment;

import kotlin.jvm.functions.Function0;

import util.PreferenceManager;

public final class FirstStartAction extends kotlin.jvm.internal.Lambda implements Function0 {
    public final BeforeFragment fragment;

    public FirstStartAction(BeforeFragment beforeFragment) {
        super(0);
        this.fragment = beforeFragment;
    }

    @Override
    public final Object invoke() {
        // A missing key reads as true, so a fresh install takes this branch exactly once.
        if (PreferenceManager.getInstance().getBoolean("first_start_dkfs", true)) {
            FragmentActivity activity = this.fragment.activity;
            TipDialog tipDialog = new TipDialog(activity);
            tipDialog.bodyText = "强烈建议阅读使用帮助";
            tipDialog.confirmText = "好的";
            BeforeFragment beforeFragment = this.fragment;
            tipDialog.titleText = "提示";
            tipDialog.onConfirm = new OpenBeforeTutorialAction(beforeFragment);
            tipDialog.cancelText = "稍后";
            tipDialog.showCancel = true;
            BeforeFragment beforeFragment2 = this.fragment;
            tipDialog.onCancel = new InvokeBeforeCallbackAction(beforeFragment2);
            tipDialog.show();
            // The flag is cleared right after show, not inside a button action, so the dialog is
            // not offered again whichever button is pressed.
            PreferenceManager.getInstance().putBoolean("first_start_dkfs", false);
        } else {
            // A null callback means nothing runs here apart from the failure-tip check below.
            Function0 callback = this.fragment.callback;
            if (callback != null) {
                callback.invoke();
            }
        }
        BeforeFragment beforeFragment3 = this.fragment;
        // The cached view is cast to LinearLayout without a null check, so that view must exist in
        // the fragment's layout.
        int failed_tip = R.id.failed_tip;
        // The failure tip is hidden in both branches.
        if (((LinearLayout) beforeFragment3.findCachedViewById(failed_tip)).getVisibility() == View.VISIBLE) {
            BeforeFragment beforeFragment4 = this.fragment;
            beforeFragment4.hideViews((LinearLayout) beforeFragment4.findCachedViewById(failed_tip));
        }
        return kotlin.Unit.INSTANCE;
    }
}
