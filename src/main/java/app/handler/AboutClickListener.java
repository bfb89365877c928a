/*
 * Click handler for the about screen whose action is fixed by the kind given at construction: kind
 * 0 closes the activity, and any other value opens the filing website through a VIEW intent.
 */
package app.handler;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valrobex.privacy.ui.AboutActivity;

public final class AboutClickListener implements View.OnClickListener {
    /** 0：关闭页面；其他：打开备案网站 */
    public final int kind;
    public final AboutActivity activity;

    public AboutClickListener(AboutActivity aboutActivity, int kind) {
        this.kind = kind;
        this.activity = aboutActivity;
    }

    @Override
    public final void onClick(View view) {
        // One class serves two buttons, so any kind other than 0 falls into the default branch.
        switch (this.kind) {
            case 0: {
                AboutActivity activity = this.activity;
                activity.finish();
                return;
            }
            default: {
                AboutActivity activity = this.activity;
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://beian.miit.gov.cn")));
                return;
            }
        }
    }
}
