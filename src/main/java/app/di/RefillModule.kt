/*
 * Wires the Valvarex refill flow. First comes a view and presenter that handle SSO tokens, then a
 * RefillDispatcher that combines a navigator-backed view with that presenter. For that reason
 * createValvarexRefillHandler must run before createRefillCoordinator.
 */
package app.di

import android.content.Context
import com.fentero.patient.ui.dialog.DialogManager
import app.common.ValvarexPackageChecker
import app.navigation4.Navigator2
import app.prescriptions.PrescriptionRepository
import app.valvarex.refill.NavigatorRefillView
import app.valvarex.refill.RefillDispatcher
import app.valvarex.refill.SsoTokenPresenter
import app.valvarex.refill.SsoTokenViewImpl

class RefillModule {

    fun createValvarexRefillHandler(
        context: Context,
        dialogManager: DialogManager,
        valvarexSsoTokenRepository: PrescriptionRepository,
        packageManagerUtils: ValvarexPackageChecker
    ): SsoTokenPresenter {
        // The same ValvarexPackageChecker goes into both the view and the presenter.
        val view = SsoTokenViewImpl(context, dialogManager, packageManagerUtils)
        return SsoTokenPresenter(view, valvarexSsoTokenRepository, packageManagerUtils)
    }

    fun createRefillCoordinator(
        navigator: Navigator2,
        valvarexRefillHandler: SsoTokenPresenter
    ): RefillDispatcher {
        // The refill view is built fresh from the navigator on every call.
        val refillView = NavigatorRefillView(navigator)
        return RefillDispatcher(refillView, valvarexRefillHandler)
    }
}
