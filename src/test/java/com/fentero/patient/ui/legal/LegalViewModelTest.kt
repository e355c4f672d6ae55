/*
 * Checks that LegalViewModel turns each legal-link click into its dialog event and an analytics
 * call. The test collects the state, then dispatches the three click events one at a time. After
 * each one it idles the main looper so the new state lands, and it takes the event before the next
 * dispatch. Last, it compares the full analytics record.
 */
package com.fentero.patient.ui.legal

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settingstest.RecordedAnalytics
import settingstest.collected
import settingstest.idleMain

@RunWith(RobolectricTestRunner::class)
class LegalViewModelTest {

    @Test
    fun eachLinkIsTrackedAndOpensItsDialog() {
        val analytics = RecordedAnalytics()
        val viewModel = LegalViewModel(analytics.tracker)
        val state = viewModel.getState().collected()

        viewModel.dispatch(LegalLinkEvent.NonDiscriminationNoticeClick.INSTANCE)
        idleMain()
        assertEquals(LegalDialogEvent.OpenNonDiscriminationDialog.INSTANCE, state.value.consumableEvent.getAndConsume())
        viewModel.dispatch(LegalLinkEvent.PrivacyPolicyClick.INSTANCE)
        idleMain()
        assertEquals(LegalDialogEvent.OpenPrivacyPolicyDialog.INSTANCE, state.value.consumableEvent.getAndConsume())
        viewModel.dispatch(LegalLinkEvent.TermsOfUseClick.INSTANCE)
        idleMain()
        assertEquals(LegalDialogEvent.OpenTermsOfUseDialog.INSTANCE, state.value.consumableEvent.getAndConsume())

        // Compared in order. The first entry is recorded before any click is dispatched, so it
        // comes from creating the view model or collecting its state.
        assertEquals(
            listOf("openLegalNotices", "trackNonDiscriminationClick", "trackPrivacyPolicyLegal", "trackTermsOfUseLinkClick"),
            analytics.calls
        )
    }
}
