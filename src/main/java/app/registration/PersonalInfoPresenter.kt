/*
 * Abstract presenter for a personal details step, bound to a PersonalInfoView. Subclasses handle
 * name, sex at birth, date of birth, consent and navigation events. The interactor is lateinit, so
 * reading it before assignment throws.
 */
package app.registration

import app.core.mvp.StateHolder
import com.fentero.core.data.local.registration.DesignatedSexAtBirth
import java.time.LocalDate

abstract class PersonalInfoPresenter : StateHolder<PersonalInfoView>() {

    lateinit var interactor: PersonalDetailsState

    abstract fun onBackClicked()
    abstract fun onDobInfoClicked()
    abstract fun onFirstNameChanged(name: String)
    abstract fun onLastNameChanged(name: String)
    abstract fun onSexAtBirthChanged(status: DesignatedSexAtBirth)
    abstract fun onDateOfBirthChanged(time: LocalDate)
    abstract fun onNextClicked()
    abstract fun onContinueClicked()
    abstract fun onConsentChanged(state: Boolean)
}
