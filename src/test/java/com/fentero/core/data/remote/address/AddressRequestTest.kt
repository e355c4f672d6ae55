/*
 * Tests AddressRequest.from, which turns a local Address into a request carrying either a military
 * block or a standard block. In both cases tested, the other block is null. Phone fields are
 * filled with defaults. The temporary start and end dates are passed only when the address type is
 * TEMPORARY.
 */
package com.fentero.core.data.remote.address

import com.fentero.core.data.local.order.Address
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.LocalDate

class AddressRequestTest {

    @Test
    fun militaryAddressIsSentAsTheParsedMilitaryBlockOnly() {
        // mpoDesignation holds both the post office type and the state type in one string. The
        // request carries them as two separate enum values. The box text and designation number
        // pass through unchanged.
        val request = AddressRequest.from(
            Address(
                isMilitaryAddress = true,
                mpoDesignation = "FPO AE",
                pscOrUnitAndBoxNumber = "PSC 1234 Box 5",
                mpoDesignationNumber = "09499"
            )
        )

        assertNull(request.standard)
        assertEquals(
            MilitaryAddressResponse(
                MilitaryAddressResponse.MilitaryPostOfficeType.FPO,
                MilitaryAddressResponse.MilitaryStateType.AE,
                "PSC 1234 Box 5",
                "09499"
            ),
            request.military
        )
    }

    @Test
    fun standardAddressDefaultsPhoneAndDropsDatesUnlessTemporary() {
        val shipping = AddressRequest.from(Address(addressLine1 = "1 Main St", city = "Austin", state = "TX", zip = "73301"))

        assertNull(shipping.military)
        assertEquals("1 Main St", shipping.standard!!.addressLine1)
        // An Address with no phone is sent with an empty phone number and PhoneType.OTHER, not
        // null.
        assertEquals("", shipping.phoneNumber)
        assertEquals(Address.PhoneType.OTHER, shipping.phoneType)
        // With the default address type, both temporary dates are sent as null.
        assertNull(shipping.tempAddressStartDate)
        assertNull(shipping.tempAddressEndDate)

        val start = LocalDate.of(2026, 3, 1)
        // Only the address type and the two dates are set here. Every other field keeps Address's
        // default.
        val temporary = AddressRequest.from(
            Address(addressType = Address.AddressType.TEMPORARY, temporaryAddressStartDate = start,
                temporaryAddressEndDate = start.plusDays(30))
        )
        assertEquals(start, temporary.tempAddressStartDate)
        assertEquals(start.plusDays(30), temporary.tempAddressEndDate)
    }
}
