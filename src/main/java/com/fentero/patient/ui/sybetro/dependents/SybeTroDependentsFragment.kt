/*
 * Shows the covered-dependents screen by placing Compose UI inside a fragment. onAttach injects
 * fields through the activity presenter. onCreateView returns a Compose view that collects the
 * view model's state flow and redraws DependentsScreen on every emission. After that,
 * onViewCreated sets up the shared app bar. The app bar presenter sits behind a Dagger Lazy, so it
 * is only created when configureAppBar first reads appBar.
 */
package com.fentero.patient.ui.sybetro.dependents

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import app.ui.host.AppBarPresenter
import com.weltenia.medcopharmacy.R
import sybetro.dependents.SybeTroDependentsScreen as DependentsScreen
import sybetro.dependents.DependentsViewModel
import javax.inject.Inject
import app.ui.theme.MobilePatientAndroidTheme
import app.ui.util.FragmentHelper
import app.ui.util.ViewModelFactoryProvider
import dagger.Lazy

class SybeTroDependentsFragment : Fragment() {

    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    val viewModel: DependentsViewModel by viewModels(factoryProducer = ViewModelFactoryProvider(this))

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach. If no presenter is returned, injection is skipped,
        // lazyAppBarHelper is never set, and reading appBar later throws.
        FragmentHelper.getActivityPresenter(
            fragment = this
        )?.injectSybeTroDependentsFragment(this)

        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureAppBar()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content {
        val state by viewModel.state.collectAsState()
        MobilePatientAndroidTheme {
            DependentsScreen(viewState = state)
        }
    }

    private fun configureAppBar() {
        appBar.showNavigation()
        appBar.setTitle(getString(R.string.digitalID_covered_dependents_screen_title))
        appBar.prepareAnimation()
        appBar.clearMenu()
    }

    val appBar: AppBarPresenter
        get() = lazyAppBarHelper.get()
}
