package app.covidtest

import app.core.mvp.StateHolder

/**
 * Base of the COVID test kit selection presenter; its view is a KitSelectionView.
 */
abstract class BaseSelectionPresenter : StateHolder<Any?>()
