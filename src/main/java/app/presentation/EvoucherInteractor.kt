package app.presentation

/**
 * Gives the e-voucher message that EvoucherPresenterBase shows.
 */
interface EvoucherInteractor {
    fun getEvoucherMessage(): String
}
