/*
 * Declares the abstract contract for a date-of-birth step over a PersonalDetailsView; subclasses
 * must assign the lateinit interactor before any call.
 */
package app.registration

import app.core.mvp.StateHolder
import java.time.LocalDate

abstract class DobPresenterBase : StateHolder<PersonalDetailsView>() {
    lateinit var interactor: PersonalInfoFormView
    abstract fun onDobEntered(value: LocalDate)
    abstract fun onShowHelp()
    abstract fun onNext()
    abstract fun onHideHelp()
    abstract fun onCancel()
    abstract fun onRetry()
    abstract fun onSkip()
    abstract fun onBack()
}
