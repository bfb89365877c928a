package app.privacy.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.ad.banner.SplashAdLoader;
import com.elmemex.base.bean.UserBean;
import com.valrobex.privacy.R;
import com.valrobex.privacy.ui.fragment.UserFragment;

import java.util.Map;

import util.DateUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Redraws the user card each time a UserBean is posted. A null value means no user is logged in.
 */
public final class UserInfoObserver implements Observer {

    public final UserFragment fragment;

    public UserInfoObserver(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        UserFragment currentFragment = this.fragment;
        UserBean userBean = (UserBean) value;

        int defaultPageIndex = UserFragment.DEFAULT_PAGE_INDEX;
        Intrinsics.checkNotNullParameter(currentFragment, "this$0");

        // With no user, the name, avatar and VIP labels go back to their logged-out text.
        if (userBean == null) {
            ((TextView) currentFragment.getCachedView(R.id.tv_user_name)).setText("点击登录");
            ((ImageView) currentFragment.getCachedView(R.id.iv_avatar))
                .setImageResource(com.wl.duokaifenshen.R.drawable.ic_user_avatar_n);
            ((TextView) currentFragment.getCachedView(R.id.open_vip)).setText("立即开通");
            ((TextView) currentFragment.getCachedView(R.id.vip_text_1)).setText("开通VIP");
            ((TextView) currentFragment.getCachedView(R.id.vip_text_2)).setText("开通会员享受特权");
        } else {
            TextView userNameView = (TextView) currentFragment.getCachedView(R.id.tv_user_name);
            // For user_id 42 this reads 用户42. If data is null, StringBuilder.append writes the
            // text "null".
            StringBuilder userNameBuilder = new StringBuilder("用户");
            UserBean.UserDataBean data = userBean.getData();
            userNameView.setText(userNameBuilder.append(data != null ? Long.valueOf(data.getUser_id()) : null).toString());

            ((ImageView) currentFragment.getCachedView(R.id.iv_avatar))
                .setImageResource(com.wl.duokaifenshen.R.drawable.ic_user_avatar_y);

            UserBean.Companion companion = UserBean.Companion;
            // VIP status comes from the live data's current value, not from the value passed in,
            // so the two can differ.
            UserBean userBeanValue = (UserBean) companion.getUserLiveData().getValue();

            int vipValue = 0;
            if (userBeanValue != null) {
                try {
                    // An empty expiry string counts as not VIP, and no parse is tried.
                    int isNotBlank =
                        userBeanValue.getData().getUser_vipExpire().length() > 0 ? 1 : 0;
                    // Only an expiry later than now counts. A parse error or missing data lands in
                    // the catch and leaves vipValue at 0.
                    if (isNotBlank != 0 && DateUtils.toMillis(userBeanValue.getData().getUser_vipExpire()) > System.currentTimeMillis()) {
                        vipValue = 1;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            if (vipValue != 0) {
                // When Intrinsics.a matches the level against "1", a fixed label replaces the expiry
                // date.
                String vipExpire = Intrinsics.areEqual(userBean.getData().getUser_vipLevel(), "1")
                    ? "终身"
                    : userBean.getData().getUser_vipExpire();
                ((TextView) currentFragment.getCachedView(R.id.vip_text_1)).setText("已开通VIP");
                ((TextView) currentFragment.getCachedView(R.id.vip_text_2))
                    .setText("到期时间：" + vipExpire);
                ((TextView) currentFragment.getCachedView(R.id.open_vip)).setText("已开通");

                // Hides every view held in adControllerMap; 8 is View.GONE. Null entries are
                // skipped.
                for (Map.Entry<?, ?> entry : SplashAdLoader.adControllerMap.entrySet()) {
                    for (Object item : (Object[]) entry.getValue()) {
                        View view = (View) item;
                        if (view != null) {
                            view.setVisibility(8);
                        }
                    }
                }
                // After clearing, later VIP updates find nothing left to hide here.
                SplashAdLoader.adControllerMap.clear();
            }
        }
    }
}
