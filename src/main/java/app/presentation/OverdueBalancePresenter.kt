/*
 * Base for overdue balance presenters on an OverdueBalanceOptionalView; the interactor supplies
 * refill data and price and must be set before use.
 */
package app.presentation

import app.core.mvp.StateHolder
import com.fentero.patient.ui.dialog.OverdueBalanceOptionalView

abstract class OverdueBalancePresenter: StateHolder<OverdueBalanceOptionalView>() {

    lateinit var interactor: RefillPriceSource2

    abstract fun onRenewalConsent()
    abstract fun onDecline()
    abstract fun onFullConsent()
}
