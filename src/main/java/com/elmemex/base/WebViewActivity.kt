/*
 * Shows a web page in this screen. The address comes from the intent extra "url_key", with a fixed
 * default when the extra is missing. initView builds the web object inside the R.id.view layout,
 * loads the address with a header map kept per origin, and stores the result in agentWeb.
 * onBackPressed reads agentWeb to step back through page history before falling through to the
 * activity's normal back handling, so until initView has finished, back presses go straight to
 * super.
 */
package com.elmemex.base

import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.collection.ArrayMap
import com.elmemex.base.R
import com.elmemex.base.baseclass.BaseActivity
import d1.t_2
import s2.c_2
import s2.d0_2
import s2.k_2
import s2.r0_2

class WebViewActivity : BaseActivity() {

    /**
     * Assigned only at the end of initView; while it is null, onBackPressed skips the web history
     * entirely.
     */
    private var agentWeb: c_2? = null

    /**
     * Caches views by id so each findViewById runs once.
     */
    private val viewCache = mutableMapOf<Int, View>()

    override fun getLayoutId(): Int {
        return R.layout.act_webview
    }

    override fun initView() {
        // Both status bar settings are made before init() is called.
        mImmersionBar.statusBarColor(android.R.color.transparent)
        mImmersionBar.statusBarDarkFont(true)
        mImmersionBar.init()
        // getStringExtra gives null when the extra is absent, and only then is the default used;
        // an empty string passed in is kept.
        val url = intent.getStringExtra("url_key") ?: "http://www.baidu.com"
        val builder = c_2.a_2(this)
        builder.b = viewCache.getOrPut(R.id.view) { findViewById(R.id.view) } as LinearLayout
        builder.d = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        builder.c = true
        val preAgentWeb = c_2.b_2(c_2(builder))
        preAgentWeb.a()
        if (!preAgentWeb.b) {
            preAgentWeb.a()
        }
        val web = preAgentWeb.a
        val urlLoader = web.n
        val httpHeaders = urlLoader.b
        // Headers are kept per origin (scheme://authority)
        val origin: String = if (TextUtils.isEmpty(url)) {
            url
        } else {
            // A parse failure is printed and the uri becomes null, which sends the origin to the
            // empty key below.
            val uri = try {
                Uri.parse(url)
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            if (uri != null && !TextUtils.isEmpty(uri.scheme) && !TextUtils.isEmpty(uri.authority)) {
                uri.scheme + "://" + uri.authority
            } else {
                ""
            }
        }
        @Suppress("UNCHECKED_CAST")
        val headersByOrigin = httpHeaders.b as MutableMap<String, MutableMap<String, String>>
        // A missing entry gets a new empty ArrayMap that is stored at once, so later loads for the
        // same origin reuse that map.
        val headers = headersByOrigin[origin]
            ?: ArrayMap<String, String>().also { headersByOrigin[origin] = it }
        urlLoader.a(url, headers)
        // Skipped for an empty url; the safe calls also skip it when f or its a is null.
        if (!TextUtils.isEmpty(url)) {
            (web.f?.a as k_2?)?.show()
        }
        agentWeb = web
    }

    override fun onBackPressed() {
        val web = agentWeb
        var handled = false
        if (web != null) {
            // Lazily create the back event handler with the current interceptor
            if (web.g == null) {
                val webView = web.c.j
                var interceptor: d0_2? = web.s
                if (interceptor == null) {
                    val client = web.o
                    // When s is unset and o is an r0_2, o is cast and cached in s, so this check
                    // runs once.
                    if (client is r0_2) {
                        interceptor = client as d0_2
                        web.s = interceptor
                    }
                }
                web.g = t_2(webView, interceptor)
            }
            val eventHandler = web.g
            handled = true
            val handlerInterceptor = eventHandler.b as d0_2?
            if (handlerInterceptor == null || !handlerInterceptor.a()) {
                val webView = eventHandler.a as WebView?
                if (webView != null && webView.canGoBack()) {
                    (eventHandler.a as WebView).goBack()
                } else {
                    // With no web view or no history, the press falls through to
                    // super.onBackPressed.
                    handled = false
                }
            }
        }
        if (!handled) super.onBackPressed()
    }
}
