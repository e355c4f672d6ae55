package com.fentero.patient.ui.registration

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fentero.core.data.local.registration.DesignatedSexAtBirth
import com.fentero.core.ui.widget.EventWatcherSpinner
import com.fentero.patient.AppHost
import com.fentero.patient.BoundedWait
import com.fentero.patient.ui.ExpressScriptsActivity
import com.fentero.patient.ui.launch.OnBoardingFragment
import com.weltenia.medcopharmacy.R
import org.junit.Assert.assertTrue
import java.time.LocalDate

/**
 * Test support: the registration screens as the member goes through them from onboarding's register button (email, name
 * and birth date, address, how to prove who they are, their member ID), up to the stand-in's answer to the member ID.
 */
class RegistrationSteps(private val main: ExpressScriptsActivity) {

    val shown: Fragment? get() = AppHost.navHost(main).childFragmentManager.primaryNavigationFragment

    fun <T : View> view(id: Int): T = shown!!.requireView().findViewById<T>(id)!!

    /** Waits for the screen [T] and returns it. */
    inline fun <reified T : Fragment> next(): T {
        BoundedWait.until { shown is T }
        assertTrue("expected ${T::class.java.simpleName}, shown ${shown?.javaClass?.simpleName}", shown is T)
        return shown as T
    }

    fun toMemberId(email: String) {
        // The launcher's own route first: onboarding, whose register button starts registration.
        next<OnBoardingFragment>()
        view<View>(R.id.buttonRegisterNow).performClick()

        next<RegistrationEmailFragment>()
        view<EditText>(R.id.editEmailAddress).setText(email)
        view<View>(R.id.buttonGetStarted).performClick()

        val name = next<RegistrationNameFragment>()
        view<EditText>(R.id.editFirstName).setText("Dana")
        view<EditText>(R.id.editLastName).setText("Rivers")
        // The date picker's choice as its dialog hands it on, and the dropdown's as it closes.
        name.presenter.onDateOfBirthChanged(LocalDate.of(1980, 4, 12))
        view<EventWatcherSpinner>(R.id.designatedSexDropDown).apply {
            performClick(); setSelection(DesignatedSexAtBirth.entries.first().ordinal + 1); closeSelectMode()
        }
        view<View>(R.id.buttonAction).performClick()

        next<RegistrationMoreAboutYouFragment>()
        view<EditText>(R.id.editStreetAddress).setText("12 Elm Street")
        view<EditText>(R.id.editCity).setText("Springfield")
        view<EventWatcherSpinner>(R.id.spinnerStateTerritory).apply { performClick(); setSelection(1); closeSelectMode() }
        view<EditText>(R.id.editZipCode).setText("62701")
        view<View>(R.id.buttonAction).performClick()

        // The stand-in finds the member by name and birth date: they prove who they are by member ID or Rx number.
        next<RegistrationConfirmIdFragment>()
        val options = view<RecyclerView>(R.id.recyclerViewConfirmId)
        BoundedWait.until { options.childCount == 2 }
        options.getChildAt(0).performClick()

        next<RegistrationMemberIdFragment>()
        view<EditText>(R.id.editMemberId).setText("SIM000123401")
        view<View>(R.id.buttonNext).performClick()
    }
}
