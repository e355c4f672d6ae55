/*
 * Registration step that lists the validation options a user can pick to start verification. In
 * onAttach it is injected, then reads the registration cache stored under "REGISTRATION_CACHE_KEY"
 * and hands it to the presenter through a ValidationInteractorImpl. RegistrationDbnFragment
 * creates that cache under the same key. The presenter drives the ItemsView callbacks. It
 * delegates loading, retry, error and hiding the empty state to the registrationNavigator from the
 * base class, and it shows options in a RecyclerView. A tap on an option returns through
 * onOptionClick to the presenter. Attachment happens in onStart and detachment in onDestroyView.
 */
package com.fentero.patient.ui.registration

import com.fentero.core.data.local.cache.RegistrationCacheData
import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.remote.registration.ValidationOption
import com.weltenia.medcopharmacy.R
import app.ui.binding.RegistrationConfirmIdFragmentBinding
import app.ui.hide
import app.ui.show
import app.registration.ItemsView
import app.registration.ValidationInteractorImpl
import app.registration.ValidationPresenterBase
import app.ui.util.FragmentHelper
import javax.inject.Inject

/**
 * Contain list of validation options for user to init verification.
 */
class RegistrationConfirmIdFragment : RegistrationFragment(),
    ValidationOptionAdapter.OnOptionClickListener,
    ItemsView {

    var binding: RegistrationConfirmIdFragmentBinding by viewBinding()

    @Inject
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager

    @Inject
    lateinit var presenter: ValidationPresenterBase

    // region LifeCycle
    override fun onAttach(context: Context) {
        FragmentHelper.getActivityPresenter(this)
            ?.injectRegistrationConfirmIdFragment(this)

        super.onAttach(context)

        // Uses getCache, not getOrCreateCache, so this step reads the cache an earlier step made
        // under the same key and tied to this fragment.
        val cache = fragmentScopedCacheManager.getCache<RegistrationCacheData>(
            this,
            "REGISTRATION_CACHE_KEY"
        )
        // Set after injection and super.onAttach, so the presenter already exists when it receives
        // the interactor.
        presenter.interactor = ValidationInteractorImpl(cache)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RegistrationConfirmIdFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        // Detach is tied to the view's destruction, while attach runs in every onStart. A
        // stop/start cycle without losing the view calls attachView again with no detachView in
        // between.
        presenter.detachView()

        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        presenter.attachView(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        showTitle(R.string.registration_confirm_id_title)
    }

    //endregion

    //region UI State Handling
    override fun showLoading() {
        registrationNavigator.showLoadingStep()
    }

    override fun onRetry() {
        registrationNavigator.showRetryStep()
    }

    override fun showError() {
        registrationNavigator.showErrorStep()
    }

    override fun showEmptyState() {
        // The section header is shown for the empty state and hidden again by clearItems.
        binding.textRegistrationConfirmIdSectionHeader.show()
    }

    override fun hideLoading() {
        registrationNavigator.hideLoadingStep()
    }

    override fun hideEmptyState() {
        registrationNavigator.hideEmptyStateStep()
    }

    override fun showItems(validationOptions: List<ValidationOption>) {
        with(binding.recyclerViewConfirmId) {
            // Each call installs a new layout manager and adapter, replacing any list shown
            // before.
            layoutManager = LinearLayoutManager(activity)

            // The fragment is the adapter's OnOptionClickListener, so a row tap reaches
            // onOptionClick below.
            adapter = ValidationOptionAdapter(this@RegistrationConfirmIdFragment, validationOptions)
        }
    }

    override fun clearItems() {
        binding.textRegistrationConfirmIdSectionHeader.hide()
    }
    //endregion

    //region UI Event Handlers
    override fun onOptionClick(validationOption: ValidationOption) {
        presenter.onValidationOptionSelected(validationOption)
    }
    //endregion
}
