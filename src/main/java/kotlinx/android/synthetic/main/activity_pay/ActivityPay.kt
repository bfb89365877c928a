// Stand-in for the removed kotlin-android-extensions: same package as PayActivity's synthetic import,
// one extension property per view id of layout activity_pay.
package kotlinx.android.synthetic.main.activity_pay

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valrobex.privacy.R

/**
 * Each property calls findViewById on the receiving activity at every read and nothing is cached,
 * so it finds views only after activity_pay has been set as the content view.
 */
val Activity.bar_back: ImageView get() = findViewById(R.id.bar_back)
val Activity.wechat: View get() = findViewById(R.id.wechat)
val Activity.ali: View get() = findViewById(R.id.ali)
/**
 * The declared type fixes the generic cast, so a layout view of another type fails only when this
 * property is read.
 */
val Activity.pay_btn: TextView get() = findViewById(R.id.pay_btn)
val Activity.ns: View get() = findViewById(R.id.ns)
val Activity.bottom_view: View get() = findViewById(R.id.bottom_view)
val Activity.vip_recycler: RecyclerView get() = findViewById(R.id.vip_recycler)
val Activity.commentRecycler: RecyclerView get() = findViewById(R.id.commentRecycler)
val Activity.iv_select_wechat: ImageView get() = findViewById(R.id.iv_select_wechat)
val Activity.iv_select_ali: ImageView get() = findViewById(R.id.iv_select_ali)
