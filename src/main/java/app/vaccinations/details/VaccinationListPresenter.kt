package app.vaccinations.details

import app.core.mvp.StateHolder
import com.fentero.patient.ui.vaccinations.MemberVaccination

/**
 * Presenter of the vaccination list screen: loads when the view attaches and on each pull to
 * refresh, and opens the details of a tapped vaccination.
 */
abstract class VaccinationListPresenter : StateHolder<VaccinationListView>() {
    abstract fun refresh()
    abstract fun selectVaccination(memberVaccination: MemberVaccination)

    override fun onSet() = refresh()
}
