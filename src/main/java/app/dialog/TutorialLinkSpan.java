/*
 * Makes a span of text act as a link that opens TutorialsByHttpActivity, using the context held by
 * the MainInitTipDialog it was built with.
 */
package app.dialog;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.elmemex.base.TutorialsByHttpActivity;

public final class TutorialLinkSpan extends ClickableSpan {
    public final MainInitTipDialog dialog;

    public TutorialLinkSpan(MainInitTipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View widget) {
        // The dialog's context is read at click time, not at construction, so it must still be set
        // when the link is tapped.
        Intent intent = new Intent(this.dialog.context, TutorialsByHttpActivity.class);
        intent.putExtra("tutorials_type_key", "tutorials_type_cjwt");
        this.dialog.context.startActivity(intent);
    }
}
