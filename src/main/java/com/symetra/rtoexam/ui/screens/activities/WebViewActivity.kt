/*
 * Shows a web page inside the app, with a toolbar title and a progress bar that is visible while a
 * page loads. onCreate inflates the layout and calls initialize, which reads url, title and
 * screenId from saved state or the launch intent. It then loads the page only when a connection is
 * present and asks the view model to prepare and show the screen chosen by screenId. In-page links
 * to the site prefix stay in the WebView, while phone, mail and other links open in outside apps.
 * onSaveInstanceState writes the same three keys that readArguments reads, so a recreated activity
 * reloads the same page.
 */
package com.symetra.rtoexam.ui.screens.activities

import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import com.symetra.rtoexam.R
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import databinding.WebViewBinding
import viewmodel.WebViewViewModel
import utils.AppUtils
import utils.AnalyticsTracker
import utils.ConnectionDetector
import utils.DebugLog

class WebViewActivity : BaseActivity() {

    /**
     * Starts empty and is replaced only when the key is present; setupWebView dereferences it with
     * a non-null assertion when loading.
     */
    private var url:String? = ""
    private var title:String?=""
    /**
     * Zero is the default when no argument supplies it, and dispatchScreenState then does nothing.
     */
    private var screenId:Int = 0
    lateinit var binding: WebViewBinding
    lateinit var webViewViewModel:WebViewViewModel
    lateinit var connectionDetector: ConnectionDetector


    /**
     * Each known id calls its prepare step before its show step. Any id other than 1, 2 or 3,
     * including the default 0, leaves the view model untouched.
     */
    private fun dispatchScreenState(){
        when(screenId){
            1-> {
                webViewViewModel.prepareScreenOne()
                webViewViewModel.showScreenOne()
            }
            2->{
                webViewViewModel.prepareScreenTwo()
                webViewViewModel.showScreenTwo()
            }
            3->{
                webViewViewModel.prepareScreenThree()
                webViewViewModel.showScreenThree()
            }
        }
    }

    /**
     * Saved state wins over the intent: on recreation the intent extras are ignored even if they
     * differ. Keys that are absent keep the current field values, so a missing title stays empty
     * rather than becoming null.
     */
    private fun readArguments(savedInstanceState: Bundle?){
        savedInstanceState?.let {
            if (it.containsKey("url")) {
                url = it.getString("url")
            }

            if (it.containsKey("title")) {
                title = it.getString("title")
            }

            if (it.containsKey("screenId")) {
                screenId = it.getInt("screenId")
            }
        } ?: run {
            if (intent.hasExtra("url")) {
                url = intent.getStringExtra("url")
            }
            if (intent.hasExtra("title")) {
                title = intent.getStringExtra("title")
            }

            if (intent.hasExtra("screenId")) {
                screenId = intent.getIntExtra("screenId",0)
            }
        }
    }

    /**
     * Finds the name of this process by matching its pid against the running processes, returning
     * null for a null context or when no entry matches.
     */
    private fun findCurrentProcessName(context: Context?): String? {
        if (context == null) {
            return null
        }
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val myPid = Process.myPid()
        for (info in activityManager.runningAppProcesses) {
            if (info.pid == myPid) {
                return info.processName
            }
        }
        return null
    }

    /**
     * With no connection, nothing is loaded: the progress bar is hidden and a message is shown
     * with the view model's action. Otherwise settings are applied before loadUrl, and any
     * exception in that block is only printed, so the client and download listener are still
     * attached.
     */
    private fun setupWebView(){
        if(connectionDetector.isConnected()) {
            binding.webView.apply {
                try {
                    settings.javaScriptEnabled = true
                    settings.builtInZoomControls = true
                    settings.displayZoomControls = false
                    settings.loadWithOverviewMode = true
                    scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
                    isScrollbarFadingEnabled = false
                    settings.useWideViewPort = true
                    // The page is requested before the WebViewClient below is set, so the first
                    // load's callbacks may not reach this client.
                    loadUrl(this@WebViewActivity.url!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Decides per link where navigation happens and drives the progress bar from page
                // start and finish events.
                setWebViewClient(object : WebViewClient() {
                    // Request-based callback. Returning true means the WebView does not load the
                    // link itself; only the site prefix falls through to default handling.
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest
                    ): Boolean {
                        val schemeUrl: String = request.url.toString()
                        if (schemeUrl.startsWith("tel:")) { //opens the dialer
                            val callIntent =
                                Intent(Intent.ACTION_DIAL, Uri.parse(schemeUrl))
                            startActivity(callIntent)
                            return true
                        } else if (schemeUrl.startsWith("mailto:")) { //for direct mail
                            val emailIntent = Intent(Intent.ACTION_SENDTO)
                            emailIntent.data =
                                Uri.parse("mailto:") // only email apps should handle this
                            emailIntent.putExtra(
                                Intent.EXTRA_EMAIL,
                                arrayOf(
                                    URLDecoder.decode(
                                        schemeUrl.substring(7),
                                        StandardCharsets.UTF_8.toString()
                                    )
                                )
                            )
                            startActivity(
                                Intent.createChooser(
                                    emailIntent,
                                    this@WebViewActivity.resources.getString(R.string.email)
                                )
                            )
                            return true
                        }  else if(schemeUrl.startsWith("http://www.drivingtest.example/")){
                            return super.shouldOverrideUrlLoading(view, request)
                        }else {
                            // Any other scheme or host is handed to whatever app handles
                            // ACTION_VIEW; if none can, the exception is printed and the link is
                            // still consumed.
                            try {
                                startActivity(
                                    Intent(Intent.ACTION_VIEW)
                                        .setData(
                                            Uri.parse(
                                                schemeUrl
                                            )
                                        )
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            return true
                        }
                    }

                    // String-based callback with the same routing as the request-based one; both
                    // must be changed together to keep link handling consistent across platform
                    // levels.
                    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                        url!!
                        var intent: Intent
                        if (url.startsWith("tel:")) { //opens the dialer
                            intent = Intent(
                                Intent.ACTION_DIAL,
                                Uri.parse(url)
                            )
                            try {
                                startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                e.printStackTrace()
                            }
                            return true
                        } else if (url.startsWith("mailto:")) { //for direct mail
                            intent = Intent(Intent.ACTION_SENDTO)
                            intent.data =
                                Uri.parse("mailto:") // only email apps should handle this
                            intent.putExtra(
                                Intent.EXTRA_EMAIL, arrayOf(
                                    URLDecoder.decode(
                                        url.substring(7),
                                        StandardCharsets.UTF_8.toString()
                                    )
                                )
                            )
                            startActivity(
                                Intent.createChooser(
                                    intent,
                                    this@WebViewActivity.resources.getString(R.string.email)
                                )
                            )
                            return true
                        }else if(url.startsWith("http://www.drivingtest.example/")){
                            return super.shouldOverrideUrlLoading(view, url)
                        } else {
                            try {
                                startActivity(
                                    Intent(Intent.ACTION_VIEW)
                                        .setData(Uri.parse(url))
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            return true
                        }
                    }


                    // Hides the progress bar that onPageStarted showed; each started page is
                    // expected to finish, including the blank page loaded after an error.
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        binding.progressBar.visibility = View.GONE
                    }

                    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                        binding.progressBar.visibility = View.VISIBLE
                    }

                    // Replaces a failed page with about:blank; onBackPressed treats that page as
                    // the end of history so back leaves the activity.
                    override fun onReceivedError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        error: WebResourceError?
                    ) {
                        super.onReceivedError(view, request, error)
                        if (request?.isForMainFrame == true) {
                            view?.loadUrl("about:blank")
                        }
                    }
                })
                // Downloads are not handled in the WebView; the file URL is passed to an outside
                // viewer, and nothing happens if no app can open it.
                binding.webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                }
            }
        }
        else{
            binding.progressBar.visibility= View.GONE
            AppUtils.showMessage(this,binding.mainLayout,getString(R.string.no_internet_message), webViewViewModel.getMessageAction())
        }
    }

    /**
     * The order matters: the view model and connection detector must exist before setupWebView and
     * dispatchScreenState, and readArguments must run before the title is set and the url is
     * loaded. binding is already inflated by onCreate.
     */
    fun initialize(savedInstanceState: Bundle?){
        webViewViewModel = ViewModelProvider(this)[WebViewViewModel::class.java]
        connectionDetector = ConnectionDetector(this)
        // From Android P on, a process other than the main one, whose name differs from the
        // package name, gets its own WebView data directory suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = findCurrentProcessName(this)
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName!!)
            }
        }
        AppUtils.setupToolbar(this,binding.toolbarLayout.toolbar)
        binding.toolbarLayout.toolbar.setNavigationOnClickListener {
            finish()
        }
        readArguments(savedInstanceState)
        binding.toolbarLayout.toolbarTitle.setText(title)
        setupWebView()
        dispatchScreenState()
    }

    /**
     * Walks back through page history first. When the current page is about:blank, back closes the
     * activity even if history exists, and any failure also falls back to the default behaviour.
     */
    override fun onBackPressed() {
        try {
            if (binding.webView?.canGoBack() == true && binding.webView?.url != "about:blank") {
                binding.webView?.goBack()
            } else {
                super.onBackPressed()
            }
        }catch (e:Exception){
            DebugLog.log("Error in webVew")
            super.onBackPressed()
        }
    }


    /**
     * The binding is inflated and set as content before initialize, which reads views from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AnalyticsTracker.logEvent("WebView Activity")
        initialize(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Logged on each resume with the title, so returning from an outside app also counts as a
     * view.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.logEvent("WebView Activity"+" | "+title)
    }

    /**
     * Stores all three arguments under the keys readArguments checks, so recreation restores the
     * same page, title and screen.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("url", url)
        outState.putString("title", title)
        outState.putInt("screenId",screenId)
        super.onSaveInstanceState(outState)
    }
}
