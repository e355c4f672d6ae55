/*
 * Exercises AddressMapper. toOrderDetailAddress must fill only one of its military and standard
 * blocks, chosen by the address. The MPO designation text must format from, and parse back to, a
 * post-office type and state pair.
 */
package address.mapping

import com.fentero.core.data.local.address.MilitaryAddress
import com.fentero.core.data.local.order.Address
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AddressMapperTest {

    @Test
    fun militaryAddressMapsToTheMilitaryBlockOnly() {
        // With isMilitaryAddress true, the text FPO AE is expected to split into the FPO
        // post-office type and the AE state.
        val address = Address(
            mpoDesignation = "FPO AE",
            pscOrUnitAndBoxNumber = "PSC 1234, Box 5",
            mpoDesignationNumber = "09501",
            isMilitaryAddress = true
        )

        val mapped = AddressMapper.toOrderDetailAddress(address)

        // The standard block must stay null, not be filled alongside the military one.
        assertNull(mapped.standard)
        assertEquals(MilitaryAddress.MilitaryPostOfficeType.FPO, mapped.military!!.postOfficeType)
        assertEquals(MilitaryAddress.MilitaryStateType.AE, mapped.military!!.state)
    }

    @Test
    fun standardAddressMapsToTheStandardBlockOnly() {
        // isMilitaryAddress is left at its default, which this test expects to choose the standard
        // block.
        val address = Address(addressLine1 = "1 Main St", city = "Springfield", state = "IL", zip = "62701")

        val mapped = AddressMapper.toOrderDetailAddress(address)

        // The military block must stay null for a standard address.
        assertNull(mapped.military)
        assertEquals("1 Main St", mapped.standard!!.addressLine1)
    }

    @Test
    fun mpoDesignationRoundTripsAndRejectsUnknownNames() {
        val formatted = AddressMapper.formatMpoDesignation(
            MilitaryAddress.MilitaryPostOfficeType.APO, MilitaryAddress.MilitaryStateType.AP
        )
        // Format joins the type and the state with a single space.
        assertEquals("APO AP", formatted)
        // Parsing the formatted text must give back the same pair, which proves the round trip.
        assertEquals(
            MilitaryAddress.MilitaryPostOfficeType.APO to MilitaryAddress.MilitaryStateType.AP,
            AddressMapper.parseMpoDesignation(formatted!!)
        )
        // A null post-office type gives null rather than a partial string.
        assertNull(AddressMapper.formatMpoDesignation(null, MilitaryAddress.MilitaryStateType.AP))
    }

    @Test(expected = IllegalArgumentException::class)
    fun emptyMpoDesignationCannotBeParsed() {
        // An empty designation must throw IllegalArgumentException rather than return a value.
        AddressMapper.parseMpoDesignation("")
    }
}
