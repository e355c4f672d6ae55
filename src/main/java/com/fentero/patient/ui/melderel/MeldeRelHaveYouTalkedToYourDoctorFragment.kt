/*
 * Runs a question screen with yes, no and MD-live options. Each tap is passed to
 * MeldeRelTalkedToDoctorPresenter, which answers through the MeldeRelCoverageView methods here to
 * toggle checkmarks, show or hide the MD-live block, enable the next button and navigate. onAttach
 * injects dependencies and gives the presenter a TalkedToDoctorInteractor over the profile
 * repository. onViewCreated attaches the presenter, wires the clicks and calls it once, and
 * onDestroyView detaches it. Forward navigation passes on the zalnoTroDrug from the navigation
 * arguments.
 */
package com.fentero.patient.ui.melderel

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.ui.host.AppBarPresenter
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import app.ui.binding.MeldeRelDoctorTalkBinding as MeldeRelHaveYouTalkedToYourDoctorFragmentBinding
import com.weltenia.medcopharmacy.R
import app.ui.enable
import app.ui.hide
import app.ui.makeInvisible
import app.ui.setOnViewClick
import app.ui.show
import app.ui.util.getActivityPresenter
import javax.inject.Inject
import app.navigation4.Navigator2
import dagger.Lazy as LazyProvider
import app.profile2.ProfileRepository
import app.melderel.MeldeRelCoverageView
import app.melderel.MeldeRelHaveYouTalkedToYourDoctorFragmentArgs as MeldeRelDoctorTalkFragmentArgs
import app.melderel.MeldeRelTalkedToDoctorPresenter
import app.melderel.TalkedToDoctorInteractor

class MeldeRelHaveYouTalkedToYourDoctorFragment : Fragment(), MeldeRelCoverageView {

    @Inject
    lateinit var presenter: MeldeRelTalkedToDoctorPresenter

    @Inject
    lateinit var navigator: Navigator2

    @Inject
    lateinit var profileRepository: ProfileRepository

    val args: MeldeRelDoctorTalkFragmentArgs by navArgs()
    var binding: MeldeRelHaveYouTalkedToYourDoctorFragmentBinding by viewBinding()
    /**
     * Every read calls Lazy.get(), which builds the presenter on the first call and returns that
     * same instance afterwards; it can only be read after injection in onAttach.
     */
    private val appBar: AppBarPresenter
        get() = lazyAppBarHelper.get()

    @Inject
    lateinit var lazyAppBarHelper: LazyProvider<AppBarPresenter>

    @Inject
    lateinit var cacheManager: FragmentScopedCacheManager

    override fun onAttach(context: Context) {
        // Must run before the next line, which reads the injected presenter and profileRepository;
        // if getActivityPresenter() returns null nothing is injected and that line throws
        // UninitializedPropertyAccessException.
        getActivityPresenter()?.injectMeldeRelHaveYouTalkedToYourDoctorFragment(this)
        presenter.interactor = TalkedToDoctorInteractor(profileRepository)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MeldeRelHaveYouTalkedToYourDoctorFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Balances the attachView call in onViewCreated, so each view creation gets exactly one
        // attach and one detach, done before the base class tears the view down.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        // None of these options changes the view directly; each only calls a presenter method, and
        // the presenter decides which checkmark or button state to show.
        binding.textYes.setOnViewClick { presenter.onRetry() }
        binding.textNo.setOnViewClick { presenter.onAddNew() }
        binding.textMdLiveOption.setOnViewClick { presenter.onViewReady() }
        binding.buttonNext.setOnClickListener { presenter.onSearchTextChanged() }
        // Runs after attachView, so any view method the presenter calls from here finds the view
        // attached; it runs again whenever the view is recreated.
        presenter.onNextClicked()
        setupAppBar()
    }

    override fun navigateForward() {
        navigator.navigateToZalnoTroDrug(args.zalnoTroDrug)
    }

    override fun enableNextButton() {
        binding.buttonNext.enable()
    }

    override fun hideMdLiveOption() {
        binding.textFooter1.hide()
        binding.textFooter2.hide()
        binding.textMdLiveOption.hide()
        binding.mdLiveDivider.hide()
        binding.imageMdLiveSelected.hide()
    }

    override fun showMdLiveOption() {
        binding.textFooter1.show()
        binding.textFooter2.show()
        binding.textMdLiveOption.show()
        binding.mdLiveDivider.show()
        // The selection image is left unshown while the rest of the block appears;
        // showMdLiveSelected shows it, and hideCheckmarks hides it together with the yes and no
        // marks.
        binding.imageMdLiveSelected.makeInvisible()
    }

    override fun hideCheckmarks() {
        binding.imageMdLiveSelected.hide()
        binding.imageNoCheckmark.hide()
        binding.imageYesCheckmark.hide()
    }

    override fun showMdLiveSelected() {
        binding.imageMdLiveSelected.show()
    }

    override fun showYesCheckmark() {
        binding.imageYesCheckmark.show()
    }

    override fun showNoCheckmark() {
        binding.imageNoCheckmark.show()
    }

    override fun openNextScreen() {
        navigator.navigateToBenefits()
    }

    override fun openDeliveryOptions() {
        navigator.navigateToRefillScheduling()
    }

    private fun setupAppBar() {
        // Collapses the app bar and sets the request title again on each view creation, since
        // onViewCreated calls this last.
        with(appBar) {
            collapse()
            setTitle(getString(R.string.request_a_new_rx_screen_title))
            prepareAnimation()
        }
    }
}
