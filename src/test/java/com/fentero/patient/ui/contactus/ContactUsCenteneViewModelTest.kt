/*
 * Tests ContactUsCenteneViewModel with a fake profile repository. collected() exposes its state
 * flow as a readable value, and idleMain() runs the main looper so an intent is processed before
 * the state is read. The first test checks that ID card navigation is enabled only when the
 * profile's temp ID card flag is true, and stays off with no profile. The others check that each
 * intent surfaces as a consumable event.
 */
package com.fentero.patient.ui.contactus

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settingstest.FakeProfileRepository
import settingstest.collected
import settingstest.idleMain
import settingstest.testProfile

@RunWith(RobolectricTestRunner::class)
class ContactUsCenteneViewModelTest {

    @Test
    fun memberIdCardLinksFollowTheTempIdCardFlag() {
        assertTrue(ContactUsCenteneViewModel(FakeProfileRepository(testProfile(tempIdCard = true))).state.collected().value.memberIdCardNavigationEnabled)
        assertFalse(ContactUsCenteneViewModel(FakeProfileRepository(testProfile(tempIdCard = false))).state.collected().value.memberIdCardNavigationEnabled)
        assertFalse(ContactUsCenteneViewModel(FakeProfileRepository(null)).state.collected().value.memberIdCardNavigationEnabled)
    }

    @Test
    fun dialAndBackIntentsBecomeOneOffEvents() {
        val viewModel = ContactUsCenteneViewModel(FakeProfileRepository(testProfile()))
        val state = viewModel.state.collected()

        viewModel.onIntent(ContactUsCenteneIntent.DialPhone("1-800-555-0100"))
        idleMain()
        val dial = state.value.consumableEvent
        assertEquals(ContactUsCenteneEvent.DialPhone("1-800-555-0100"), dial.getAndConsume())
        // A second read returns null, showing the event is handed out once and not replayed.
        assertEquals(null, dial.getAndConsume())

        viewModel.onIntent(ContactUsCenteneIntent.Back)
        idleMain()
        assertEquals(ContactUsCenteneEvent.NavigateBack, state.value.consumableEvent.getAndConsume())
    }

    @Test
    fun memberIdCardLinkBecomesNavigationEvent() {
        val viewModel = ContactUsCenteneViewModel(FakeProfileRepository(testProfile(tempIdCard = true)))
        val state = viewModel.state.collected()

        viewModel.onIntent(ContactUsCenteneIntent.OpenMemberIdCard)
        idleMain()
        assertEquals(ContactUsCenteneEvent.NavigateToMemberIdCard, state.value.consumableEvent.getAndConsume())
    }
}
