package com.talvotro.pyramid.business.norremex.web

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import app.login.triple.web.TripleWebViewClient

/** The risk-check page at the Intent's "url"; TripleWebViewClient ends it with the page's answer. */
class TripleWebViewActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = TripleWebViewClient(this)
        setContentView(webView)
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }
}
