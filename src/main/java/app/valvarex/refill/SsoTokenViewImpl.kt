/*
 * Carries out the SSO token presenter's view calls with the dialog manager, a custom tab and an
 * app launch intent.
 */
package app.valvarex.refill

import android.content.Context
import android.content.Intent
import app.common.ValvarexPackageChecker
import app.ui.util.openCustomTab
import com.fentero.patient.ui.dialog.DialogManager
import config.AppConfig

class SsoTokenViewImpl(
    private val context: Context,
    private val dialogManager: DialogManager,
    private val packageManagerUtils: ValvarexPackageChecker
) : SsoTokenPresenter.SsoTokenView {

    override fun showLoading() {
        dialogManager.showLoadingDialog()
    }

    override fun hideLoading() {
        dialogManager.dismissLoadingDialog()
    }

    override fun showRetryDialog() {
        dialogManager.showRetryDialog()
    }

    override fun showGenericError() {
        dialogManager.showGenericErrorDialog()
    }

    override fun openSsoWebView(ssoToken: String) {
        // The token is appended directly to the configured SSO base URL to form the address that
        // is opened.
        context.openCustomTab(AppConfig.current.ssoBaseUrl + ssoToken)
    }

    override fun launchPackageIntent() {
        // Nothing happens when no launch intent is available; NEW_TASK lets the start work from a
        // Context that is not an Activity.
        packageManagerUtils.launchIntent?.let {
            context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
