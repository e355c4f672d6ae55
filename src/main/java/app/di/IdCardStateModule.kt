package app.di

import app.common.StateHolder
import app.common.StateHolderList
import app.idcard.IdCardData

/**
 * The ID card screen state, shared app-wide so the cards survive screen changes, and the list the
 * sign-out reset walks.
 */
class IdCardStateModule {

    /** Starts from the empty state (IdCardData() has every field at its default). */
    fun provideIdCardState(): StateHolder<IdCardData> = StateHolder(IdCardData())

    fun provideIdCardStateHolder(requests: StateHolder<IdCardData>): StateHolderList = StateHolderList(listOf(requests))
}
