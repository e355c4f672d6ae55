package com.fentero.core.data.local.order

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AddressTest {

    @Test
    fun standardAddressNeedsLineCityStateAndZipButNotLine2() {
        val address = Address(addressLine1 = "1 Main St", city = "Springfield", state = "IL", zip = "62701")
        assertTrue(address.isPopulated)
        // A zip of only a space counts as missing, so the check is for blank, not just empty,
        // fields.
        assertFalse(address.copy(zip = " ").isPopulated)
        assertFalse(address.copy(city = "").isPopulated)
    }

    @Test
    fun militaryAddressNeedsAllThreeMilitaryFields() {
        val address = Address(
            mpoDesignation = "APO AE",
            pscOrUnitAndBoxNumber = "Unit 2050",
            mpoDesignationNumber = "09013",
            isMilitaryAddress = true
        )
        assertTrue(address.isPopulated)
        assertFalse(address.copy(mpoDesignationNumber = "").isPopulated)
    }
}
