/*
 * Robolectric tests for the pharmacy map screen and its marker builder. start packs the retail
 * list, an optional mail pharmacy, cannotPrice and preferredPPOInd into an intent like the one
 * MobileWebActivity sends. The tests then check the visibility of the banner, legend and info
 * button, and the result returned when the screen closes. The marker test runs
 * PharmacyMarkerBuilder outside any activity to check the title, snippet and position.
 */
package com.weltenia.medcopharmacy

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.weltenia.medcopharmacy.marker.PharmacyMarkerBuilder
import com.weltenia.medcopharmacy.model.Pharmacy
import com.weltenia.medcopharmacy.utils.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PharmacyMapActivityTest {

    // Arguments in the order MobileWebActivity passes them: name, medDInd, pharmacyType, preferredIndicator,
    // smart90IconInd, smart90Ind, isVSM90Pharmacy, ncpdp, venType, price, daysSupply, notCoveredError,
    // rejectError, isDCVMember, dcvIconInd, dcvMessageInd.
    private fun pharmacy(name: String, ncpdp: String?, venType: String?, preferred: Boolean = false, price: String = "") =
        Pharmacy(40.0, -75.0, name, true, "R", preferred, "Y", "msg", false, ncpdp, venType, price, "30",
            false, false, false, false, false)

    private fun start(pharmacies: ArrayList<Pharmacy>, mail: Pharmacy?, ppo: String?): PharmacyMapActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PharmacyMapActivity::class.java)
            .putParcelableArrayListExtra("retailPharmaciesList", pharmacies)
            .putExtra("cannotPrice", false)
            .putExtra("preferredPPOInd", ppo)
        // The extra is left out entirely, rather than put as null, when there is no mail pharmacy.
        if (mail != null) intent.putExtra("mailPharmacy", mail)
        return Robolectric.buildActivity(PharmacyMapActivity::class.java, intent).setup().get()
    }

    @Test
    fun startsWithThePharmaciesAndShowsTheMailPharmacyBanner() {
        // The mail pharmacy has no NCPDP or venType; only its name and price feed the banner.
        val activity = start(arrayListOf(pharmacy("Main St", "111", "3")), pharmacy("Mail Rx", null, null, price = "12.50"), "Y")

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.mail_pharmacy_banner)!!.visibility)
        assertEquals("Mail Rx", activity.findViewById<TextView>(R.id.mail_pharmacy_name)!!.text.toString())
        // Traced: price "12.50" and days supply "30" give "$12.50/30 days".
        assertEquals("$12.50/30 days", activity.findViewById<TextView>(R.id.mail_pharmacy_price)!!.text.toString())
        // Status indicator "3" enables level 1, and with PPO "Y" the legend names it.
        assertEquals(activity.getString(R.string.level_1_pharmacy), activity.findViewById<TextView>(R.id.price_legend)!!.text.toString())
        // The info button is expected visible here; the next test expects it INVISIBLE without PPO
        // and level.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.loc_infoButton)!!.visibility)

        // The mail banner answers with the "mail" NCPDP.
        activity.findViewById<View>(R.id.mail_pharmacy_banner)!!.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("mail", shadowOf(activity).resultIntent.getStringExtra("theNCPDP"))
    }

    @Test
    fun withoutPpoOrLevelTheInfoButtonIsHiddenAndTheListButtonReturnsPlainly() {
        // Built by hand so it can also set medDInd false and smart90IconInd "N", with venType "1"
        // and PPO "N" for the no-level case.
        val closed = Pharmacy(40.0, -75.0, "Main St", false, "R", false, "N", "msg", false, "111", "1", "", "30",
            false, false, false, false, false)
        val activity = start(arrayListOf(closed), null, "N")

        assertEquals(View.GONE, activity.findViewById<View>(R.id.mail_pharmacy_banner)!!.visibility)
        // INVISIBLE rather than GONE, so the button keeps its place in the layout.
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.loc_infoButton)!!.visibility)
        activity.findViewById<View>(R.id.map_listButton)!!.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The list button is expected to finish with RESULT_OK and an intent without extras,
        // unlike the mail banner, which returns an NCPDP.
        assertEquals(null, shadowOf(activity).resultIntent.extras)
    }

    @Test
    fun eachPharmacyIsMarkedWithItsNameAndItsLabelFollowedByItsIndex() {
        val context = RuntimeEnvironment.getApplication() as MyApplication
        // The builder is configured before build(); the snippet is the label text followed by the
        // index.
        val marker = PharmacyMarkerBuilder(context, pharmacy("Main St", "111", "3", preferred = true))
            .setIndex(4).setPreferredPpoIndicator("Y").build()
        assertEquals("Main St", marker.title)
        // A preferred pharmacy with PPO "Y" gets the preferred_pharmacy label, followed by index
        // 4.
        assertEquals(context.getString(R.string.preferred_pharmacy) + "4", marker.snippet)
        assertEquals(40.0, marker.position.latitude, 0.0)

        // Not preferred and with no PPO indicator set, it gets an empty label, so the snippet is
        // just the index "0".
        val plain = PharmacyMarkerBuilder(context, pharmacy("Oak Ave", "222", "3")).setIndex(0).build()
        assertEquals("0", plain.snippet)
    }
}
