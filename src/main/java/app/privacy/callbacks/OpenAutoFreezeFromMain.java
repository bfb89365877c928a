/*
 * Zero-argument callback that starts AutoFreezeSetActivity through the main fragment's
 * startActivity, using the fragment's activity as the intent context, and returns Unit.
 */
package app.privacy.callbacks;

import android.content.Intent;

import com.valrobex.privacy.ui.AutoFreezeSetActivity;
import com.valrobex.privacy.ui.fragment.MainFragment;

import kotlin.jvm.functions.Function0;

public final class OpenAutoFreezeFromMain extends kotlin.jvm.internal.Lambda implements Function0 {
    public final MainFragment fragment;

    public OpenAutoFreezeFromMain(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.startActivity(new Intent(this.fragment.activity, AutoFreezeSetActivity.class));
        return kotlin.Unit.INSTANCE;
    }
}
