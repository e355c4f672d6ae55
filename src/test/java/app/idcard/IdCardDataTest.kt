/*
 * Checks IdCardData's empty value and its scenario-based flags. The empty value has the UNKNOWN
 * scenario and no images. isDigitalScenario is false only for LEGACY_DISPLAY and UNKNOWN.
 * isCarrierProvidedArtwork holds for CARRIER_PROVIDED_ARTWORK and not for SINGLE_CARD.
 */
package app.idcard

import com.fentero.core.data.remote.idcard.IdCardScenario
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class IdCardDataTest {
    @Test
    fun emptyStateIsUnknownAndNotDigital() {
        val data = IdCardData()
        assertEquals(IdCardScenario.UNKNOWN, data.scenario)
        assertFalse(data.isDigitalScenario)
        assertTrue(data.idCardsImageData.isEmpty())
    }

    @Test
    fun onlyLegacyAndUnknownScenariosAreNotDigital() {
        // Every enum value is checked, so a new scenario is expected to be digital unless it is
        // added to these exclusions. The scenario name serves as the assertion message.
        IdCardScenario.values().forEach { scenario ->
            val expected = scenario != IdCardScenario.LEGACY_DISPLAY && scenario != IdCardScenario.UNKNOWN
            assertEquals(scenario.name, expected, IdCardData(scenario = scenario).isDigitalScenario)
        }
    }

    @Test
    fun carrierProvidedArtworkOnlyForItsScenario() {
        assertTrue(IdCardData(scenario = IdCardScenario.CARRIER_PROVIDED_ARTWORK).isCarrierProvidedArtwork)
        assertFalse(IdCardData(scenario = IdCardScenario.SINGLE_CARD).isCarrierProvidedArtwork)
    }
}
