/*
 * Same two accessors as RefillPriceSource, declared in reverse order.
 */
package app.presentation;

import com.fentero.patient.data.local.refill.RefillData;

import java.math.BigDecimal;

public interface RefillPriceSource2 {
    BigDecimal getPrice();

    RefillData getRefillData();
}
