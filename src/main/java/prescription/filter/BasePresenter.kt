package prescription.filter

import app.core.mvp.StateHolder

/**
 * Presenter of the prescription filter sheet: one call per chip group, reset, done and cancel.
 */
abstract class BasePresenter : StateHolder<PrescriptionFilterView>() {
    abstract fun onDrugFilterChanged(newFilter: String, clearAll: Boolean)
    abstract fun onMemberFilterChanged(newFilter: String?, clearAll: Boolean)
    abstract fun onStatusFilterChanged(newFilter: String, clearAll: Boolean)
    abstract fun onResetClicked()
    abstract fun onDoneClicked()
    abstract fun onDialogCancelled()
}
