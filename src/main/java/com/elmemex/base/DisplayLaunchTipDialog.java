/*
 * Builds a dialog that cannot be cancelled, with body text that includes the app's label and two
 * clickable spans, and passes each button tap to whatever listener the host has set. onAttach
 * stores the context that onCreateView later reads for the label, so the view must be built after
 * attachment. The listener is read at tap time, so it may be assigned before or after the view
 * exists.
 */
package com.elmemex.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.clicklistener.PrivacyPolicySpan;
import app.clicklistener.UserAgreementSpan;

/**
 * First-run agreement dialog: the text links 《用户协议》 and 《隐私政策》 to their pages, and the
 * two buttons report to onClickListener (agree / disagree). It cannot be cancelled.
 */
public final class DisplayLaunchTipDialog extends DialogFragment {
    public Context context;
    /**
     * Null is allowed: each tap handler checks it and then does nothing.
     */
    public OnClickListener onClickListener;

    public interface OnClickListener {
        void onPositiveClick();

        void onNegativeClick();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Neither back presses nor touches outside the dialog dismiss it once this is false.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // The transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = inflater.inflate(R.layout.dialog_launch_tip, container, false);
        CharSequence label = context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
        String userAgreement = "《用户协议》";
        String privacyPolicy = "《隐私政策》";
        String text = "欢迎使用" + label + "！我们非常重视您的个人信息和隐私保护。在使用前，请您仔细阅读"
                + userAgreement + "和" + privacyPolicy + "，了解我们如何收集、使用和保护您的信息。"
                + "点击“同意”即表示您已阅读并同意上述协议。";
        SpannableString spannable = new SpannableString(text);
        // indexOf returns the first occurrence, and the label comes before both markers, so a
        // label containing a marker would receive that span instead. Each marker is six
        // characters, so each span covers start to start plus six.
        int start = text.indexOf(userAgreement);
        spannable.setSpan(new UserAgreementSpan(this), start, start + userAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = text.indexOf(privacyPolicy);
        spannable.setSpan(new PrivacyPolicySpan(this), start, start + privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView content = view.findViewById(R.id.content);
        content.setText(spannable);
        // Without this movement method the spans render but taps on them never reach their click
        // handlers.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        view.findViewById(R.id.confirm).setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onPositiveClick();
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onNegativeClick();
            }
        });
        return view;
    }
}
