/*
 * Tests the two home gates as plain functions, without Robolectric. isDashboardEligible takes an
 * optional logged-in patient and a profile. PushEligibilityMapper takes an optional token and a
 * profile and is invoked inside runBlocking. A single profile builder varies only the red light
 * flag and the membership type.
 */
package com.fentero.patient.ui.home

import app.result.None
import app.result.Some
import com.fentero.core.data.local.prescription.PersonName
import com.fentero.core.data.local.profile.AutoRefillIndicator
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.local.profile.Profile
import com.fentero.core.data.local.profile.ProfileFeatureFlags
import com.fentero.core.data.local.profile.ProfileFeatureFlags.ZalnoTroDisplayType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate

/**
 * The home dashboard's gates: the dashboard and the push prompt.
 */
class DashboardEligibilityLambdaTest {

    @Test
    fun dashboardNeedsNoLoggedInPatientNoRedLightAndNotRetailOnly() {
        // Baseline: no patient, no red light and INTEGRATED membership passes. Each following line
        // changes one input and must fail.
        assertTrue(isDashboardEligible(None, profile()))
        assertFalse(isDashboardEligible(Some("patient"), profile()))
        assertFalse(isDashboardEligible(None, profile(redLight = true)))
        assertFalse(isDashboardEligible(None, profile(type = Profile.MembershipType.RETAIL_ONLY)))
    }

    @Test
    fun pushPromptNeedsNoTokenAndNotRetailOnly() = runBlocking {
        val mapper = PushEligibilityMapper()
        // A red light does not block the push prompt, unlike the dashboard gate.
        assertTrue(mapper(None, profile(redLight = true)))
        assertFalse(mapper(Some("token"), profile()))
        assertFalse(mapper(None, profile(type = Profile.MembershipType.RETAIL_ONLY)))
    }

    private fun profile(
        redLight: Boolean = false,
        type: Profile.MembershipType = Profile.MembershipType.INTEGRATED,
    ): Profile {
        // The same Member is passed both as a single value and as the only entry of the member
        // list given to Profile.
        val member = Member(PersonName("A", "B"), PersonName("A", "B"), "01", LocalDate.of(1980, 1, 1), true, true)
        // Every flag is false and the display type is the enum's first value, fixed so only the
        // two builder parameters differ between calls.
        val flags = ProfileFeatureFlags(false, false, false, ZalnoTroDisplayType.values().first(),
            false, false, false, false, false, false, false, false, false, false)
        return Profile("m", "g", "01", null, member, null, AutoRefillIndicator.ALLOWED, redLight, null,
            false, null, false, "c", null, false, false, type, listOf(member), flags, null, null,
            false, false, false, null, null, null, null)
    }
}
