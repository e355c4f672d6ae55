/*
 * Shows the registration details collected so far as a review screen, each section with an edit
 * icon, driven by DobPresenterBase through PersonalDetailsView. onAttach injects the fragment,
 * then builds a RegistrationFormStore from the fragment-scoped cache and RegistrationService and
 * gives it to the presenter. The presenter pushes the values through fillForm, which writes name
 * and sex, shows either zip code or address, and passes the date of birth back to the presenter.
 * The other view callbacks open dialogs through dialogManager or move on through
 * registrationNavigator. Edit icons for name, date of birth and zip code get accessibility text
 * that includes their section header.
 */
package com.fentero.patient.ui.registration

import com.fentero.core.data.local.cache.RegistrationCacheData
import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.registration.DesignatedSexAtBirth
import com.fentero.core.data.local.registration.getResourceId
import app.ui.binding.RegistrationAnyChangesBinding as RegistrationAnyChangesFragmentBinding
import com.weltenia.medcopharmacy.R
import app.ui.util.getActivityPresenter
import app.navigation3.DateFormatter
import delegates.viewBinding as create
import app.registration.DobPresenterBase
import app.registration.PersonalDetailsView
import app.registration.RegistrationFormStore
import app.repository.RegistrationService
import app.ui.disable
import app.ui.enable
import app.ui.hide
import app.ui.show
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import java.time.LocalDate
import javax.inject.Inject

class RegistrationAnyChangesFragment : RegistrationFragment(), PersonalDetailsView {

    @Inject
    lateinit var registrationRepository: RegistrationService

    @Inject
    lateinit var presenter: DobPresenterBase

    @Inject
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager

    var binding by viewBinding<RegistrationAnyChangesFragmentBinding>()

    override fun onBack() {
        // onBack shows the check-info dialog with the HIDE flag, and hideLoading shows the same
        // dialog with SHOW.
        dialogManager.showCheckInfoDialog(RegistrationCheckInfoDialogFragment.ContactInformationFlag.HIDE)
    }

    override fun onSubmit() {
        dialogManager.showSubmitChangesDialog()
    }

    override fun onClose() {
        registrationNavigator.navigateToMoreAboutYouEditMode()
    }

    override fun showLoading() {
        registrationNavigator.navigateToPasswordEditMode()
    }

    override fun hideLoading() {
        dialogManager.showCheckInfoDialog(RegistrationCheckInfoDialogFragment.ContactInformationFlag.SHOW)
    }

    override fun showError() {
        dialogManager.dismissLoadingDialog()
    }

    override fun onRetry() {
        dialogManager.dismissLoadingDialog()
    }

    override fun onDone() {
        dialogManager.showNetworkErrorDialog()
    }

    override fun showDatePicker(dateOfBirth: LocalDate) {
        // The only place in this class that writes the date of birth text, formatted with
        // DateFormatter.formatUsDate.
        binding.textDateOfBirth.text = DateFormatter.formatUsDate(dateOfBirth)
    }

    override fun onSkip() {
        // onSkip enables the continue button and showForm disables it.
        binding.buttonContinue.enable()
    }

    override fun showForm() {
        binding.buttonContinue.disable()
    }

    override fun fillForm(
        firstName: String?,
        lastName: String?,
        dateOfBirth: LocalDate?,
        designatedSexAtBirth: DesignatedSexAtBirth?,
        zipCode: String?,
        address: String?,
        isTricareMember: Boolean,
    ) {
        with(binding) {
            // Both names go into the format arguments of the string resource unchanged, even when
            // null.
            textName.text = getString(R.string.registration_any_changes_name, firstName, lastName)
            // The date is not written here but handed to the presenter. A null date leaves
            // whatever text the field already holds.
            if (dateOfBirth != null) presenter.onDobEntered(dateOfBirth)

            // A null sex, or a null resource id for it, shows empty text.
            textDesignatedSexAtBirth.text = designatedSexAtBirth?.getResourceId()?.let { getString(it) } ?: ""

            // Exactly one of the zip and address groups is visible. For example, isTricareMember =
            // true shows the zip group with zipCode, hides the address group and ignores address.
            if (isTricareMember) {
                groupZipCode.show()
                groupAddress.hide()
                textZipCode.text = zipCode
            } else {
                groupZipCode.hide()
                groupAddress.show()
                textAddress.text = address
            }
        }
    }

    override fun onAttach(context: Context) {
        // Same order as the other screens: inject first, because the cache manager, presenter and
        // repository are lateinit and read below.
        getActivityPresenter()?.injectRegistrationAnyChangesFragment(this)
        super.onAttach(context)
        val fragmentScopedCache = fragmentScopedCacheManager.getCache<RegistrationCacheData>(this, "REGISTRATION_CACHE_KEY")
        // This presenter also gets the repository, unlike the RegistrationCacheSetter built on the
        // additional-information screen.
        presenter.interactor = RegistrationFormStore(fragmentScopedCache, registrationRepository)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RegistrationAnyChangesFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    // Appends the section header to the edit icon's accessibility text
    fun attachHeaderAccessibility(editIcon: View, headerText: CharSequence) {
        // Replaces any accessibility delegate already set on the icon.
        ViewCompat.setAccessibilityDelegate(editIcon, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Adds the header after the existing description, so "Edit" with header "Name"
                // becomes "Edit Name". A null description appears as the text null in the
                // template.
                info.contentDescription = "${info.contentDescription} $headerText"
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The header texts are read once, when the view is created. The sex and address icons get
        // no such delegate.
        attachHeaderAccessibility(binding.imageViewEditName, binding.textNameLabel.text)
        attachHeaderAccessibility(binding.imageViewEditDateOfBirth, binding.textDateOfBirthLabel.text)
        attachHeaderAccessibility(binding.imageViewEditZipCode, binding.textZipCodeLabel.text)

        // The continue button and each edit icon call a different presenter method. The sex and
        // address icons are reached through the aliases at the end of the file.
        binding.buttonContinue.setOnClickListener {
            presenter.onBack()
        }

        binding.imageViewEditName.setOnClickListener {
            presenter.onCancel()
        }

        binding.imageViewEditDateOfBirth.setOnClickListener {
            presenter.onSkip()
        }

        binding.imageEditDesignatedSexAtBirth.setOnClickListener {
            presenter.onRetry()
        }

        binding.imageViewEditZipCode.setOnClickListener {
            presenter.onShowHelp()
        }

        binding.imageEditAddress.setOnClickListener {
            presenter.onNext()
        }

        setupAppBar(R.string.registration_more_about_you_title)
    }

    override fun clearErrors() {
        // clearErrors navigates to the confirm-id screen rather than changing any field on this
        // form.
        registrationNavigator.navigateToConfirmId()
    }

    override fun onCancel() {
        dialogManager.showErrorDialog()
    }

    override fun onNext() {
        registrationNavigator.navigateToSetPassword()
    }
}

// The layout's view ids under the names this screen uses.
private val RegistrationAnyChangesFragmentBinding.imageEditDesignatedSexAtBirth get() = imageViewEditDesignatedSexAtBirth
private val RegistrationAnyChangesFragmentBinding.imageEditAddress get() = imageViewEditAddress
