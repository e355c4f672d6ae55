/*
 * Lists two pharmacy kinds, DELIVERY and RETAIL, with no further state.
 */
package com.fentero.core.data.local.prescription

enum class PharmacyTypeFilter {

    DELIVERY,
    RETAIL,
}
