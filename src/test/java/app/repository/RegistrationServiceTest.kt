package app.repository

import app.analytics.FeatureFlags
import app.remote.api.StandInMember
import com.fentero.core.data.local.account.CreateAccountResponse
import com.fentero.core.data.remote.registration.RegistrationValidateEmailAddressResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class RegistrationServiceTest {

    private val member = StandInMember()
    private val flags = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeatureFlags::class.java)) { _, _, _ -> false }
        as FeatureFlags
    private val service = RegistrationService(member.service, member.session, flags)

    @After
    fun stop() = member.stop()

    @Test
    fun createdAccountTakesItsEmailWhichIsThenNoLongerAvailable() {
        val email = "new.member@example.test"
        val before = member.awaitValue<Any?> { service.checkEmailAvailability(email, it) } as RegistrationValidateEmailAddressResponse
        assertTrue(before.isValid)

        val created = member.awaitValue<Any?> { service.createAccount(email, "New-pass-2026!", it) } as CreateAccountResponse
        assertEquals(member.standIn.state().profile().getString("loggedInPersonResourceId"), created.analyticsInfo.profileId)

        val after = member.awaitValue<Any?> { service.checkEmailAvailability(email, it) } as RegistrationValidateEmailAddressResponse
        assertFalse(after.isValid)
    }
}
