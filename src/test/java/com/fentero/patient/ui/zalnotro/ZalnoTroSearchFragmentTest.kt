package com.fentero.patient.ui.zalnotro

import android.os.Looper
import android.widget.EditText
import app.remote.api.StandInMember
import com.fentero.core.data.local.cache.ZalnoTroCacheData
import com.fentero.core.data.remote.zalnotro.ZalnoTroSearchResponse
import com.fentero.patient.AppHost
import com.fentero.patient.MyApplication
import com.fentero.patient.SignedIn
import com.weltenia.medcopharmacy.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.math.BigDecimal
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(
    application = MyApplication::class,
    shadows = [AppHost.ShadowProviderInstaller::class],
    instrumentedPackages = ["com.google.android.gms.security"],
)
class ZalnoTroSearchFragmentTest {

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
    fun getPriceQuotesTheChosenDrugAtTheStandInsPharmacies() {
        val main = AppHost.startMainActivity()
        SignedIn.member(member)
        val search = AppHost.show(main, ZalnoTroSearchFragment())

        // The drug the member picks from the search bar's results, then the ZIP code typed and "get price".
        @Suppress("UNCHECKED_CAST")
        val found = member.awaitValue<Any?> { search.zalnoTroRepository.searchDrugs("atorva", it) } as List<ZalnoTroSearchResponse>
        search.onDrugSelected(found.single().strengths.first { it.strength == "20 MG" })
        search.requireView().findViewById<EditText>(R.id.editZip)!!.setText("65801")
        search.requireView().findViewById<android.view.View>(R.id.buttonGetPrice)!!.performClick()

        val cache = search.fragmentScopedCacheManager.getCache<ZalnoTroCacheData>(search, "PRICE_A_MED_DRUG_CACHE_KEY")
        val end = System.currentTimeMillis() + 10_000
        while (cache.get().priceQuotes == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }

        val quote = cache.get().priceQuotes!!.priceQuote
        // Home delivery: 30 tablets at 0.42 at the mail pharmacy's 0.85 rate, the member's 20% share.
        assertEquals(BigDecimal("2.14"), quote.mailPricing!!.thirtyDays!!.pricingDetails!!.dollarAmount)
        assertEquals(BigDecimal("6.43"), quote.mailPricing!!.ninetyDays!!.pricingDetails!!.dollarAmount)
        assertTrue(quote.retailPricings.map { it.pharmacyName }.toString(), quote.retailPricings.any { it.pharmacyName == "Maple Street Pharmacy" })

        // The results screen, which the graph opens over the search (which keeps the cache), shows the drug and ZIP
        // code and a row per quote (the quote rows are Compose content: their coverage icons must load).
        val results = ZalnoTroPricingDetailsFragment()
        AppHost.navHost(main).childFragmentManager.beginTransaction().add(R.id.navHostFragment, results).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val list = results.binding.resultsRecycler
        val shown = (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
        assertTrue(shown.toString(), shown.containsAll(listOf("Atorvastatin", "Price a med details zip code 65801")))
        assertTrue(list.adapter!!.itemCount > quote.retailPricings.size + 1)
    }

    private fun texts(view: android.view.View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
