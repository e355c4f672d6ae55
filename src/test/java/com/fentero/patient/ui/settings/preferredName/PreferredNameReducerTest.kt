/*
 * Tests PreferredNameReducer, which combines PersonPreferences and FeatureFlags into a
 * PreferredNameViewState. Each case reduces an empty state, then checks the copied names, the
 * editable setting and the one-shot screen action. A dynamic proxy stands in for the flags. The
 * edit button is requested only when the flag is on and the name is editable; otherwise editable
 * stays EditableNone and no action is queued.
 */
package com.fentero.patient.ui.settings.preferredName

import app.analytics.FeatureFlags
import com.fentero.core.data.remote.profile.PersonPreferences
import com.fentero.core.data.remote.profile.PersonPreferencesEditable
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferredNameReducerTest {

    /**
     * Every FeatureFlags call goes through this handler: isPreferredIdentityUpdatesEnabled returns
     * the given value, and every other method returns false.
     */
    private fun flags(preferredIdentityUpdates: Boolean): FeatureFlags = Proxy.newProxyInstance(
        FeatureFlags::class.java.classLoader, arrayOf(FeatureFlags::class.java)
    ) { _, method, _ ->
        method.name == "isPreferredIdentityUpdatesEnabled" && preferredIdentityUpdates
    } as FeatureFlags

    /**
     * The last name is null to exercise the empty-string default; only the editable setting varies
     * between cases.
     */
    private fun preferences(editable: PersonPreferencesEditable) =
        PersonPreferences("Ann", null, null, "she/her", editable, null, null)

    @Test
    fun editableNameWithTheFlagOnAsksForTheEditButton() {
        val state = PreferredNameReducer(preferences(PersonPreferencesEditable.NAME), flags(true))
            .reduce(PreferredNameViewState())

        assertEquals("Ann", state.preferredFirstName)
        // Missing values become empty strings.
        assertEquals("", state.preferredLastName)
        assertEquals(PreferredNameEditable.EditableName, state.editable)
        assertEquals(PreferredNameScreenAction.ShowEditButton.INSTANCE, state.consumableEvent.getAndConsume())
    }

    @Test
    fun withTheFlagOffOrNothingEditableTheEditSettingIsLeftAlone() {
        val flagOff = PreferredNameReducer(preferences(PersonPreferencesEditable.ALL), flags(false))
            .reduce(PreferredNameViewState())
        assertEquals(PreferredNameEditable.EditableNone, flagOff.editable)
        // Null means the reducer queued no action.
        assertNull(flagOff.consumableEvent.getAndConsume())

        val notEditable = PreferredNameReducer(preferences(PersonPreferencesEditable.NONE), flags(true))
            .reduce(PreferredNameViewState())
        assertEquals(PreferredNameEditable.EditableNone, notEditable.editable)
        assertNull(notEditable.consumableEvent.getAndConsume())
    }
}
