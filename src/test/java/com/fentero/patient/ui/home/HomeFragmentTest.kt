package com.fentero.patient.ui.home

import android.os.Looper
import app.remote.api.StandInMember
import com.fentero.patient.AppHost
import com.fentero.patient.MyApplication
import com.fentero.patient.SignedIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
    shadows = [AppHost.ShadowProviderInstaller::class, AppHost.ShadowHostApplication::class],
    instrumentedPackages = ["com.google.android.gms.security"],
)
class HomeFragmentTest {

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

    @Test
    fun theDashboardShowsTheSignedInMembersNameCarouselAndTiles() {
        val main = AppHost.startMainActivity()
        SignedIn.member(member)

        val home = AppHost.show(main, HomeFragment())
        // The dashboard's loads (profile, orders, prescriptions, balance) come back from the stand-in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        // A snapshot of the state at this moment: if the loads have not landed within the idled
        // time, the fields still hold their initial values and the assertions fail.
        val state = home.viewModel.uiState.value
        assertEquals("Dana", state.userFirstName)
        // assertEquals on lists compares order, so the carousel must come back in exactly this
        // order.
        assertEquals(listOf("newFeature", "goPaperless", "getNotifications"), state.carouselData.map { it.id })
        val tiles = state.dashboardTiles.map { it.id }
        // containsAll ignores order and extra tiles; the list itself is the failure message, so a
        // failure shows which tiles did come.
        assertTrue(tiles.toString(), tiles.containsAll(listOf("PRESCRIPTIONS_TILE_ID", "AUTOMATIC_REFILL_TILE_ID")))
        // The member owes a balance, not past due: the pay-a-bill tile shows from the start.
        assertTrue(tiles.toString(), tiles.contains("PAY_A_BILL_TILE_ID"))
    }
}
