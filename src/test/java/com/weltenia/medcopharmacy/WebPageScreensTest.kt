/*
 * Robolectric tests that follow a page command through to the screen it opens. A displayIdCard
 * command goes through dispatchCommand, and the intent it starts is then used to build
 * MemberIdActivity, so both the mapping from JSON keys to extras and the card's display of them
 * are checked. The location test seeds the shadow LocationManager with a last known GPS fix before
 * FindLocationActivity starts, and that activity is expected to finish at once with the fix as its
 * result.
 */
package com.weltenia.medcopharmacy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import com.weltenia.medcopharmacy.utils.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The screens the web page's commands open: the member ID card and the location finder. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class WebPageScreensTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Builds a new web host with no extras on each call.
     */
    private fun web() = Robolectric.buildActivity(MobileWebActivity::class.java,
        Intent(app, MobileWebActivity::class.java)).setup().get()

    @Test
    fun displayIdCardOpensTheCardWithThePagesValues() {
        val page = web()
        page.dispatchCommand("""{"command":"displayIdCard","callback":5,"params":[{"rxGroup":"GRP1","rxBin":"610014",
            "memberId":"M123","patientName":"Pat Doe","memberServicePhone":"800-555-0100","homeDeliveryMessage":"Mail it","pcn":"PCN9"}]}""")
        val started = shadowOf(page).nextStartedActivityForResult
        // The ID card is started for a result with request code 600.
        assertEquals(600, started.requestCode)

        // The intent the web screen built is passed on unchanged, so the card reads exactly the
        // extras the command produced.
        val card = Robolectric.buildActivity(MemberIdActivity::class.java, started.intent).setup().get()
        // The !! fails the test when a view id is missing.
        fun text(id: Int) = card.findViewById<TextView>(id)!!.text.toString()
        assertEquals("GRP1", text(R.id.rxgrp_memberId))
        assertEquals("610014", text(R.id.rxbin_memberId))
        assertEquals("PCN9", text(R.id.pcn_memberId))
        assertEquals("M123", text(R.id.idno_memberId))
        assertEquals("Pat Doe", text(R.id.name_memberId))
        assertEquals("Mail it", text(R.id.home_delivery_message_memberId))
    }

    @Test
    fun findLocationReturnsTheLastFix() {
        // The fix is seeded before the activity starts, because the finder is expected to finish
        // during setup.
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 37.2; longitude = -93.3 }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)

        val finder = Robolectric.buildActivity(FindLocationActivity::class.java).setup().get()
        assertTrue(finder.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(finder).resultCode)
        val data = shadowOf(finder).resultIntent
        assertEquals(37.2, data.getDoubleExtra("currentLatitude", 0.0), 0.0)
        assertEquals(-93.3, data.getDoubleExtra("currentLongitude", 0.0), 0.0)
        // The host's geocoder finds no address: the page gets an empty zip code.
        assertEquals("", data.getStringExtra("CurrentZipCode"))
    }
}
