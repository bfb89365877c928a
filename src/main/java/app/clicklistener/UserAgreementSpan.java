/*
 * Clickable text span for the launch tip dialog. On click it builds an intent for
 * AgreementContentActivity from the dialog's context, sets agreement_flag to fuwu and starts it
 * through the dialog. PrivacyPolicySpan is identical except that it passes yingsi.
 */
package app.clicklistener;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.elmemex.base.AgreementContentActivity;
import com.elmemex.base.DisplayLaunchTipDialog;

public final class UserAgreementSpan extends ClickableSpan  {
    public final DisplayLaunchTipDialog dialog;

    public UserAgreementSpan(DisplayLaunchTipDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(@NonNull View view) {
        Intent intent = new Intent(this.dialog.context, AgreementContentActivity.class);
        intent.putExtra("agreement_flag", "fuwu");
        dialog.startActivity(intent);
    }
}
