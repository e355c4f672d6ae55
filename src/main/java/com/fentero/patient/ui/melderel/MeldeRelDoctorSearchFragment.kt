/*
 * Drives a doctor search screen: the user enters a doctor's name and phone number, and the
 * fragment forwards those edits and icon clicks to MeldeRelDoctorSearchPresenter. In return, it
 * implements the view callbacks that toggle the search button, show or hide a no-results error,
 * show loading and error dialogs, and open the results screen. onAttach injects the dependencies
 * and builds the presenter's interactor from a fragment-scoped cache and the injected search
 * repository. onViewCreated wires listeners, focuses the name field, attaches the presenter and
 * then sets up the app bar. The presenter is detached in onDestroyView.
 */
package com.fentero.patient.ui.melderel

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.host.AppBarPresenter
import dagger.Lazy
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug
import com.fentero.patient.ui.custom.TextInputPhoneNumber
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import app.ui.binding.RequestRxDoctorSearchFragmentBinding as RequestAnRxDoctorSearchFragmentBinding
import app.ui.util.getActivityPresenter
import app.ui.disable
import app.ui.disableSelectionActionMode
import app.ui.enable
import app.ui.hide
import app.ui.show
import app.ui.showKeyboard
import javax.inject.Inject
import app.navigation4.Navigator2 as AppNavigator
import drugsearch.DrugSearchPresenter as RequestAnRxRepository
import app.melderel.MeldeRelDoctorSearchPresenter
import melderel.MeldeRelDoctorSearchView
import app.melderel.MeldeRelDoctorSearchInteractor

class MeldeRelDoctorSearchFragment : Fragment(), MeldeRelDoctorSearchView {

    var binding: RequestAnRxDoctorSearchFragmentBinding by viewBinding()

    @Inject
    lateinit var dialogManager: DialogManager

    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    @Inject
    lateinit var navigator: AppNavigator

    /**
     * Resolves the Dagger Lazy on each read; Dagger's Lazy builds the AppBarPresenter on the first
     * get() and returns that same instance afterwards.
     */
    private val appBarController: AppBarPresenter
        get() = lazyAppBarHelper.get()

    @Inject
    lateinit var presenter: MeldeRelDoctorSearchPresenter

    @Inject
    lateinit var meldeRelRepository: RequestAnRxRepository


    @Inject
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager

    override fun enableSearchButton() {
        binding.buttonSearchForDoctor.enable()
    }

    override fun setDoctorsPhoneNumber(phoneNumber: String) {
        binding.editDoctorsPhoneNumber.setText(phoneNumber)
    }

    override fun showMedicationDetails(medication: ZalnoTroDrug, selectedMember: Member) {
        with(binding) {
            // Shows the member's first preferred name and the year of their birth date, for
            // example a 1984 birth date becomes the text "1984".
            memberBadge.setNameAndBirthYear(selectedMember.preferredName.first, selectedMember.birthDate.year.toString())
            // A null drug name leaves textDrugName unchanged rather than clearing it; strength and
            // form below are always assigned.
            medication.name?.let { textDrugName.text = it }
            textStrengthAndForm.text = medication.strengthAndForm
        }
    }

    override fun showNoDoctorsFoundError() {
        binding.noDoctorsFoundError.show()
    }

    override fun disableSearchButton() {
        binding.buttonSearchForDoctor.disable()
    }

    override fun hideNoDoctorsFoundError() {
        binding.noDoctorsFoundError.hide()
    }

    override fun showDoctorSearchResults() {
        navigator.navigateToDoctorSearchResults()
    }

    override fun showGenericError() {
        dialogManager.showGenericErrorDialog()
    }

    override fun showNetworkError() {
        dialogManager.showNetworkErrorDialog()
    }

    override fun showLoading() {
        dialogManager.showLoadingDialog()
    }

    override fun hideLoading() {
        dialogManager.dismissLoadingDialog()
    }

    override fun onAttach(context: Context) {
        // Injection must come first because the interactor below reads the injected cache manager
        // and repository.
        getActivityPresenter()?.injectMeldeRelDoctorSearchFragment(this)

        // Built after injection but before super.onAttach, so the presenter has its interactor
        // before any view callbacks can reach it; the cache is requested for this fragment under a
        // fixed string key.
        presenter.interactor = MeldeRelDoctorSearchInteractor(
                fragmentScopedCacheManager.getCache(this, "REQUEST_AN_RX_DRUG_CACHE_KEY"),
                meldeRelRepository
            )

        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return RequestAnRxDoctorSearchFragmentBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    /**
     * Detaches before super so presenter results arriving later do not touch a destroyed view.
     */
    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            buttonSearchForDoctor.setOnClickListener {
                presenter.onBackClicked()
            }

            editDoctorsName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    // The presenter gets the whole field text after every change, not only the
                    // changed part.
                    presenter.onSearchTextChanged(editable.toString())
                }
            })
            editDoctorsName.disableSelectionActionMode()

            editDoctorsPhoneNumber.changeListener = object : TextInputPhoneNumber.PhoneNumberChangeListener {
                override fun onPhoneNumberChanged(phoneNumber: String) {
                    presenter.onDrugSelected(phoneNumber)
                }

                override fun onPhoneNumberChangedWithFlag(flag: Boolean, phoneNumber: String) {
                    /* no-op */
                }
            }
            editDoctorsPhoneNumber.disableSelectionActionMode()

            editDoctorsLastNameLayout.setEndIconOnClickListener { presenter.onViewReady() }

            editDoctorsPhoneNumberLayout.setEndIconOnClickListener { presenter.onNextClicked() }
        }

        // Posted so focus and keyboard are requested after the view is attached and laid out, when
        // the name field can actually take focus.
        view.post {
            binding.editDoctorsName.requestFocus()
            showKeyboard(binding.editDoctorsName)
        }

        // Attached only after every listener is installed, so presenter callbacks on attach find a
        // wired-up screen.
        presenter.attachView(this)

        // Runs after attachView; the app bar is set up independently of the presenter.
        initAppBar()
    }

    private fun initAppBar() {
        // Sets the title first, then prepareAnimation, then clears any menu items left by a
        // previous screen.
        appBarController.setTitle(getString(R.string.request_a_new_rx_search_doctor_screen_title))
        appBarController.prepareAnimation()
        appBarController.clearMenu()
    }

    /**
     * Setting the text fires the name TextWatcher above, so the presenter also receives this value
     * through onSearchTextChanged.
     */
    override fun setDoctorsName(doctorsName: String) {
        binding.editDoctorsName.setText(doctorsName)
    }
}
