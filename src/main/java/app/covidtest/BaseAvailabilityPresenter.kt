package app.covidtest

import app.core.mvp.StateHolder

/**
 * Base of the COVID test kits availability presenter; its view is an AvailabilityView.
 */
abstract class BaseAvailabilityPresenter : StateHolder<Any?>()
