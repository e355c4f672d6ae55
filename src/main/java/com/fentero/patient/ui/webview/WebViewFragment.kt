/*
 * Shows the page named in the navigation arguments in a WebView. The WebView is set up and loaded
 * on the first start, a loading dialog covers each page load, and the screen closes when a
 * main-frame URL fully matches one of the return patterns. The WebViewClient callbacks drive the
 * shared flags: a page start sets isLoading, a page finish sets hasLoaded and schedules the dialog
 * dismiss, and a main-frame error blanks the page and pops the screen. Geolocation prompts and
 * legacy-storage downloads go through permission launchers registered in onAttach, with the
 * pending request kept in a field until the result comes back. onViewCreated must create the
 * downloader before onStart configures the WebView, because the JavaScript bridge and the download
 * listener both use it.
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
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fentero.core.ui.dialog.AlertDialogFragment
import app.ui.binding.WebviewFragmentBinding
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import app.navigation3.LocationPermissions
import app.ui.util.FragmentHelper
import app.ui.util.openCustomTab
import javax.inject.Inject
import kotlin.properties.Delegates
import app.logging.Logger
import app.webview.WebViewFragmentArgs
import okhttp3.OkHttpClient

open class WebViewFragment : Fragment(), AlertDialogFragment.AlertDialogListener {

    private var binding by viewBinding<WebviewFragmentBinding>()
    val args by navArgs<WebViewFragmentArgs>()
    /**
     * isLoading is true from a page start until its finish. hasLoaded becomes true after the first
     * finish. Together they stop onStart from configuring and reloading the WebView again when the
     * fragment is restarted.
     */
    private var isLoading = false
    private var hasLoaded = false
    /**
     * Set when a page finish has scheduled a delayed dismiss. If another page starts within that
     * window, it consumes the flag instead of showing the dialog again.
     */
    private var dismissPending = false
    /**
     * Holds the page's origin and callback while the rationale or system permission dialog is
     * open. A second prompt before the result arrives replaces the first.
     */
    private var pendingLocationRequest: WebViewLocationRequest? = null
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var storagePermissionLauncher: ActivityResultLauncher<String>
    private lateinit var webViewDownloadHelper: WebViewDownloader

    @Inject
    lateinit var dialogManager: DialogManager

    @Inject
    lateinit var okHttpClient: OkHttpClient

    val initialUrl: String
        get() = args.url

    override fun onAttach(context: Context) {
        FragmentHelper.getActivityPresenter(this)?.injectWebViewFragment(this)
        // Both launchers are registered in onAttach because the Activity Result API requires
        // registration before the fragment reaches STARTED.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            handleLocationPermissions(permissions)
        }
        storagePermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            handleStoragePermission(isGranted)
        }
        super.onAttach(context)
    }


    /**
     * Implemented by the screen below this one; notified after this screen closes on a return URL.
     */
    interface DismissOnBackListener {
        /**
         * Called on whichever fragment is last in the parent fragment manager after this screen
         * has popped.
         */
        abstract fun dismissOnBack()
    }

    /** Implemented by the sign-in screen, told when the member accepts the terms shown here. */
    interface WebViewCallback {
        /**
         * Declared for the sign-in screen, which implements it.
         */
        fun onTermsAccepted()
    }

    /**
     * Pairs the requesting origin with the WebView callback so the answer can be given after the
     * asynchronous permission result.
     */
    data class WebViewLocationRequest(
        val origin: String,
        val callback: GeolocationPermissions.Callback,
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WebviewFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        binding.webView.destroy()
        super.onDestroyView()
    }

    /**
     * Pausing the WebView here and resuming it in onResume suspends page work while the screen is
     * not in the foreground.
     */
    override fun onPause() {
        binding.webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
        // The dialog may have been skipped while the fragment was hidden or its state saved, so it
        // is shown again if a load is still running.
        if (isLoading) {
            showLoadingIfNeeded()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on the first start only; a start after an earlier load leaves the current page and
        // its history alone.
        if (isLoading || hasLoaded) return
        binding.webView.apply {
            settings.apply {
                layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
                loadWithOverviewMode = true
                useWideViewPort = true
                // JavaScript is needed for the CSS injection and the download bridge.
                // Multiple-window support makes links that open new windows reach onCreateWindow.
                javaScriptEnabled = true
                setSupportMultipleWindows(true)
                domStorageEnabled = true
                allowContentAccess = false
                allowFileAccess = false
            }

            // Exposed to page scripts as the global object AndroidDownloadHelper.
            addJavascriptInterface(webViewDownloadHelper.createBridge(), "AndroidDownloadHelper")

            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    isLoading = false
                    hasLoaded = true
                    delayLoadingDismiss()
                    // Hides the page's own header, moves the main container to the top and adds
                    // spacing above the user information block.
                    injectCss(
                        this@apply,
                        ".mobi-header-ws{visibility:hidden!important}" +
                                ".mainContainerBG{top:0!important}" +
                                "._userInformation{margin-top:32px!important}"
                    )
                    super.onPageFinished(view, url)
                }

                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    isLoading = true
                    showLoadingIfNeeded()
                    super.onPageStarted(view, url, favicon)
                }

                override fun onReceivedError(
                    view: WebView, errorCode: Int, description: String, failingUrl: String
                ) {
                    // Both error variants blank the page and close the screen. The newer one acts
                    // only for the main frame, so a failing image or script does not close it.
                    view.loadUrl("about:blank")
                    handleLoadError()
                }

                override fun onReceivedError(
                    view: WebView, request: WebResourceRequest, error: WebResourceError
                ) {
                    if (request.isForMainFrame) {
                        view.loadUrl("about:blank")
                        handleLoadError()
                    }
                }

                override fun onReceivedSslError(
                    view: WebView, handler: SslErrorHandler, error: SslError
                ) {
                    // The default WebViewClient behaviour cancels the load on any certificate
                    // error.
                    super.onReceivedSslError(view, handler, error)
                }

                // shouldInterceptRequest runs off the main thread, which is why checkReturnPattern
                // posts its work to the view. Returning null lets the WebView load the resource as
                // usual.
                override fun shouldInterceptRequest(
                    view: WebView, url: String
                ): WebResourceResponse? {
                    checkReturnPattern(view, url)
                    return null
                }


                override fun shouldInterceptRequest(
                    view: WebView, request: WebResourceRequest
                ): WebResourceResponse? {
                    if (request.isForMainFrame) {
                        val url = request.url.toString()
                        checkReturnPattern(view, url)
                    }
                    return null
                }
            }
            webChromeClient = object : WebChromeClient() {

                override fun onCreateWindow(
                    view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message
                ): Boolean {
                    // The hit-test extra is the link under the last touch. It opens in a Custom
                    // Tab, and returning false means no new WebView window is created. A
                    // script-opened window with no touched link opens nothing.
                    view.hitTestResult.extra?.let { url ->
                        view.context.openCustomTab(url)
                    }
                    return false
                }

                override fun onGeolocationPermissionsShowPrompt(
                    origin: String, callback: GeolocationPermissions.Callback
                ) {
                    // The last argument of each invoke is false, so the WebView does not keep the
                    // decision and asks again on the next prompt. With no activity attached, the
                    // request is refused at once.
                    if (!LocationPermissions.hasLocationPermission(this@apply.context)) {
                        activity?.let { activity ->
                            pendingLocationRequest = WebViewLocationRequest(origin, callback)
                            if (LocationPermissions.shouldShowLocationRationale(activity)) {
                                showLocationRationale(activity)
                            } else {
                                requestLocationPermissions()
                            }
                        } ?: callback.invoke(origin, false, false)
                    } else {
                        callback.invoke(origin, true, false)
                    }
                }
            }
            setDownloadListener { url, _, contentDisposition, mimeType, _ ->
                handleDownload(this@apply, url, contentDisposition, mimeType)
            }
            openUrl(initialUrl)
        }
    }

    private fun dismissWithBackStackListener() {
        val fragmentManager = parentFragmentManager
        // Delegates.notNull lets the listener lambda refer to itself so it can remove itself after
        // the first back-stack change.
        var backStackListener: FragmentManager.OnBackStackChangedListener by Delegates.notNull()
        backStackListener = FragmentManager.OnBackStackChangedListener {
            (fragmentManager.fragments.lastOrNull() as? DismissOnBackListener)?.dismissOnBack()
            fragmentManager.removeOnBackStackChangedListener(backStackListener)
        }
        // Added before the pop so the listener sees the change the pop causes. It then tells the
        // new top fragment and unregisters, firing once.
        fragmentManager.addOnBackStackChangedListener(backStackListener)
        popBackStackSafely()
    }

    /**
     * Steps back through the WebView's history first and leaves the screen only when there is no
     * earlier page.
     */
    open fun navigateBack() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            popBackStackSafely()
        }
    }

    open fun openUrl(url: String) {
        loadUrl(url)
    }

    open fun loadUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    fun popBackStackSafely() {
        // Guards against posted calls from checkReturnPattern or error callbacks that arrive after
        // the fragment is detached.
        if (!isAdded) return
        dialogManager.dismissLoadingDialog()
        findNavController().popBackStack()
    }

    private fun requestLocationPermissions() {
        requestPermissionLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }

    private fun handleLoadError() {
        if (!isAdded) return
        // Clearing the flag makes any delayed dismiss still queued return without acting.
        dismissPending = false
        dialogManager.dismissLoadingDialog()
        popBackStackSafely()
        // Runs after the pop so that dialogs in the activity's fragment manager are cleared as
        // well.
        dialogManager.dismissDialogsRecursively(requireActivity().supportFragmentManager)
    }

    private fun showLoadingIfNeeded() {
        if (dismissPending) {
            dismissPending = false
            return
        }
        // Showing a dialog after the state is saved can throw IllegalStateException. Any exception
        // is ignored here, and onResume tries again.
        if (!isStateSaved && isVisible) {
            try {
                dialogManager.showLoadingDialog()
            } catch (_: Exception) {
            }
        }
    }

    private fun injectCss(webView: WebView, css: String) {
        // The CSS is placed inside a single-quoted JavaScript string and appended to the head as a
        // style element. The script's own try/catch keeps page errors quiet.
        val js = String.format(
            "try{var css='%s',head=document.head||document.getElementsByTagName('head')[0],style=document.createElement('style');style.type='text/css',style.appendChild(document.createTextNode(css)),head.appendChild(style)}catch(a){}",
            css
        )
        // A null callback discards the script's result.
        webView.evaluateJavascript(js, null)
    }

    private fun delayLoadingDismiss() {
        dismissPending = true
        // Example: page A finishes and posts this dismiss 100 ms ahead. A redirect starts page B
        // 40 ms later and consumes the flag, so the dialog stays up through B instead of
        // flickering. The posted call then finds the flag false and does nothing.
        Handler(Looper.getMainLooper()).postDelayed({
            dismissPendingLoading()
        }, 100L)
    }

    private fun dismissPendingLoading() {
        if (!dismissPending) return
        dismissPending = false
        dialogManager.dismissLoadingDialog()
    }

    private fun handleLocationPermissions(permissions: Map<String, Boolean>) {
        // Either fine or coarse location allows the page. If neither was granted, it is refused.
        // With no pending request, every branch just leaves the field null.
        if (permissions.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false)) {
            pendingLocationRequest?.callback?.invoke(pendingLocationRequest?.origin, true, false)
            pendingLocationRequest = null
        } else if (permissions.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false)) {
            pendingLocationRequest?.callback?.invoke(pendingLocationRequest?.origin, true, false)
            pendingLocationRequest = null
        } else {
            pendingLocationRequest?.callback?.invoke(pendingLocationRequest?.origin, false, false)
            pendingLocationRequest = null
        }
    }

    private fun handleStoragePermission(isGranted: Boolean) {
        if (isGranted) {
            webViewDownloadHelper.retryPendingDownload()
        } else {
            webViewDownloadHelper.clearPendingDownload()
        }
    }

    private fun handleDownload(
        webView: WebView, url: String, contentDisposition: String?, mimeType: String?
    ) {
        // On legacy storage the download is parked in the helper until WRITE_EXTERNAL_STORAGE is
        // answered. handleStoragePermission then retries it or drops it.
        if (webViewDownloadHelper.isLegacyStorage()) {
            webViewDownloadHelper.setPendingDownload(webView, url, contentDisposition, mimeType)
            storagePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            webViewDownloadHelper.startDownload(webView, url, contentDisposition, mimeType)
        }
    }

    private fun openDownloadedFile(result: WebViewDownloader.DownloadResult) {
        try {
            val openIntent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(result.uri, result.mimeType)
                // The read grant lets the viewer app open the downloaded URI. If no app handles
                // the type, the failure is only logged.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(openIntent)
        } catch (e: ActivityNotFoundException) {
            Logger.e(e, "No app available to open file: ${result.fileName}")
        }
    }

    // Closes this screen once a loaded URL matches one of the return patterns.
    private fun checkReturnPattern(view: WebView, url: String) {
        val patterns = args.returnPatternList?.toList()
        if (patterns != null) {
            patterns.firstOrNull { pattern ->
                Regex(pattern).matches(url)
            }?.let {
                view.post {
                    dismissWithBackStackListener()
                    // The view is destroyed after the pop has been started, on the main thread.
                    view.destroy()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here, before onStart runs, because the bridge and the download listener set up
        // there depend on it. Each result opens the downloaded file.
        webViewDownloadHelper = WebViewDownloader(
            context = requireContext(), okHttpClient = okHttpClient
        ).apply {
            onDownloadResult = { result ->
                openDownloadedFile(result)
            }
        }
        // Hides the layout's title, colour bar and buttons, leaving only the WebView.
        binding.colorBar.visibility = View.GONE
        binding.textFullScreenDialogTitle.visibility = View.GONE
        binding.buttonPrimary.visibility = View.GONE
        binding.iconClose.visibility = View.GONE
        // Bound to viewLifecycleOwner, so the callback is removed along with the view and back
        // presses go through navigateBack.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            },
        )
    }

    override fun onPositiveClick(dialogId: Int) {
        // dialogId is not checked; the location rationale is the one dialog this class shows.
        requestLocationPermissions()
    }

    private fun showLocationRationale(activity: Activity) {
        val dialog =
            AlertDialogFragment.AlertDialogBuilder(
                context = activity,
            )
                .setTitle(R.string.legacy_request_location_rationale_dialog_title)
                .setMessage(R.string.legacy_request_location_rationale_dialog_message)
                .setPositiveButton(R.string.legacy_request_location_rationale_dialog_button)
                .setCancellable(false)
                .build()
        dialogManager.showDialog(
            fragmentManager = parentFragmentManager, dialog = dialog
        )
    }

    companion object
}
