/*
 * One OnClickListener serves many screens. The int code picks the branch, and target is cast to
 * the type that branch expects, so a code paired with the wrong target throws ClassCastException
 * on click. Unlisted codes fall to the default, which finishes target as an Activity. openTutorial
 * and checkAnswer hold the longer branches.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.elmemex.base.AgreementContentActivity;
import com.elmemex.base.TutorialsByHttpActivity;
import com.elmemex.base.bean.UserBean;
import com.google.gson.Gson;
import com.valrobex.applock.bean.SecurityQuestionBean;
import com.valrobex.applock.module.lock.NumSelfUnlockActivity;
import com.valrobex.applock.module.lock.SecurityQuestionActivity;
import com.valrobex.privacy.R;
import com.valrobex.privacy.ui.AboutActivity;
import com.valrobex.privacy.ui.IconReplaceActivity;
import com.valrobex.privacy.ui.LoginActivity;
import com.valrobex.privacy.ui.SetCrashesModeActivity;
import com.valrobex.privacy.ui.fragment.BeforeFragment;
import com.valrobex.privacy.ui.fragment.MainFragment;

import app.clicklistener.TipDialog;
import app.dialog.AppItemMenuDialog;
import app.handler.LogoutCleanupAction;
import app.permission.NoOpAction;
import app.permission.PermissionDialog;
import util.PreferenceManager;
import util.ToastUtils;

/**
 * Click dispatcher (target, code): 1, 5, 7, 8, 9, 11, 13 close their screen; 2 runs the permission
 * dialog's confirm; 3 is the unlock keypad's backspace; 4 checks or stores the security answer;
 * 6 logs out; 10 picks the weather icon; 12 opens the user agreement; 14, 17, 18 open tutorials;
 * 15 stores the crash-mode switch; 16 is item 3 of the app menu.
 */
public final class ClickAction implements View.OnClickListener {
    /**
     * Typed Object because its real type depends on code; each branch casts it.
     */
    public final Object target;
    public final int code;

    public ClickAction(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 2: {
                PermissionDialog dialog = (PermissionDialog) target;
                dialog.confirmCallback.invoke();
                dialog.dismiss();
                return;
            }
            case 3: {
                NumSelfUnlockActivity activity = (NumSelfUnlockActivity) target;
                String entered = activity.enteredPassword;
                // Backspace drops the last digit, and an empty entry stays empty instead of
                // failing in substring. Example: "123" becomes "12", and the dots are redrawn for
                // 2.
                activity.enteredPassword = entered.isEmpty() ? "" : entered.substring(0, entered.length() - 1);
                activity.drawPwdDots(activity.enteredPassword.length());
                return;
            }
            case 4:
                checkAnswer((SecurityQuestionActivity) target);
                return;
            case 6: {
                AboutActivity activity = (AboutActivity) target;
                // With no stored user there is nothing to log out, so no dialog is shown.
                if (UserBean.Companion.getUserLiveData().getValue() == null) {
                    ToastUtils.show("未检测到登录的账号");
                    return;
                }
                TipDialog dialog = new TipDialog(activity);
                dialog.titleText = "提示";
                dialog.bodyText = "确定要退出登录吗？";
                dialog.confirmText = "确定";
                dialog.cancelText = "取消";
                dialog.showCancel = true;
                dialog.onConfirm = new LogoutCleanupAction(activity);
                dialog.onCancel = NoOpAction.INSTANCE;
                dialog.show();
                return;
            }
            case 10: {
                IconReplaceActivity activity = (IconReplaceActivity) target;
                // All views in iconViews are hidden, then only the weather selection view is
                // shown; initialIconType records the chosen type.
                for (ImageView icon : activity.iconViews) {
                    activity.gone(icon);
                }
                activity.initialIconType = "app_icon_type_weather";
                activity.visible(activity._$_findCachedViewById(R.id.iv_select_weather));
                return;
            }
            case 12: {
                LoginActivity activity = (LoginActivity) target;
                Intent intent = new Intent(activity, AgreementContentActivity.class);
                intent.putExtra("agreement_flag", "fuwu");
                activity.startActivity(intent);
                return;
            }
            case 14:
                openTutorial((Activity) target, "tutorials_type_cjwt");
                return;
            case 15: {
                SetCrashesModeActivity activity = (SetCrashesModeActivity) target;
                // CheckBox toggles before its click listener runs, so the stored value is the new
                // state after this tap.
                boolean checked = ((CheckBox) activity._$_findCachedViewById(R.id.checkbox)).isChecked();
                PreferenceManager.getInstance().putBoolean("lock_crashes_mode", checked);
                return;
            }
            case 16: {
                AppItemMenuDialog dialog = (AppItemMenuDialog) target;
                dialog.onItemAction.invoke(3);
                dialog.dismiss();
                return;
            }
            case 17:
                // Fragments are not Activities, so these two branches start the tutorial from the
                // hosting activity.
                openTutorial(((BeforeFragment) target).requireActivity(), "tutorials_type_delete_work");
                return;
            case 18:
                openTutorial(((MainFragment) target).requireActivity(), "tutorials_type_fsyc");
                return;
            // Also reached by codes with no case of their own, so target must then be an Activity.
            default:
                ((Activity) target).finish();
        }
    }

    private static void openTutorial(Activity activity, String type) {
        Intent intent = new Intent(activity, TutorialsByHttpActivity.class);
        intent.putExtra("tutorials_type_key", type);
        activity.startActivity(intent);
    }

    /** Unlock: the answer must match the stored one, then a new lock is set. Set: the answer is stored. */
    private static void checkAnswer(SecurityQuestionActivity activity) {
        // Trimmed, so surrounding spaces do not break a match and an answer of only spaces counts
        // as empty.
        String answer = ((EditText) activity.findCachedViewById(R.id.answer)).getText().toString().trim();
        SecurityQuestionBean question = activity.currentQuestion;
        if (answer.isEmpty()) {
            ToastUtils.show("请输入答案");
        } else if ("work_type_unlock".equals(activity.workType)) {
            // Exact, case-sensitive match with the stored answer; currentQuestion must be set by
            // the picker or this throws on null.
            if (answer.equals(question.getA())) {
                activity.toSelectLauncher.launch(null);
            } else {
                ToastUtils.show("答案错误");
            }
        } else {
            for (SecurityQuestionBean item : activity.questions) {
                // Only the current question keeps an answer and all others are blanked. Example:
                // for ids 1, 2 and 3 with current id 2, the stored answers are "", answer, "".
                item.setA(item.getId() == question.getId() ? answer : "");
            }
            // The whole list, blanked answers included, is saved as JSON before the
            // is_set_security_question flag is raised.
            PreferenceManager.getInstance().putString("security_question_info", new Gson().toJson(activity.questions));
            PreferenceManager.getInstance().putBoolean("is_set_security_question", true);
            ToastUtils.show("设置成功");
            activity.finish();
        }
    }
}
