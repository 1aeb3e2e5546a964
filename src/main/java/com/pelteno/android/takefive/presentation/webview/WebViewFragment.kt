/*
 * Inflates a screen with a back arrow, a title and a WebView, and fills them from the fragment's
 * arguments. Work is split over the three BaseFragment hooks: initEvents wires the back arrow,
 * renderUI sets the title and loads the page, and subscribeUI has nothing to observe.
 */
package com.pelteno.android.takefive.presentation.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.presentation.base.BaseFragment

/**
 * Shows the page at the "url" argument under its own header titled by "toolbarTitle".
 */
class WebViewFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_web_view, container, false)

    override fun initEvents(view: View) {
        view.findViewById<ImageView>(R.id.image_back).setOnClickListener {
            // Goes one step back in the navigation graph rather than finishing the activity.
            mNavController.navigateUp()
        }
    }

    override fun renderUI(view: View) {
        // Without a title argument the text is set to null and the header shows no title.
        view.findViewById<TextView>(R.id.text_toolbar_name).text = arguments?.getString("toolbarTitle")
        view.findViewById<WebView>(R.id.web_view).apply {
            // Payment pages need JavaScript, and links stay inside this view.
            settings.javaScriptEnabled = true
            // Setting a WebViewClient makes link clicks load in this view instead of being handed
            // to another app.
            webViewClient = WebViewClient()
            loadUrl(arguments?.getString("url") ?: "")
        }
    }

    /**
     * Left empty because this screen observes no data.
     */
    override fun subscribeUI(view: View) {}
}
