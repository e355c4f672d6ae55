/*
 * Tests FrequencyOfUse.getDosageDisplayName, which joins a dosage quantity with the frequency's
 * text from resources. A whole quantity such as 2.0 prints as 2, while 2.5 keeps its fraction.
 * Robolectric supplies the Context used for the string lookup.
 */
package com.fentero.core.data.remote.zalnotro

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ZalnoTroDrugTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun wholeDosageQuantityIsShownWithoutDecimals() {
        assertEquals("2 daily", ZalnoTroDrug.FrequencyOfUse.DAILY.getDosageDisplayName(context, 2.0))
    }

    @Test
    fun fractionalDosageQuantityKeepsItsDecimals() {
        assertEquals("2.5 weekly", ZalnoTroDrug.FrequencyOfUse.WEEKLY.getDosageDisplayName(context, 2.5))
    }
}
