/*
 * Shows a web page in a WebView, with a layout chosen from a WebActivityVariant. start() stores
 * the variant in a companion field shared by every instance and passes the URL as an intent extra.
 * The binding reads that field while the activity builds its view, so start() must run before
 * creation. setViewBindings finds the WebView and the optional close button; onCreate then enables
 * JavaScript, keeps link navigation inside the WebView and loads the URL.
 */
package com.solretia.weenergies.screens.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.viewbinding.ViewBinding

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseActivity
import com.solretia.weenergies.databinding.ActivityWebDefaultBinding
import com.solretia.weenergies.databinding.ActivityWebFaqsBinding
import com.solretia.weenergies.databinding.ActivityWebOutagesBinding
import com.solretia.weenergies.databinding.ActivityWebLandingBinding
import com.solretia.weenergies.databinding.ActivityWebDeleteAccountBinding
import com.solretia.weenergies.screens.settings.user.profile.EditProfileActivity
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.hideKeyboard

class WebActivity : BaseActivity(false) {

    companion object {

        private const val URL = "url"

        /**
         * Shared by all instances; it holds the last variant passed to start(), or DEFAULT if
         * start() was never called.
         */
        var layoutType: WebActivityVariant = WebActivityVariant.DEFAULT

        fun start(context: Context, url: String, layoutType: WebActivityVariant = WebActivityVariant.DEFAULT) {
            Companion.layoutType = layoutType
            val intent = Intent(context, WebActivity::class.java)
                .putExtra(URL, url)
            context.startActivity(intent)
        }
    }

    // The layout is picked from the variant set by start() before the activity is created.
    override val binding: ViewBinding by viewBinding(
        when (layoutType) {
            WebActivityVariant.DEFAULT -> ActivityWebDefaultBinding::inflate
            WebActivityVariant.FAQ -> ActivityWebFaqsBinding::inflate
            WebActivityVariant.OUTAGES -> ActivityWebOutagesBinding::inflate
            WebActivityVariant.LANDING -> ActivityWebLandingBinding::inflate
            WebActivityVariant.DELETE_PROFILE -> ActivityWebDeleteAccountBinding::inflate
        }
    )

    private lateinit var webview: WebView
    private var closeButton: WebView? = null

    override fun setViewBindings() {
        super.setViewBindings()

        // findViewById is used because the binding type differs by layout, so each variant layout
        // needs an R.id.webview view for the lateinit access in onCreate to work.
        webview = findViewById(R.id.webview)

        // Layouts without a close button skip the listener.
        findViewById<View?>(R.id.toolbar_close_button)?.setOnClickListener {
            onCloseClick()
        }

        toolbar?.adaptTopViewToEdgeToEdge()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        webview.settings.javaScriptEnabled = true

        webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
                webView?.loadUrl(request?.url.toString())
                return false
            }
        }

        val url = intent.getStringExtra(URL)
        // A missing extra loads an empty URL.
        webview.loadUrl(url ?: "")
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    fun onCloseClick() {
        throttle {
            // For DELETE_PROFILE, the profile editor is restarted with a cleared task before this
            // screen finishes.
            if (layoutType == WebActivityVariant.DELETE_PROFILE) {
                EditProfileActivity.startClearTask(this)
            }
            finish()
        }
    }
}
