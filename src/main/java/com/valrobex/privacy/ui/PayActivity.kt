/*
 * Shows a membership purchase page: on start it fetches the membership plans with a signed
 * request, shows them in a two-column grid with the first plan preselected, and offers two payment
 * types plus a fixed list of user reviews. The chosen plan is tracked through the adapter's
 * selection callback and the payment type through selectPayType. A payment outcome comes back
 * through the shared payResultCode, which onResume reads once. A success triggers a signed status
 * refresh, whose shown result depends on the user's membership expiry time.
 */
package com.valrobex.privacy.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.clicklistener.AppGlobals
import app.clicklistener.ClickRouter
import com.elmemex.base.baseclass.BaseActivity
import com.elmemex.base.bean.UserBean
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.valrobex.privacy.R
import com.valrobex.privacy.adapter.PayPageCommentAdapter
import com.valrobex.privacy.adapter.PayPageVipAdapter
import com.valrobex.privacy.bean.CommentBean
import com.valrobex.privacy.bean.VipListBean
import kotlinx.android.synthetic.main.activity_pay.*
import app.net.VipListCallback
import app.net.ApiClient
import app.net.UserCallback
import app.net.RequestSigner
import util.ToastUtils
import app.ui.ClickAction
import app.ui.ClickHandler
import util.DateUtils
import java.util.HashMap

class PayActivity : BaseActivity(), PayPageVipAdapter.VipSelectListener {
    override fun getLayoutId() = R.layout.activity_pay

    /**
     * Holds 0 or alipayType after a valid selection.
     */
    var payType: Int = 0

    val alipayType = 1

    val vipAdapter = PayPageVipAdapter()

    var selectedVip: VipListBean.VipListItemBean? = null

    @JvmField
    var wxApi: IWXAPI? = null

    override fun initAction() {
        super.initAction()
        bar_back.setOnClickListener(ClickAction(this, 13))
        wechat.setOnClickListener(ClickHandler(12, this))
        ali.setOnClickListener(ClickRouter(this, 7))
        pay_btn.setOnClickListener(app.clicklistener.ClickHandler(this, 10))
    }

    override fun initData() {
        super.initData()
        loadingDialog.show()
        // The shared ApiClient is created on first use, here and in refreshVipStatus alike.
        if (ApiClient.instance == null) {
            ApiClient.instance = ApiClient()
        }
        val apiClient = ApiClient.instance as ApiClient
        val params = HashMap<String, String>().apply {
            put("type_kind", "android")
            put("platform", AppGlobals.getChannel())
        }
        apiClient.service?.vipList(RequestSigner.sign("applicaSepara36/vipList", params))
            ?.enqueue(VipListCallback({
                loadingDialog.dismiss()
                if (it.isNotEmpty()) {
                    it[0].isSelect = true
                    selectedVip = it[0]
                }
                vipAdapter.items = it
                vipAdapter.notifyItemRangeChanged(0, it.size)

                // The page content and bottom bar are passed to visible only after a successful
                // load, not on error.
                visible(ns, bottom_view)
            }, {
                loadingDialog.dismiss()
                ToastUtils.show(it)
            }))
    }

    override fun initView() {
        mImmersionBar.run {
            statusBarColor("#D5DAFF")
            init()
        }

        vip_recycler.layoutManager = GridLayoutManager(this, 2)
        vip_recycler.adapter = vipAdapter
        // Registering this activity lets onItemSelected record each plan the user taps.
        vipAdapter.listener = this

        // The payment type starts as alipayType, which is 1.
        selectPayType(alipayType)
        // payResultCode lives in the companion object and outlives this activity, so it is cleared
        // here to drop a code left over from an earlier visit.
        payResultCode = -99

        //用户评论列表
        commentRecycler.adapter = PayPageCommentAdapter(listOf(
                CommentBean(0, R.mipmap.ic_vip_page_avatar_1, "小橙子", "游戏党", "这是真正的隐藏软件，产品做了很多功能介绍说明，很用心的一款产品，多款游戏都藏起来了。必须点赞。"),
                CommentBean(1, R.mipmap.ic_vip_page_avatar_2, "云朵朵", "社会人", "找了好久才找到的一款软件，付费的时候犹豫了一下，但确实物有所值，既能双开还能隐藏还有应用锁，会员全部免费使用，真心不贵，一杯奶茶的钱"),
                CommentBean(2, R.mipmap.ic_vip_page_avatar_3, "星河", "社会人", "这个太拉风了，手机装了很多聊天软件，统统都给装进去了，女朋友拿手机完全不用紧张了。是真的骚"),
                CommentBean(3, R.mipmap.ic_vip_page_avatar_4, "夜航船", "打工人", "既能双开软件又能隐藏，还能给应用上锁，该有的全有了，必须点赞，虽然付费但是确实是好东西，产品很用心的在做，有很多使用操作说明"),
                CommentBean(4, R.mipmap.ic_vip_page_avatar_5, "阿明", "打工人", "可以独立给某个app设置应用锁，这个很符合我的需求，手机借出去了也不用担心，因为有二次加密，能设置独立的密码。"),
                CommentBean(4, R.mipmap.ic_vip_page_avatar_6, "晨风", "打工人", "必须点赞，自动隐藏太好用了，忘记关闭应用也没事，全自动隐藏。这个完全解决了我的后顾之忧"),
                CommentBean(4, R.mipmap.ic_vip_page_avatar_7, "柠檬茶", "打工人", "真的可以，按那个加号，然后添加应用，最后把那个你要隐藏的应用删掉，再回到桌面就没了，再点应用，那里就有你删除的应用，你还可以启动完，五星，好用。"),

                ))
        commentRecycler.layoutManager = LinearLayoutManager(this)
    }

    override fun onItemSelected(bean: VipListBean.VipListItemBean) {
        selectedVip = bean
    }

    override fun onResume() {
        super.onResume()
        // 0 means success, -2 shows the cancel toast and -1 the error toast; -99 and any other
        // value report nothing.
        when(payResultCode) {
            0 -> refreshVipStatus()
            -2 -> ToastUtils.show("支付取消")
            -1 -> ToastUtils.show("支付出错")
            else -> null
        }
        // Each answer is told once.
        payResultCode = -99
    }

    /**
     * The code is cleared before the request so a later resume cannot start a second refresh; the
     * first callback below shows an error message, and the second judges the result.
     */
    fun refreshVipStatus() {
        payResultCode = -99
        loadingDialog.show()
        // The refresh needs the logged-in user's token and id; without user data no request is
        // sent and the loading dialog closes again.
        UserBean.userLiveData.value?.data?.let {
            if (ApiClient.instance == null) {
                ApiClient.instance = ApiClient()
            }
            val apiClient = ApiClient.instance as ApiClient
            val params = HashMap<String, String>().apply {
                put("token", it.token)
                put("user_id", it.user_id.toString())
            }
            apiClient.service?.refreshVerifica(RequestSigner.sign("applicaSepara36/refreshVerifica", params))
                ?.enqueue(UserCallback({
                    loadingDialog.dismiss()
                    ToastUtils.show(it)
                }, {
                    loadingDialog.dismiss()

                    // ok stays false when there is no user data, the expiry string is empty or it
                    // fails to parse. For example, an expiry one day after now converts to more
                    // millis than currentTimeMillis, so ok is true and the success toast shows.
                    var ok = false
                    UserBean.userLiveData.value?.let {
                        try {
                            if (it.data.user_vipExpire.isNotEmpty()) {
                                ok = DateUtils.toMillis(it.data.user_vipExpire) > System.currentTimeMillis()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    ToastUtils.show(if (ok) "支付成功" else "支付失败")
                }))
        } ?: loadingDialog.dismiss()
    }

    /**
     * 选中一种支付方式
     */
    fun selectPayType(type:Int) {
        // type is stored before the check, so a value other than 0 or alipayType is kept while the
        // icons and button label stay unchanged.
        this.payType = type
        when (type) {
            0 -> {
                iv_select_wechat.setImageResource(R.drawable.ic_select_pay_type_y)
                iv_select_ali.setImageResource(R.drawable.ic_select_pay_type_n)
                pay_btn.text = "微信支付"
            }
            alipayType -> {
                iv_select_wechat.setImageResource(R.drawable.ic_select_pay_type_n)
                iv_select_ali.setImageResource(R.drawable.ic_select_pay_type_y)
                pay_btn.text = "支付宝支付"
            }
            else -> return
        }
    }

    companion object {
        /**
         * -99 marks that no payment result is waiting to be handled.
         */
        var payResultCode = -99
    }
}
