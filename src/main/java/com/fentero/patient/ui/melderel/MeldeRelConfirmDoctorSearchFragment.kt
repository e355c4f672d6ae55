/*
 * Shows the drug and member picked earlier in the request flow together with a list of recent
 * prescribers, and passes the user's actions to an injected BaseRequestRxPresenter. onAttach
 * injects the fields, then gets or creates a cache scoped to this fragment and hands it to the
 * presenter wrapped in MeldeRelSearchCache. onViewCreated wires the list, buttons and app bar
 * before attaching the view, and the presenter fills the screen through the MeldeRelReviewView
 * callbacks such as showDrugDetails and showPrescribers. onDestroyView detaches the presenter, and
 * row taps come back through the adapter listener to the presenter.
 */
package com.fentero.patient.ui.melderel

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.host.AppBarPresenter
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.cache.MeldeRelCacheData
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.local.melderel.RequestRxPrescriber
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import app.ui.binding.ConfirmDoctorFragmentBinding as RequestAnRxConfirmDoctorFragmentBinding
import app.ui.util.FragmentHelper
import dagger.Lazy as LazyInstance
import javax.inject.Inject
import app.navigation4.Navigator2 as Navigator
import app.profile2.ProfileRepository
import app.melderel.BaseRequestRxPresenter
import app.melderel.MeldeRelReviewView
import app.melderel.MeldeRelSearchCache
import app.ui.enable
import app.ui.setOnViewClick

class MeldeRelConfirmDoctorSearchFragment : Fragment(),
    MeldeRelReviewView, RecentPrescribersAdapter.RecentPrescriberListener {

    @Inject lateinit var presenter: BaseRequestRxPresenter
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager
    @Inject lateinit var profileRepository: ProfileRepository
    @Inject lateinit var lazyAppBarHelper: LazyInstance<AppBarPresenter>
    @Inject lateinit var loadingDialog: DialogManager
    /**
     * Assigned in onCreateView through the viewBinding delegate, so it is only usable between
     * onCreateView and onDestroyView.
     */
    var binding: RequestAnRxConfirmDoctorFragmentBinding by viewBinding()

    /**
     * Replaced on every showPrescribers call, and reading it before the first call throws because
     * it is lateinit.
     */
    lateinit var meldeRelConfirmDoctorSearchAdapter: RecentPrescribersAdapter

    /**
     * Resolves the dagger Lazy on first access, so the app bar presenter is only built once
     * setupAppBar needs it.
     */
    private val appBarHelper: AppBarPresenter
        get() = lazyAppBarHelper.get()

    override fun onAttach(context: Context) {
        // Injection must come first, because the cache manager and profile repository used below
        // are injected fields.
        FragmentHelper.getActivityPresenter(this)
            ?.injectMeldeRelConfirmDoctorSearchFragment(this)

        // Kotlin evaluates the default MeldeRelCacheData argument before the call, so
        // requireNotNull throws when no member is logged in, even if a cache under this key
        // already exists.
        val cache = fragmentScopedCacheManager.getOrCreateCache(
            this,
            "REQUEST_AN_RX_DRUG_CACHE_KEY",
            MeldeRelCacheData(
                member = requireNotNull(profileRepository.getLoggedInMember())
            )
        )

        // The presenter reads and writes request state through this cache, so it must be set
        // before attachView in onViewCreated.
        presenter.interactor = MeldeRelSearchCache(cache)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RequestAnRxConfirmDoctorFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.prescribersList.layoutManager = LinearLayoutManager(activity)
        binding.buttonConfirmDoctor.setOnClickListener(::onConfirmDoctorClick)
        binding.textStartSearch.setOnViewClick(::startSearch)

        // Attached only after the list layout and click listeners exist, so any callback the
        // presenter makes on attach finds a ready view.
        presenter.attachView(this)

        setupAppBar()
    }

    override fun showLoading() {
        navigator.navigateToRenewal()
    }

    override fun hideLoading() {
        binding.buttonConfirmDoctor.enable()
    }

    override fun showError() {
        navigator.navigateToSupportChat()
    }

    private fun setupAppBar() {
        appBarHelper.run {
            clearMenu()
            setTitle(getString(R.string.request_a_new_rx_confirm_doctor_title))
            prepareAnimation()
        }
    }

    override fun showDrugDetails(medication: ZalnoTroDrug, selectedMember: Member) {
        // Falls back to fullName only when name is null.
        binding.drugNameText.text = medication.name ?: medication.fullName
        binding.strengthAndFormText.text = medication.strengthAndForm
        // Uses the first entry of preferredName and the birth year only, for example a member born
        // 1985 shows "1985".
        binding.memberBadge.setNameAndBirthYear(
            selectedMember.preferredName.first,
            selectedMember.birthDate.year.toString()
        )
    }

    override fun onPrescriberSelected(selectedPrescriber: RequestRxPrescriber) {
        presenter.showPrescriber(selectedPrescriber)
    }

    override fun showPrescribers(recentPrescribers: List<RequestRxPrescriber>) {
        // A new adapter is built for each list, with this fragment as listener, so row taps reach
        // onPrescriberSelected.
        meldeRelConfirmDoctorSearchAdapter = RecentPrescribersAdapter(
            listener = this,
            prescribersList = recentPrescribers
        )
        binding.prescribersList.adapter = meldeRelConfirmDoctorSearchAdapter
    }

    private fun onConfirmDoctorClick(view: View) {
        confirmDoctor()
    }

    private fun confirmDoctor() {
        presenter.clearSearch()
    }

    private fun startSearch(view: View) {
        presenter.finishSearch()
    }
}
