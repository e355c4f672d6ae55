package com.fentero.patient.ui.melderel

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.remote.api.StandInMember
import com.fentero.core.data.local.cache.MeldeRelCacheData
import com.fentero.core.data.remote.zalnotro.ZalnoTroSearchResponse
import com.fentero.patient.AppHost
import com.fentero.patient.MyApplication
import com.fentero.patient.SignedIn
import com.fentero.patient.ui.ExpressScriptsActivity
import com.weltenia.medcopharmacy.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(
    application = MyApplication::class,
    shadows = [AppHost.ShadowProviderInstaller::class],
    instrumentedPackages = ["com.google.android.gms.security"],
)
class MeldeRelRequestTest {

    companion object {
        lateinit var member: StandInMember

        @JvmStatic
        @BeforeClass
        fun startStandIn() {
            AppHost.addHostKeyStore()
            member = StandInMember()
        }

        @JvmStatic
        @AfterClass
        fun stopStandIn() {
            member.stop()
            AppHost.removeHostKeyStore()
        }
    }

    /** The next step of the request over the earlier ones, which stay (as on the graph's back stack) and keep the request's cache. */
    private fun <T : Fragment> next(main: ExpressScriptsActivity, screen: T): T {
        AppHost.navHost(main).childFragmentManager.beginTransaction()
            .add(R.id.navHostFragment, screen).setPrimaryNavigationFragment(screen).commit()
        idle(1000)
        return screen
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) idle(50)
    }

    @Test
    fun aNewPrescriptionRequestForTheChosenDrugAndPrescriberReachesTheStandInsCart() {
        val main = AppHost.startMainActivity()
        SignedIn.member(member)

        // The drug the member found in the request's search bar.
        @Suppress("UNCHECKED_CAST")
        val found = member.awaitValue<Any?> { member.service.fetchRxDetails("atorva").setCallback(it) } as List<ZalnoTroSearchResponse>
        val drug = found.single().strengths.first { it.strength == "20 MG" }
        val request = AppHost.show(main, MeldeRelFragment().apply { arguments = Bundle().apply { putParcelable("zalnoTroDrug", drug) } })
        idle(1000)
        request.requireView().findViewById<View>(R.id.buttonStartPrescriptionRequest)!!.performClick()
        // The coverage check, then the member's recent prescribers, from the stand-in.
        val cache = request.fragmentScopedCacheManager.getCache<MeldeRelCacheData>(request, "REQUEST_AN_RX_DRUG_CACHE_KEY")
        until { cache.get().recentPrescriberList != null }

        // The prescriber: the first of the member's recent prescribers.
        val prescribers = next(main, MeldeRelRecentPrescribersFragment())
        val list = prescribers.requireView().findViewById<RecyclerView>(R.id.recyclerViewRecentPrescribersList)!!
        until { (list.adapter?.itemCount ?: 0) > 0 }
        idle(500)
        list.getChildAt(0).performClick()
        idle(500)

        val review = next(main, MeldeRelReviewYourRequestFragment())
        idle(1000)
        review.requireView().findViewById<View>(R.id.buttonAddToCart)!!.performClick()
        // Only the stand-in is watched here: what the screen does next is the graph's (the cart), not shown in this test.
        val end = System.currentTimeMillis() + 10_000
        while (member.standIn.state().cart().length() == 0 && System.currentTimeMillis() < end) Thread.sleep(20)

        val cart = member.standIn.state().cart()
        assertEquals(1, cart.length())
        val newRx = cart.getJSONObject(0).getJSONObject("newRx")
        assertEquals("00093-0058-01", newRx.getString("ndc"))
        assertEquals("01", newRx.getString("personNumber"))
        assertEquals("1300000001", newRx.getString("prescriberNpi"))
    }
}
