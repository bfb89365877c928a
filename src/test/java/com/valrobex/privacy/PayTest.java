package com.valrobex.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alipay.sdk.app.PayTask;
import com.elmemex.base.bean.UserBean;
import com.valrobex.privacy.ui.LoginActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.valrobex.privacy.ui.PayActivity;
import com.valrobex.privacy.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

/** The VIP pay screen: plans from the backend, pay type, orders, and the result on return. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    static PayActivity open(Application app) throws Exception {
        PayActivity pay = (PayActivity) new AppHost().start(new Intent(app, PayActivity.class));
        LoginTest.await(() -> pay.getSelectedVip() != null);
        return pay;
    }

    /** Leaves for the pay SDK's page and comes back, as the Alipay page does. */
    static void returnTo(PayActivity pay, String toast) throws Exception {
        Instrumentation in = InstrumentationRegistry.getInstrumentation();
        in.callActivityOnPause(pay);
        in.callActivityOnResume(pay);
        LoginTest.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** WeChat starts WXPayEntryActivity and its SDK hands the activity the answer. */
    static void weChatAnswers(int errCode) {
        WXPayEntryActivity entry = org.robolectric.Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        assertTrue(entry.isFinishing());
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
    }

    @Test
    public void plansAndPayType() throws Exception {
        Application app = AppHost.install();
        UserBean.Companion.cleanInfo();
        PayActivity pay = open(app);
        RecyclerView plans = pay.findViewById(R.id.vip_recycler);
        assertEquals(4, plans.getAdapter().getItemCount());
        assertEquals(1, pay.getSelectedVip().getId());
        List<String> shown = AppHost.shownTexts(pay);
        assertTrue(shown.toString(), shown.contains("68") && shown.contains("原价：￥198") && shown.contains("支付宝支付"));
        assertEquals(7, ((RecyclerView) pay.findViewById(R.id.commentRecycler)).getAdapter().getItemCount());
        plans.getChildAt(1).performClick();
        assertEquals(2, pay.getSelectedVip().getId());
        pay.findViewById(R.id.wechat).performClick();
        assertEquals("微信支付", ((TextView) pay.findViewById(R.id.pay_btn)).getText().toString());
        pay.findViewById(R.id.ali).performClick();
        assertEquals("支付宝支付", ((TextView) pay.findViewById(R.id.pay_btn)).getText().toString());
        // Not logged in: the login screen, no order.
        pay.findViewById(R.id.pay_btn).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Already VIP: no second purchase.
        AccountTest.signIn("2", "2099-01-01 00:00:00");
        pay.findViewById(R.id.pay_btn).performClick();
        assertEquals("您已经购买Vip，无需再次购买", ShadowToast.getTextOfLatestToast());
        assertTrue(BackendServer.orders.isEmpty());
        pay.findViewById(R.id.bar_back).performClick();
        assertTrue(pay.isFinishing());
    }

    @Test
    public void payOrders() throws Exception {
        Application app = AppHost.install();
        long id = AccountTest.signIn("", "");
        PayActivity pay = open(app);
        // WeChat: the order is recorded and handed to the OpenSDK, which cannot pay (WeChat is not installed here).
        pay.findViewById(R.id.wechat).performClick();
        pay.findViewById(R.id.pay_btn).performClick();
        LoginTest.await(() -> PayActivity.Companion.getPayResultCode() == -1);
        BackendServer.Order wx = BackendServer.orders.get(0);
        assertTrue(wx.number, wx.number.matches("VIP_1_" + id + ".*_WX_\\d+_36") && "68.0".equals(wx.fee));
        assertTrue(wx.body.endsWith("终身会员"));
        returnTo(pay, "支付出错");
        // Alipay: the stand-in answers cancelled.
        pay.findViewById(R.id.ali).performClick();
        ((RecyclerView) pay.findViewById(R.id.vip_recycler)).getChildAt(3).performClick();
        pay.findViewById(R.id.pay_btn).performClick();
        LoginTest.await(() -> PayActivity.Companion.getPayResultCode() == -2);
        BackendServer.Order ali = BackendServer.orders.get(1);
        assertTrue(ali.number.contains("_ALI_") && "12.0".equals(ali.fee) && ali.body.endsWith("一个月会员"));
        returnTo(pay, "支付取消");
        // Paid by the SDK but not confirmed by the server: the refreshed user decides.
        PayTask.answerPaidForTest(true);
        try {
            pay.findViewById(R.id.pay_btn).performClick();
            LoginTest.await(() -> PayActivity.Companion.getPayResultCode() == 0);
            returnTo(pay, "支付失败");
            pay.findViewById(R.id.pay_btn).performClick();
            LoginTest.await(() -> PayActivity.Companion.getPayResultCode() == 0);
            assertTrue(BackendServer.payOrder(BackendServer.orders.get(3).number));
            returnTo(pay, "支付成功");
        } finally {
            PayTask.answerPaidForTest(false);
        }
        assertTrue(UserBean.userLiveData.getValue().getData().getUser_vipExpire().length() > 0);
        // WeChat answers at its pay entry screen; back on the pay screen, the answer shows (the user refreshed first).
        weChatAnswers(0);
        returnTo(pay, "支付成功");
        assertTrue(BackendServer.requests.get(BackendServer.requests.size() - 1).path.endsWith("/refreshVerifica"));
        weChatAnswers(-2);
        returnTo(pay, "支付取消");
        // Paid after signing out: nothing to refresh, and the loading closes again. The refresh
        // before has answered first (its toast may already have been the latest one).
        LoginTest.await(() -> !pay.loadingDialog.isShowing());
        UserBean.Companion.cleanInfo();
        shadowOf(Looper.getMainLooper()).idle();
        weChatAnswers(0);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(pay);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(pay);
        assertTrue(UserBean.userLiveData.getValue() == null && !pay.loadingDialog.isShowing());
        BackendServer.stop();
        new AppHost().start(new Intent(app, PayActivity.class));
        LoginTest.await(() -> "无法连接服务器，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    }
}
