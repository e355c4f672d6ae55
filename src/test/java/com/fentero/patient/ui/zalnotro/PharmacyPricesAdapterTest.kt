/*
 * Fetches alternative medications from StandInMember's service and binds the first quote that has
 * mail pricing into PharmacyPricesAdapter. awaitValue waits for the enqueued call's result, which
 * the test casts back to a list of responses. The row at position 0 is created and bound on a
 * themed FrameLayout, and its one-month mail supply text must contain a dollar sign. The member is
 * stopped after each test.
 */
package com.fentero.patient.ui.zalnotro

import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import app.remote.api.StandInMember
import com.fentero.core.data.remote.zalnotro.AlternativeMedicationsRequest
import com.fentero.core.data.remote.zalnotro.AlternativeMedicationsResponse
import com.fentero.core.data.remote.zalnotro.DrugPriceQuote
import com.fentero.core.data.remote.zalnotro.Pharmacy
import com.weltenia.medcopharmacy.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PharmacyPricesAdapterTest {
    private val member = StandInMember()

    @After
    fun stop() = member.stop()

    @Test
    fun mailQuoteFromTheBackendShowsItsPrices() {
        @Suppress("UNCHECKED_CAST")
        val alternatives = member.awaitValue<List<AlternativeMedicationsResponse>> {
            member.service.fetchAlternativeMedications(AlternativeMedicationsRequest("01", "00093-0058-01")).enqueue(it)
        } as List<AlternativeMedicationsResponse>
        // first throws if no response has mailPricing, failing the test before the adapter is
        // touched.
        val quote = alternatives.first { it.pricing.mailPricing != null }

        // A null first argument and click callbacks that do nothing: only the binding of prices is
        // checked.
        val adapter = PharmacyPricesAdapter(null, quote, object : PharmacyPricesAdapter.PharmacyClickListener {
            override fun onRetailQuoteClicked(alternativePriceQuotes: AlternativeMedicationsResponse, pharmacy: Pharmacy, drugPriceQuote: DrugPriceQuote) {}
            override fun onMailQuoteClicked(alternativePriceQuotes: AlternativeMedicationsResponse, drugPriceQuote: DrugPriceQuote) {}
        })
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val holder = adapter.onCreateViewHolder(FrameLayout(context), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)

        val oneMonth = holder.itemView.findViewById<TextView>(R.id.textMailOneMonthSupply)!!.text.toString()
        // The rendered text doubles as the failure message, so a mismatch shows what was shown.
        assertTrue(oneMonth, oneMonth.contains("$"))
    }
}
