/*
 * Shows a registration screen with two option cards and passes their clicks to an injected
 * MemberIdPresenterBase, which reports back through the StatusView callbacks. onAttach injects the
 * fragment through the activity presenter, then gets the fragment-scoped registration cache and
 * gives it to the presenter wrapped in a RegistrationCacheSetter. The layout is inflated in
 * onCreateView and the click listeners are set in onViewCreated. The presenter is attached in
 * onStart and detached in onDestroyView. Empty-state requests go to registrationNavigator, and
 * showRetry fills both cards' title and description from string resources.
 */
package com.fentero.patient.ui.registration

import com.fentero.core.data.local.cache.RegistrationCacheData
import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.util.getActivityPresenter
import delegates.viewBinding as create
import app.registration.MemberIdPresenterBase
import app.registration.RegistrationCacheSetter
import app.registration.StatusView
import app.repository.RegistrationService
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import app.ui.binding.RegistrationAdditionalInformationBinding as RegistrationAdditionalInformationFragmentBinding
import app.ui.binding.SponsorOptionBinding
import com.weltenia.medcopharmacy.R
import javax.inject.Inject

class RegistrationAdditionalInformationFragment : RegistrationFragment(), StatusView {

    @Inject
    lateinit var registrationRepository: RegistrationService

    @Inject
    lateinit var presenter: MemberIdPresenterBase

    @Inject
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager

    /**
     * Assigned in onCreateView, so the view callbacks below that read it assume the layout has
     * already been inflated.
     */
    var binding by viewBinding<RegistrationAdditionalInformationFragmentBinding>()

    override fun showEmptyState() {
        // The empty state is handled by the shared registration navigator, not by this fragment's
        // layout.
        registrationNavigator.showEmptyState()
    }

    override fun hideEmptyState() {
        registrationNavigator.hideEmptyState()
    }

    override fun showRetry() {
        // For the sponsor card, textTitle and textDescription resolve through the extension
        // properties at the end of the file to optionLabelText and optionText.
        binding.sponsorOption.textTitle.text = getString(R.string.registration_additional_information_sponsor_header)
        binding.sponsorOption.textDescription.text =
            getString(R.string.registration_additional_information_sponsor_message)
        binding.familyMemberOption.textTitle.text =
            getString(R.string.registration_additional_information_family_member_header)
        binding.familyMemberOption.textDescription.text =
            getString(R.string.registration_additional_information_family_member_message)
    }

    override fun onAttach(context: Context) {
        // Injection must run first because the lateinit presenter and cache manager are read just
        // below. If getActivityPresenter() returns null, the safe call skips injection and those
        // reads throw UninitializedPropertyAccessException.
        getActivityPresenter()?.injectRegistrationAdditionalInformationFragment(this)
        super.onAttach(context)
        // RegistrationAnyChangesFragment looks up its cache with the same key string.
        val fragmentScopedCache = fragmentScopedCacheManager.getCache<RegistrationCacheData>(this, "REGISTRATION_CACHE_KEY")
        // The presenter's interactor is replaced on every attach, so it always wraps the cache
        // obtained for this fragment instance.
        presenter.interactor = RegistrationCacheSetter(fragmentScopedCache)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = RegistrationAdditionalInformationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with attachView in onStart. A stop and start without the view being destroyed
        // calls attachView again with no detach in between.
        presenter.detachView()
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The family-member card calls onNextClicked and the sponsor card calls onBackClicked.
        binding.familyMemberOption.root.setOnClickListener {
            presenter.onNextClicked()
        }

        binding.sponsorOption.root.setOnClickListener {
            presenter.onBackClicked()
        }

        setupAppBar(R.string.registration_additional_information_title)
    }
}

// The option card's view ids under the names this screen uses: the label is the card's title.
private val SponsorOptionBinding.textTitle get() = optionLabelText
private val SponsorOptionBinding.textDescription get() = optionText
