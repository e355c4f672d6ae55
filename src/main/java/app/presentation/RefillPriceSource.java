/*
 * Contract supplying RefillData together with a BigDecimal price.
 */
package app.presentation;

import com.fentero.patient.data.local.refill.RefillData;

import java.math.BigDecimal;

public interface RefillPriceSource {
    RefillData getRefillData();

    BigDecimal getPrice();
}
