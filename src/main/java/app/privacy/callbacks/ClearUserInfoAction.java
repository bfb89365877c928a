/*
 * Stateless singleton callback that delegates to UserBean.Companion.cleanInfo() and returns Unit;
 * the shared INSTANCE can be passed wherever a no-argument function is expected.
 */
package app.privacy.callbacks;

import com.elmemex.base.bean.UserBean;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ClearUserInfoAction extends Lambda implements Function0 {

    public static final ClearUserInfoAction INSTANCE = new ClearUserInfoAction();

    public ClearUserInfoAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        UserBean.Companion companion = UserBean.Companion;
        companion.cleanInfo();
        return Unit.INSTANCE;
    }
}
