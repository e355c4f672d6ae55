/*
 * Declares the start, date-selection and refresh hooks of a refill presenter, plus a late-set
 * scheduling interactor.
 */
package app.cart.review

import app.core.mvp.StateHolder

import java.time.LocalDate

abstract class BaseRefillOrderPresenter<V> : StateHolder<V>() {

    abstract fun onStart()
    abstract fun onDateSelected(date: LocalDate)
    abstract fun onRefresh()

    lateinit var interactor: SchedulingInteractor

}
