/*
 * Holder satisfying RefillPriceSource; getPrice returns the overdue balance and getRefillData the
 * refill data given at construction.
 */
package app.presentation

import com.fentero.patient.data.local.refill.RefillData
import java.math.BigDecimal

class OverdueBalanceDataImpl(
    private val refillData: RefillData,
    private val overdueBalance : BigDecimal
) : RefillPriceSource {

    override fun getRefillData(): RefillData {
        return refillData
    }

    override fun getPrice(): BigDecimal {
        return overdueBalance
    }
}
