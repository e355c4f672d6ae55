package app.di

import app.common.StateHolder
import app.common.StateHolderList
import app.idcard.IdCardData
import com.fentero.core.data.remote.idcard.IdCardScenario
import dagger.internal.DoubleCheck
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The ID card state as the component wires it: one app-wide holder, and the list the sign-out
 * reset walks holds that same holder.
 */
class IdCardStateModuleTest {

    private val module = IdCardStateModule()
    private val state = DoubleCheck.provider(StateHolderFactory.create(module))
    private val holders = DoubleCheck.provider(IdCardStateHolderFactory.create(module, state))

    @Suppress("UNCHECKED_CAST")
    @Test
    fun resetAllReturnsTheSharedCardStateToEmpty() {
        val cards = state.get() as StateHolder<IdCardData>
        cards.update { it.copy(scenario = IdCardScenario.values().last()) }

        (holders.get() as StateHolderList).resetAll()

        assertEquals(IdCardData(), (state.get() as StateHolder<IdCardData>).asStateFlow().value)
    }
}
