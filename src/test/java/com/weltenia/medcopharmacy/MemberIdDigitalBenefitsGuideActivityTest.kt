/*
 * Robolectric tests for the digital benefits guide screen: each test builds the activity through
 * the full setup lifecycle from a given intent, then reads its views. One test fills every extra
 * and checks each text field and which optional sections are visible or gone. The other starts
 * with an empty intent and checks that clicking the side indicators moves the view flipper between
 * its first two children. Beyond the application class set by @Config, the two tests share no
 * state.
 */
package com.weltenia.medcopharmacy

import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import org.robolectric.RuntimeEnvironment
import com.weltenia.medcopharmacy.utils.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class MemberIdDigitalBenefitsGuideActivityTest {

    /**
     * setup() drives create, start and resume, so the views are inflated and filled from the
     * intent before get() returns the activity.
     */
    private fun start(intent: Intent) =
        Robolectric.buildActivity(MemberIdDigitalBenefitsGuideActivity::class.java, intent).setup().get()

    /**
     * The !! makes a missing view id fail with a NullPointerException instead of comparing text
     * against null.
     */
    private fun MemberIdDigitalBenefitsGuideActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun showsTheCardFromTheIntentAndOnlyTheSectionsThatHaveNumbers() {
        // The extra keys must match the strings the activity reads exactly; a mismatched key
        // leaves that field unfilled, so its assertion below fails.
        val intent = Intent(RuntimeEnvironment.getApplication(), MemberIdDigitalBenefitsGuideActivity::class.java)
            .putExtra("rxBin", "610014").putExtra("rxGroup", "GRP1").putExtra("memberId", "M123")
            .putExtra("patientName", "Pat Doe").putExtra("issuerName", "Network").putExtra("rxPcn", "PCN9")
            .putExtra("memberServicesNumber", "800-555-0100").putExtra("tddNumber", "711")
            .putExtra("ESIWebsite", "member-portal.example")
        val activity = start(intent)

        assertEquals("610014", activity.text(R.id.rxbin_digitalBenefitsGuide))
        assertEquals("GRP1", activity.text(R.id.rxgrp_digitalBenefitsGuide))
        assertEquals("M123", activity.text(R.id.idno_digitalBenefitsGuide))
        assertEquals("Pat Doe", activity.text(R.id.name_digitalBenefitsGuide))
        assertEquals("PCN9", activity.text(R.id.pcn_digitalBenefitsGuide))
        // The PCN label is expected visible because a PCN value was passed.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.label_pcn_digitalBenefitsGuide)!!.visibility)
        // No logo: the network name is shown instead.
        assertEquals("Network", activity.text(R.id.issuer_name_digitalBenefitsGuide))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.issuer_name_digitalBenefitsGuide)!!.visibility)
        assertEquals("800-555-0100", activity.text(R.id.member_service_phone_digitalBenefitsGuide))
        assertEquals("member-portal.example", activity.text(R.id.esi_website_digitalBenefitsGuide))
        // A TDD number was supplied, so its container is expected visible; no extras for the
        // pharmacist-only or specialty sections were passed, and those containers are expected
        // GONE.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tdd_information_container)!!.visibility)
        assertEquals("711", activity.text(R.id.tdd_phone_digitalBenefitsGuide))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.pharmacist_use_only_information_container)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.valvarex_specialty_information_container)!!.visibility)
        // The issuer label is expected GONE even though the issuer name next to it is shown.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.label_issuer_digitalBenefitsGuide)!!.visibility)
    }

    @Test
    fun tappingAnIndicatorFlipsTheCard() {
        // No extras are needed here, because flipping depends only on the indicators and the
        // flipper.
        val activity = start(Intent(RuntimeEnvironment.getApplication(), MemberIdDigitalBenefitsGuideActivity::class.java))
        val flipper = activity.findViewById<ViewFlipper>(R.id.side_flipper_digitalBenefitsGuide)!!
        // Traced: the flipper starts on child 0, the front indicator moves it to 1, and the back
        // indicator returns it to 0.
        assertEquals(0, flipper.displayedChild)
        activity.findViewById<View>(R.id.front_side_indicator_digitalBenefitsGuide)!!.performClick()
        assertEquals(1, flipper.displayedChild)
        activity.findViewById<View>(R.id.back_side_indicator_digitalBenefitsGuide)!!.performClick()
        assertEquals(0, flipper.displayedChild)
    }
}
