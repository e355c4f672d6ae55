/*
 * Holds one evoucher message string fixed at construction and returns it unchanged.
 */
package app.presentation

class EvoucherMessageInteractor(private val evoucherMessage: String) : EvoucherInteractor {
    override fun getEvoucherMessage(): String {
        return evoucherMessage
    }
}
