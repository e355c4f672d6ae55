/*
 * Lists COVID test kits per member in a RecyclerView and lets the user add or remove kits, passing
 * each choice to the injected presenter. The adapter receives this fragment as its click listener,
 * along with the profile members, the cart repository and the availability details from the
 * navigation arguments. The presenter works on the cart through the interactor set in onAttach.
 * Once attached in onStart, the presenter drives the screen back through view callbacks that
 * refresh the list and show or dismiss loading and error dialogs via the dialog manager. The app
 * bar is configured and the benefit header text filled in each time the view is created.
 */
package com.fentero.patient.ui.covidtestkits

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.CheckoutActions
import app.analytics.FeatureFlags
import app.covidtest.CovidTestKitBasePresenter
import app.covidtest.CovidTestKitCartRepository
import app.covidtest.CovidTestKitsFragmentArgs
import covidtest.CovidTestKitsView
import app.navigation3.ViewBindingDelegateFactory
import app.navigation4.Navigator2
import app.profile2.ProfileRepository
import app.ui.binding.CovidTestKitsFragmentBinding
import app.ui.host.AppBarPresenter
import app.ui.util.FragmentHelper
import cart2.CartRepository
import com.fentero.core.data.remote.cart.CovidTestKit
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import java.math.BigDecimal
import javax.inject.Inject
import dagger.Lazy
class CovidTestKitsFragment : Fragment(), CovidTestKitsView, CovidTestKitsAdapter.TestKitClickListener {

    val navArgs : CovidTestKitsFragmentArgs by navArgs()

    @Inject lateinit var lazyAppBarHelper : Lazy<AppBarPresenter>
    @Inject lateinit var repositoryHelper   : FeatureFlags
    @Inject lateinit var analyticsHelper : CheckoutActions
    @Inject lateinit var navigator       : Navigator2

    @Inject lateinit var presenter : CovidTestKitBasePresenter
    @Inject lateinit var profileRepository: ProfileRepository
    @Inject lateinit var cartRepository: CartRepository

    @Inject lateinit var dialogManager: DialogManager

    private lateinit var covidTestKitsAdapter: CovidTestKitsAdapter

    var binding: CovidTestKitsFragmentBinding by ViewBindingDelegateFactory.create()

    /**
     * dagger.Lazy creates the app bar presenter on the first get and returns that same instance
     * afterwards, so every access of this getter shares one object.
     */
    val appBar : AppBarPresenter
        get() = lazyAppBarHelper.get()

    private fun setUp() {
        appBar.showNavigation()
        appBar.collapse()
        appBar.clearMenu()
        setupAppBar()
    }

    override fun addToCart(covidTestKit: CovidTestKit) {
        // Selection changes are forwarded unchanged to the presenter; the fragment itself keeps no
        // selection state.
        presenter.onKitSelected(covidTestKit)
    }

    override fun removeFromCart(covidTestKit: CovidTestKit) {
        presenter.onKitDeselected(covidTestKit)
    }

    fun setupAppBar() {
        appBar.setTitle(getString(R.string.covid_test_kits_screen_title))
        appBar.prepareAnimation()
    }

    fun updateCopayDisclaimer() {
        // Both branches start with the coverage disclaimer, formatted with the allowed kits per
        // member as text. The copay disclaimer is appended after a space only when copayAmount is
        // not above zero, compared through compareTo: a copay of 0 or 0.00 gives both sentences,
        // and 5.00 gives only the first.
        binding.covidTestKitBenefitHeader.text = when {
            navArgs.covidTestKitsAvailableDetails.copayAmount > BigDecimal.ZERO ->
                getString(R.string.covid_test_kits_benefit_plan_coverage_amount_disclaimer,
                                            navArgs.covidTestKitsAvailableDetails.allowedKitsPerMember.toString())
            else ->
                "${getString(R.string.covid_test_kits_benefit_plan_coverage_amount_disclaimer,
                                            navArgs.covidTestKitsAvailableDetails.allowedKitsPerMember.toString())
                    } ${getString(R.string.covid_test_kits_benefit_plan_copay_disclaimer)}"
        }
    }

    override fun refreshKits() {
        // Rebinds every row; calling this before onViewCreated has created the adapter throws,
        // because the lateinit field is still unset.
        covidTestKitsAdapter.notifyDataSetChanged()
    }

    override fun showLoadingDialog() {
        dialogManager.showLoadingDialog()
    }

    override fun hideLoadingDialog() {
        dialogManager.dismissLoadingDialog()
    }

    override fun dismissDialog() {
        // Closes every dialog the manager tracks, not just the loading dialog that
        // hideLoadingDialog closes.
        dialogManager.dismissAllDialogs()
    }

    override fun showError() {
        dialogManager.showErrorDialog()
    }

    override fun onAttach(context: Context) {
        // Injection must come first. The interactor assignment below needs both presenter and
        // cartRepository, and throws if injection was skipped.
        FragmentHelper.getActivityPresenter(this)?.injectCovidTestKitsFragment(this)
        super.onAttach(context)
        // Each attach assigns a new cart interactor wrapping the injected cart repository,
        // replacing any earlier one.
        presenter.interactor = CovidTestKitCartRepository(cartRepository)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CovidTestKitsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUp()

        // Members are fetched from the profile repository once per view creation, and a new
        // adapter is built with each new view, so the list shows the members as of that moment.
        covidTestKitsAdapter = CovidTestKitsAdapter(
            this,
            profileRepository.getMembers(),
            cartRepository,
            navArgs.covidTestKitsAvailableDetails
        )

        binding.recyclerViewCovidTestKits.apply {
            // LinearLayoutManager lays the rows out in one vertical list, using the activity as
            // context.
            layoutManager = LinearLayoutManager(activity)
            adapter = covidTestKitsAdapter
        }
        updateCopayDisclaimer()
    }
}
