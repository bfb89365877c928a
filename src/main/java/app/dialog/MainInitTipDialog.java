/*
 * Builds a first-run tip dialog whose body is styled text assembled from plain strings and three
 * fragments, each bold and coloured, the last also a tappable link. The link is a TutorialLinkSpan
 * that reads this dialog's context to start the tutorial screen, so the context field must stay
 * set for the span to work. The two buttons get listeners built from this dialog with codes 11 and
 * 14. The confirm action is kept as a Function0.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.valrobex.privacy.R;

import common.BaseDialog;
import app.clicklistener.ClickHandler;
import app.clicklistener.ClickRouter;
import app.handler.OpenTutorialAction;
import kotlin.Unit;
import util.ContextUtils;

import kotlin.jvm.functions.Function0;

/**
 * 主界面首次提示弹窗
 */
public final class MainInitTipDialog extends BaseDialog {
    /**
     * Kept in this class so the app name lookup and TutorialLinkSpan both use the same context.
     */
    public final Context context;
    public final Function0<Unit> onConfirm;



    @Override
    public int getLayoutId() {
        return com.wl.duokaifenshen.R.layout.dialog_main_init_tip;
    }

    /**
     * Without LinkMovementMethod on the body, TutorialLinkSpan would still be drawn but taps on it
     * would never reach its onClick.
     */
    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.body)).setMovementMethod(LinkMovementMethod.getInstance());
        TextView textView = (TextView) findViewById(R.id.body);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString tapNotification = new SpannableString("点击该通知");
        SpannableString doNotDisturb = new SpannableString("“请勿打扰”");
        SpannableString notificationMissing = new SpannableString("没有找到通知？");
        // Each span covers exactly its own string.
        tapNotification.setSpan(new StyleSpan(Typeface.BOLD), 0, tapNotification.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        doNotDisturb.setSpan(new StyleSpan(Typeface.BOLD), 0, doNotDisturb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        notificationMissing.setSpan(new StyleSpan(Typeface.BOLD), 0, notificationMissing.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Only this fragment is clickable, and its link covers the same range as its bold and red
        // styling.
        notificationMissing.setSpan(new TutorialLinkSpan(this), 0, notificationMissing.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The two bold fragments share a colour string whose leading 80 is the alpha byte, making
        // them partly transparent.
        tapNotification.setSpan(new ForegroundColorSpan(Color.parseColor("#801034c5")), 0, tapNotification.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        doNotDisturb.setSpan(new ForegroundColorSpan(Color.parseColor("#801034c5")), 0, doNotDisturb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        notificationMissing.setSpan(new ForegroundColorSpan(Color.parseColor("#ffff0000")), 0, notificationMissing.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each SpannableString keeps its spans when appended, so the styling lands at that
        // fragment's offset in the final text; the app name is looked up from the context each
        // time the views are built.
        textView.setText(
                builder.append("您现在应该会看到来自").append(ContextUtils.getAppName(context))
                        .append("的通知。请 ").append(tapNotification)
                        .append(" 完成设置过程。如果您没有看到通知，请确保您的设备未处于 ").append(doNotDisturb)
                        .append(" 模式并尝试下拉通知中心。 ").append(notificationMissing)
        );

        ((TextView) findViewById(R.id.cancel_button)).setOnClickListener(new ClickRouter(this, 11));
        ((TextView) findViewById(R.id.confirm_button)).setOnClickListener(new ClickHandler(this, 14));
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onDismiss() {
    }

    /**
     * The action is stored as a Function0, so OpenTutorialAction must implement
     * Function0<Unit>.
     */
    public MainInitTipDialog(Context context, OpenTutorialAction onConfirm) {
        super(context);
        this.context = context;
        this.onConfirm = onConfirm;
    }

    @Override
    public float getWidthRatio() {
        return 0.9f;
    }
}
