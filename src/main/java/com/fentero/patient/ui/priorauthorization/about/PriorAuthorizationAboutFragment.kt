/*
 * Shows a prior-authorization about screen built in Compose and sets up the shared app bar after
 * the view exists. onAttach asks the activity presenter to inject this fragment. It must run
 * first, because onViewCreated reads the injected presenter through the lazy holder.
 */
package com.fentero.patient.ui.priorauthorization.about

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.host.AppBarPresenter
import androidx.fragment.compose.content as composeContent
import dagger.Lazy
import app.ui.util.FragmentHelper
import com.weltenia.medcopharmacy.R

class PriorAuthorizationAboutFragment : Fragment() {

    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>
    val appBarViewModel: AppBarPresenter
        get() = lazyAppBarHelper.get() as AppBarPresenter

    private fun setupAppBar() {
        appBarViewModel.showNavigation()
        appBarViewModel.setTitle(getString(R.string.prior_auth_title))
        appBarViewModel.prepareAnimation()
        appBarViewModel.clearMenu()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach and long before setupAppBar. If
        // getActivityPresenter returns null, lazyAppBarHelper is never set and reading
        // appBarViewModel throws.
        FragmentHelper.getActivityPresenter(this)
            ?.injectPriorAuthorizationAboutFragment(this)

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is a Compose host whose whole content is the Preview_AboutFragment composable.
        return composeContent {
            Preview_AboutFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAppBar()
    }
}
