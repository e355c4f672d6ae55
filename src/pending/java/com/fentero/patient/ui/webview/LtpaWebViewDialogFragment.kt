/*
 * Loads web pages only after requesting a legacy token from AuthRepository, with a target chosen
 * by matching the URL against the pharmacy and claims URLs. Every load goes through
 * fetchLtpaToken, both the first one from onViewCreated and later ones through loadUrl. That
 * method shows a loading dialog and, on success, passes the URL to the base loadUrl. On error or
 * failure the fragment dismisses itself and shows the matching dialog.
 */
package com.fentero.patient.ui.webview

import android.content.Context
import android.os.Bundle
import android.view.View
import callback.ResultCallback
import com.fentero.core.data.local.auth.LegacyTokenResponse
import com.fentero.core.ui.dialog.hideLoading
import com.fentero.patient.ui.dialog.showErrorDialog
import com.fentero.patient.ui.dialog.showFailureDialog
import config.UrlConfig
import errors.ApiError
import injection.Injector
import repository.AuthRepository

/**
 * Web view which loads LTPA urls i.e. claims or find pharmacy
 */
class LtpaWebViewDialogFragment : WebViewDialogFragment() {

    lateinit var authRepository: AuthRepository
    /**
     * Makes the start URL load run once per instance; it is cleared on first use and when web view
     * state is restored, so a restored page is not replaced by the start URL.
     */
    var shouldLoad = true

    override fun onAttach(context: Context) {
        Injector
            .componentOf(this)
            ?.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (shouldLoad) {
            shouldLoad = false
            val url: String = startUrl()
            loadWithLtpaToken(url)
        }
    }

    override fun restoreWebViewState() {
        shouldLoad = false
        super.restoreWebViewState()
    }

    override fun loadUrl(url: String) {
        loadWithLtpaToken(url)
    }

    override fun cta(url: String) {
        // Intentionally does nothing
    }

    /**
     * Uses exact string matching, so a URL that differs in any character, such as an added query,
     * maps to null and the token is still requested with a null target.
     */
    private fun ltpaTarget(url: String): String? = url
        .let {
            when {
                it == UrlConfig.findPharmacyUrl -> "findpharmacy"

                it == UrlConfig.claimsUrl -> "claims"

                else -> null
            }
        }

    private fun fetchLtpaToken(target: String?, onTokenReceived: () -> Unit) = dialogManager()
            .showLoading()
            .also {
                authRepository.fetchLegacyToken(target, object : ResultCallback<LegacyTokenResponse>() {
                    override fun onError(error: ApiError) =
                        dialogManager()
                            .hideLoading()
                            .apply {
                                // Dismissing or showing dialogs after state is saved throws
                                // IllegalStateException, so a callback that arrives while the
                                // fragment is detached or saved only hides the loading dialog.
                                if (isAdded && !isStateSaved) {
                                    dismiss()
                                    dialogManager()
                                        .showErrorDialog()
                                }
                            }

                    override fun onFailure() =
                        dialogManager()
                            .hideLoading()
                            .apply {
                                if (isAdded && !isStateSaved) {
                                    dismiss()
                                    dialogManager()
                                        .showFailureDialog()
                                }
                            }

                    // The response value is not read here; success only triggers the pending load.
                    override fun onSuccess(result: LegacyTokenResponse) =
                        dialogManager()
                            .hideLoading()
                            .apply {
                                if (isAdded && !isStateSaved)
                                    onTokenReceived()
                            }
                })
            }

    private fun loadWithLtpaToken(url: String) {
        fetchLtpaToken(ltpaTarget(url)) {
            // Calls the base loadUrl directly, because the overridden loadUrl would request a
            // token again and loop.
            super.loadUrl(url)
        }
    }
}
