/*
 * Runs RemoteAddressRepository against the StandInMember backend and reads results through
 * member.awaitValue, which supplies the callback each repository call takes. The tests load,
 * replace and save addresses for person number 01, then reload the list to check that the backend
 * kept the change.
 */
package app.address.data

import app.remote.api.StandInMember
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.refill.AddressList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteAddressRepositoryTest {

    private val member = StandInMember()
    /**
     * Talks to the same service that stop shuts down after each test.
     */
    private val repository = RemoteAddressRepository(member.service)

    @After
    fun stop() = member.stop()

    private fun addresses(): AddressList =
        member.awaitValue<Any?> { repository.removeAddress("01", it) } as AddressList

    @Test
    fun `the member's addresses load from the backend, each tagged with the person number`() {
        val list = addresses()

        // single() also requires the backend to start with exactly one address.
        assertEquals("Springfield", list.addresses!!.single().city)
        // Person number 01 must be set on each loaded address.
        assertEquals("01", list.addresses!!.single().personNumber)
    }

    @Test
    fun `a replaced address reads back changed`() {
        // copy keeps every other field of the loaded address and changes only city and zip.
        val address = addresses().addresses!!.single().copy(city = "Joplin", zip = "64801")

        // The callback value must be an Address, and it must carry the new city and the person
        // number.
        val saved = member.awaitValue<Any?> { repository.replaceAddress("01", address, it) } as Address

        assertEquals("Joplin", saved.city)
        assertEquals("01", saved.personNumber)
        // Reloading shows that the change reached the backend, not just the returned copy.
        assertEquals("Joplin", addresses().addresses!!.single().city)
    }

    @Test
    fun `a military address reads back from the backend's shape in the form its next request is built from`() {
        // TEMPORARY type and the military fields are set so the save goes through the military
        // form.
        val military = Address(mpoDesignation = "APO AE", pscOrUnitAndBoxNumber = "Unit 2050 Box 4190", mpoDesignationNumber = "09096",
            addressType = Address.AddressType.TEMPORARY, isMilitaryAddress = true)
        member.awaitValue<Any?> { repository.saveAddress("01", military, it) }

        // single with the isMilitaryAddress filter requires exactly one military entry in the
        // reloaded list, with its designation unchanged.
        assertEquals("APO AE", addresses().addresses!!.single { it.isMilitaryAddress }.mpoDesignation)
    }
}
