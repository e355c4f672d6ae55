/*
 * Shows a web page from the navigation arguments inside a dialog fragment, with a loading dialog,
 * page styling, file downloads, geolocation prompts and automatic closing. The WebView is set up
 * once in onStart, after onViewCreated has created the downloader whose JavaScript bridge it
 * registers, and the page is then loaded through the overridable openUrl and loadUrl chain. The
 * WebViewClient keeps the loading and pageFinished flags, shows or hides the loading dialog, and
 * closes the fragment on a main-frame error or when a main-frame URL matches a return pattern.
 * Location and storage permission results come back through launchers registered as fields, using
 * state stored in pendingLocationRequest or in the downloader.
 */
package com.fentero.patient.ui.webview

import delegates.viewBinding
import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs

import adobe.analytics.AnalyticsTracker

import cart2.CartRepository

import com.fentero.core.ui.dialog.AlertDialogFragment
import com.fentero.core.ui.dialog.LoadingDialogFragment
import com.fentero.patient.ui.BaseActivity
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R

import config.AppConfig

import app.ui.binding.WebviewFragmentBinding

import ui.dialogs.BaseDialogFragment

import app.ui.util.getActivityPresenter
import app.ui.util.openUrl

import javax.inject.Inject

import app.logging.Logger

import app.webview.WebViewDialogFragmentArgs

import okhttp3.OkHttpClient

import com.dynatrace.android.callback.Callback as ClickTracer

import app.navigation3.LocationPermissions

import app.ui.hide
import app.ui.show

open class WebViewDialogFragment : BaseDialogFragment(), AlertDialogFragment.AlertDialogListener {
    val args by navArgs<WebViewDialogFragmentArgs>()
    var binding: WebviewFragmentBinding by viewBinding()
    /**
     * True from onPageStarted until onPageFinished, so onResume knows a load is still running and
     * onStart does not set up the WebView a second time.
     */
    private var loading = false
    /**
     * Set once the first page has finished and never cleared, so onStart skips the setup and
     * initial load when the fragment becomes visible again.
     */
    private var pageFinished = false
    /**
     * Holds the origin and WebView callback while the system permission request or the rationale
     * dialog is open, and is cleared once onPermissionsResult answers it.
     */
    private var pendingLocationRequest: WebViewLocationRequest? = null
    /**
     * Registered as a field initializer because the activity-result API only accepts registration
     * before the fragment is started.
     */
    private val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        ::onPermissionsResult,
    )

    private val storagePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ::onStoragePermissionResult,
    )

    /**
     * Set when a page finishes so that a new page starting within the next 100 ms keeps the
     * existing loading dialog up instead of closing and reopening it.
     */
    private var suppressDialog: Boolean = false

    @Inject
    lateinit var cartRepository: CartRepository

    @Inject
    lateinit var okHttpClient: OkHttpClient

    @Inject
    lateinit var dataStore: AnalyticsTracker

    private lateinit var webViewDownloadHelper: WebViewDownloader

    @Inject
    lateinit var dialogManager: DialogManager
    val titleResId: Int
        get() = args.titleResourceId

    /**
     * Regex patterns from the arguments; null means no URL ever closes the dialog automatically.
     */
    val urlWhitelist: List<String>?
        get() = args.returnPatternList?.toList()

    val initialUrl: String
        get() = args.url

    private fun requestLocationPermissions() {
        locationPermissionLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            ),
        )
    }

    /**
     * Postpones dismissing the loading dialog by 100 ms. If onPageStarted runs first,
     * showLoadingIfAllowed clears the flag, and this runnable then finds it false and leaves the
     * dialog open. For example, a redirect that starts 40 ms after the previous page finished
     * keeps one continuous loading dialog.
     */
    private fun scheduleDialogDismiss() {
        suppressDialog = true
        Handler(Looper.getMainLooper()).postDelayed({
            if (suppressDialog) {
                suppressDialog = false
                dialogManager.dismissLoadingDialog()
            }
        }, 100)
    }

    /**
     * Consumes a pending suppressDialog flag without showing anything, because the dialog from the
     * previous load is still up. Otherwise it shows the dialog only while this fragment is visible
     * and its state is not saved, and it ignores any exception from the dialog manager.
     */
    private fun showLoadingIfAllowed() {
        if (suppressDialog) {
            suppressDialog = false
            return
        }

        if (!isStateSaved && isVisible) {
            try {
                dialogManager.showLoadingDialog()
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Called after a main-frame load error. It shows the error dialog against the parent fragment
     * and then dismisses both the loading dialog and this fragment, and it does nothing once the
     * fragment is detached.
     */
    fun dismissAndClose() {
        if (!isAdded) return
        suppressDialog = false
        dialogManager.dismissLoadingDialog()
        dialogManager.showErrorDialog(parentFragment)
        dismissLoadingDialog()
    }

    /**
     * Location is granted when either the fine or the coarse permission was allowed. The answer
     * goes to the stored WebView callback with retain set to false, so the page is asked again on
     * its next request.
     */
    private fun onPermissionsResult(permissions: Map<String, Boolean>) {
        val granted = permissions.values.any { it }
        pendingLocationRequest?.callback?.invoke(pendingLocationRequest?.origin, granted, false)
        pendingLocationRequest = null
    }

    /**
     * Pairs with the legacy-storage branch of onDownload, which parked the download in the helper
     * before asking for the write permission.
     */
    private fun onStoragePermissionResult(isGranted: Boolean) {
        if (isGranted) {
            webViewDownloadHelper.retryPendingDownload()
        } else {
            webViewDownloadHelper.clearPendingDownload()
        }
    }

    private fun onDownload(
        webView: WebView,
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimeType: String,
        contentLength: Long,
    ) {
        // Without legacy storage the download starts at once. With legacy storage the write
        // permission is requested first, and onStoragePermissionResult resumes or drops the
        // download.
        if (!webViewDownloadHelper.isLegacyStorage()) {
            webViewDownloadHelper.startDownload(webView, url, contentDisposition, mimeType)
        } else {
            webViewDownloadHelper.setPendingDownload(webView, url, contentDisposition, mimeType)
            storagePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * Opens the saved file in another app, granting it read access to the URI. If no app can
     * handle the MIME type, the failure is only logged.
     */
    fun openDownloadedFile(result: WebViewDownloader.DownloadResult) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(result.uri, result.mimeType)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.e(e, "No app available to open file: ${result.fileName}")
        }
    }

    data class WebViewLocationRequest(
        val origin: String,
        val callback: GeolocationPermissions.Callback,
    )

    /**
     * Each pattern is used as a regex with containsMatchIn, so a partial match is enough. For
     * example, the pattern "order/complete" matches "shop/order/complete?id=7". The close is
     * posted to the WebView because shouldInterceptRequest runs off the main thread, and the
     * WebView is destroyed after the fragment dismissal has been started.
     */
    fun closeOnMatchingUrl(webView: WebView, url: String) {
        val whitelist = urlWhitelist ?: return
        val matched = whitelist.firstOrNull { whitelistUrl ->
            Regex(whitelistUrl).containsMatchIn(url)
        }
        if (matched != null) {
            webView.post {
                dismissAfterFragmentRemoved()
                webView.destroy()
            }
        }
    }

    /**
     * Shows a non-cancellable explanation dialog. Its positive button reaches onPositiveClick,
     * which then asks for the permissions.
     */
    fun showLocationRationaleDialog(activity: Activity) {
        val rationaleAlertDialog = AlertDialogFragment.AlertDialogBuilder(activity) // Use activity context
            .setTitle(R.string.legacy_request_location_rationale_dialog_title)
            .setMessage(R.string.legacy_request_location_rationale_dialog_message)
            .setPositiveButton(R.string.legacy_request_location_rationale_dialog_button)
            .setCancellable(false)
            .build()
        dialogManager.showDialog(parentFragmentManager, rationaleAlertDialog)
    }

    /**
     * Answers any positive click from this listener, whatever the dialog id, by launching the
     * location permission request.
     */
    override fun onPositiveClick(dialogId: Int) {
        // Only request permission if user explicitly confirmed
        requestLocationPermissions()
    }

    /**
     * Back presses step through the WebView history first and close the fragment only when there
     * is no earlier page.
     */
    open fun navigateBackOrDismiss() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            dismissLoadingDialog()
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are set before any later
        // lifecycle callback uses them.
        getActivityPresenter()?.injectWebViewDialogFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = WebviewFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Leaving the cart page clears the cart repository's cached data, because the web page may
        // have changed the cart.
        if (args.url == AppConfig.CART_PAGE.url) {
            cartRepository.invalidateAll()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        binding.webView.destroy()
        super.onDestroyView()
    }

    override fun onPause() {
        binding.webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
        // Returning to the foreground in the middle of a load shows the loading dialog again,
        // because it may have been dismissed or never shown while the fragment was not visible.
        if (loading) {
            showLoadingIfAllowed()
        }
    }

    override fun onStart() {
        super.onStart()
        // The guard makes setup and the initial load happen only on the first start. A later start
        // after a load has begun or finished keeps the current page.
        if (!loading && !pageFinished) {
            val webView = binding.webView
            webView.settings.apply {
                layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
                loadWithOverviewMode = true
                useWideViewPort = true
                javaScriptEnabled = true
                // With multiple windows enabled, links that open a new window reach onCreateWindow
                // below instead of replacing the current page.
                setSupportMultipleWindows(true)
                domStorageEnabled = true
                allowContentAccess = false
                allowFileAccess = false
            }
            // Exposes the downloader's bridge to page JavaScript as AndroidDownloadHelper, so
            // webViewDownloadHelper must already be set in onViewCreated.
            webView.addJavascriptInterface(
                webViewDownloadHelper.createBridge(),
                "AndroidDownloadHelper",
            ) // allows HTML JS Bridge with Java
            val baseWebview = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    loading = false
                    pageFinished = true

                    // The dialog is dismissed after a delay rather than at once, and the CSS is
                    // injected after each page finishes because a new document drops the earlier
                    // style element.
                    scheduleDialogDismiss()
                    applyPageStyles(
                        webView, "$NavCombine$MainCombine$UserInfoCombine",
                    )
                    super.onPageFinished(view, url)
                }

                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    loading = true

                    showLoadingIfAllowed()
                    super.onPageStarted(view, url, favicon)
                }

                override fun onReceivedError(
                    view: WebView,
                    errorCode: Int,
                    description: String,
                    failingUrl: String,
                ) {
                    // Replaces the failed page with a blank one before closing, so the WebView's
                    // own error page is not shown.
                    view.loadUrl(Blank)
                    dismissAndClose()
                }

                override fun onReceivedSslError(
                    view: WebView,
                    handler: SslErrorHandler,
                    error: SslError,
                ) {
                    super.onReceivedSslError(view, handler, error)
                }

                // Both overloads only observe URLs and return null, so the WebView always loads
                // the request itself. The second overload checks main-frame requests only, so
                // subresources cannot close the dialog.
                override fun shouldInterceptRequest(
                    view: WebView,
                    url: String,
                ): WebResourceResponse? {
                    closeOnMatchingUrl(view, url)
                    return null
                }

                override fun shouldInterceptRequest(
                    view: WebView,
                    request: WebResourceRequest,
                ): WebResourceResponse? {
                    if (request.isForMainFrame) {
                        closeOnMatchingUrl(view, request.url.toString())
                    }
                    return null
                }

                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError,
                ) {
                    // Errors from subresources such as images or scripts are ignored; only a
                    // failed main-frame load closes the dialog.
                    if (request.isForMainFrame) {
                        view.loadUrl(Blank)
                        dismissAndClose()
                    }
                }
            }
            webView.webViewClient = baseWebview
            val baseChromeClient = object : WebChromeClient() {
                override fun onCreateWindow(
                    view: WebView,
                    isDialog: Boolean,
                    isUserGesture: Boolean,
                    resultMsg: Message,
                ): Boolean {
                    // Uses the link under the last touch as the target and opens it outside the
                    // WebView. Returning false means no new WebView window is created.
                    val href = view.hitTestResult.extra
                    if (href != null) {
                        view.context.openUrl(href)
                    }
                    return false
                }

                override fun onGeolocationPermissionsShowPrompt(
                    origin: String,
                    callback: GeolocationPermissions.Callback,
                ) {
                    val context: Context = webView.context

                    // A permission the app already holds is granted to the page immediately.
                    // Without an activity there is nothing to show a request from, so the page is
                    // refused.
                    if (LocationPermissions.hasLocationPermission(context)) {
                        callback.invoke(origin, true, false)
                        return
                    }

                    val activity: Activity? = this@WebViewDialogFragment.activity
                    if (activity == null) {
                        callback.invoke(origin, false, false)
                        return
                    }

                    // Store request for callback in onPermissionsResult
                    pendingLocationRequest = WebViewLocationRequest(origin, callback)

                    if (LocationPermissions.shouldShowLocationRationale(activity)) {
                        // Show custom dialog first
                        showLocationRationaleDialog(activity)
                    } else {
                        // Request system dialogs directly
                        requestLocationPermissions()
                    }
                }
            }
            webView.webChromeClient = baseChromeClient

            webView.setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
                onDownload(webView, url, userAgent, contentDisposition, mimeType, contentLength)
            }
            openUrl(initialUrl)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here rather than in onStart, where its bridge is registered; its results open
        // the downloaded file.
        webViewDownloadHelper = WebViewDownloader(
            requireContext(),
            okHttpClient,
        ).apply {
            onDownloadResult = { result: WebViewDownloader.DownloadResult -> openDownloadedFile(result) }
        }

        // A missing access token is only logged, and the page still loads.
        val accessToken = (requireActivity() as? BaseActivity)?.headerInterceptor?.getAccessToken()
        if (accessToken == null) {
            val logger = Logger
            logger.error(
                "AccessToken is null on Webview for URL: $initialUrl",
            )
        }

        // NO_TITLE (0) hides the title view; any other value is treated as a string resource id.
        if (titleResId == NO_TITLE) {
            binding.textFullScreenDialogTitle.hide()
        } else {
            binding.textFullScreenDialogTitle.setText(titleResId)
            binding.textFullScreenDialogTitle.show()
        }

        binding.buttonPrimary.setOnClickListener(::onCloseButtonClick)
        binding.iconClose.setOnClickListener(::onBackButtonClick)
        setOnBackPressedListener {
            navigateBackOrDismiss()
        }
    }

    /**
     * Subclasses can override this to change how the initial URL is loaded; by default it goes to
     * loadUrl.
     */
    open fun openUrl(url: String) {
        loadUrl(url)
    }

    /** The dialog's back presses go to [onBackPressed] rather than closing it at once. */
    private fun setOnBackPressedListener(onBackPressed: () -> Unit) {
        (dialog as? ComponentDialog)?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) { onBackPressed() }
    }

    /**
     * Puts the CSS into the script's single-quoted string with String.format. The script adds it
     * as a style element in the page head and ignores any script error.
     */
    fun applyPageStyles(view: WebView, css: String) {
        val script = String.format(
            Injector_Script,
            css,
        )

        view.evaluateJavascript(script, null)
    }

    open fun loadUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    /**
     * The close and back buttons both dismiss the fragment; the click tracer is exited in finally
     * even if the dismissal throws.
     */
    private fun onCloseButtonClick(view: View) {
        ClickTracer.onClick_ENTER(view)
        try {
            dismissLoadingDialog()
        } finally {
            ClickTracer.onClick_EXIT()
        }
    }

    private fun onBackButtonClick(view: View) {
        ClickTracer.onClick_ENTER(view)
        try {
            dismissLoadingDialog()
        } finally {
            ClickTracer.onClick_EXIT()
        }
    }

    /**
     * Chooses the fragment manager that holds this dialog. It uses its own parent manager when the
     * parent is a NavHostFragment or when there is no parent, and otherwise the parent fragment's
     * parent manager. The callback is registered recursively and removes itself on the first
     * fragment destroyed under that manager, whichever fragment it is.
     */
    fun dismissAfterFragmentRemoved() {
        if (isAdded) {
            val fragmentManager =
                (if (parentFragment is NavHostFragment) null else parentFragment?.parentFragmentManager)
                    ?: parentFragmentManager

            fragmentManager.registerFragmentLifecycleCallbacks(
                object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                        fm.unregisterFragmentLifecycleCallbacks(this)

                        // Finds the fragment now on top, skipping loading dialogs and this
                        // fragment.
                        val previousFragment = fm.fragments.lastOrNull {
                            it !is LoadingDialogFragment && it != this@WebViewDialogFragment
                        }
                        if (previousFragment != null) {
                            // Walks the child fragments back to front without acting on any of them
                            val childFragments = previousFragment.childFragmentManager.fragments
                            val iterator = childFragments.listIterator(childFragments.size)
                            while (iterator.hasPrevious()) {
                                iterator.previous()
                            }
                        }
                    }
                },
                true,
            )
        }
        dismissLoadingDialog()
    }

    /**
     * Dismisses both the loading dialog and this fragment. State loss is allowed so it also works
     * after onSaveInstanceState, and the isAdded check makes repeated calls harmless.
     */
    fun dismissLoadingDialog() {
        if (!isAdded) return
        dialogManager.dismissLoadingDialog()
        dismissAllowingStateLoss()
    }

    companion object {
        const val NO_TITLE: Int = 0
        /**
         * The %s placeholder is filled with CSS by applyPageStyles.
         */
        private const val Injector_Script =
            "try{var css='%s',head=document.head||document.getElementsByTagName('head')[0],style=document.createElement('style');style.type='text/css',style.appendChild(document.createTextNode(css)),head.appendChild(style)}catch(a){}"
        private const val Blank = "about:blank"
        /**
         * The three rules sent from onPageFinished pin the main container to the top, hide the
         * page's mobile header and push the user information block down 32 px.
         */
        private const val MainCombine =
            ".mainContainerBG{top:0!important}"
        private const val UserInfoCombine = "._userInformation{margin-top:32px!important}"
        private const val NavCombine =
            ".mobi-header-ws{visibility:hidden!important}"
    }
}
