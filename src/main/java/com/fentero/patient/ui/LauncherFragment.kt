/*
 * Sends the user onward as soon as the fragment is created. onAttach injects the preference store
 * and navigator through the hosting activity's presenter. onCreate then reads the first-login flag
 * and navigates to onboarding or to landing.
 */
package com.fentero.patient.ui

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.common.PreferenceStore
import app.navigation4.Navigator2
import app.ui.util.FragmentHelper
import javax.inject.Inject

class LauncherFragment : Fragment() {

    @Inject
    lateinit var sharedPreferencesManager: PreferenceStore

    @Inject
    lateinit var navigator: Navigator2

    fun isFirstTimeLogin(): Boolean {
        return sharedPreferencesManager.isFirstTimeLogin()
    }

    override fun onAttach(context: Context) {
        // Injection must come before onCreate, because onCreate reads the lateinit fields.
        FragmentHelper.getActivityPresenter(this)?.injectLauncherFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Navigation runs before super.onCreate. isFirstTimeLogin true leads to onboarding and
        // false to the landing screen.
        if (isFirstTimeLogin()) {
            navigator.navigateToOnboarding()
        } else {
            navigator.navigateToLanding()
        }
        super.onCreate(savedInstanceState)
    }
}
