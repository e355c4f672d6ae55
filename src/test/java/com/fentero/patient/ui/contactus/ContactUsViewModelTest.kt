/*
 * Tests ContactUsViewModel's phone number. A ten-digit service number from the profile is shown in
 * the (800) 555-1234 form, and Call Us emits a dial event carrying that formatted text. Analytics
 * record the screen open and then the click. With no profile the number is an empty string.
 */
package com.fentero.patient.ui.contactus

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settingstest.FakeProfileRepository
import settingstest.collected
import settingstest.idleMain
import settingstest.RecordedAnalytics
import settingstest.testProfile

@RunWith(RobolectricTestRunner::class)
class ContactUsViewModelTest {

    @Test
    fun showsTheProfilesServiceNumberFormattedAndCallUsDialsIt() {
        val analytics = RecordedAnalytics()
        val viewModel = ContactUsViewModel(analytics.tracker, FakeProfileRepository(testProfile(servicePhone = "8005551234")))
        val state = viewModel.state.collected()

        assertEquals("(800) 555-1234", state.value.phoneNumber)

        viewModel.handleIntent(ContactUsEvent.CallUsButtonClick.INSTANCE)
        idleMain()

        assertEquals(ContactUsViewEvent.DialPhone("(800) 555-1234"), state.value.consumableEvent.getAndConsume())
        // The list is compared in order, so the open call must be recorded before the click call.
        assertEquals(listOf("openContactUs", "trackCallUsButtonClick"), analytics.calls)
    }

    @Test
    fun noProfileLeavesTheNumberEmptyForTheScreensDefault() {
        val viewModel = ContactUsViewModel(RecordedAnalytics().tracker, FakeProfileRepository(null))

        assertEquals("", viewModel.state.collected().value.phoneNumber)
    }
}
