/*
 * Lets the user pick one preferred language from a list and save it, with the presenter in charge
 * of the flow. Dependencies are injected in onAttach, which also fetches a cache using the same
 * key as the main preferences screen. onViewCreated sets the app bar and save button, gives the
 * presenter a PrintedLanguageRepository over that cache and the profile repository, then attaches
 * it. The presenter supplies the list through showLanguages, and the adapter reports picks back
 * through onLanguageSelected. The remaining callbacks enable or disable the save button, navigate
 * back, or pass dialog handling to DialogManager.
 */
package com.fentero.patient.ui.settings.communicationPreferences

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.CommunicationPreferencesCacheData
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import app.ui.binding.PreferredLanguagesBinding as CommunicationPreferencesPreferredLanguagesFragmentBinding
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import app.communication.preferences.LanguagePreferencesView
import app.communication.preferences.LanguagePreferencesPresenterBase
import app.communication.preferences.PrintedLanguageRepository
import app.ui.disable
import app.ui.enable
import app.ui.util.FragmentHelper
import javax.inject.Inject
import app.navigation4.Navigator2 as Navigator
import app.profile2.ProfileRepository
import dagger.Lazy
import app.ui.host.AppBarPresenter
class CommunicationPreferencesPreferredLanguagesFragment :
    Fragment(),
    LanguagePreferencesView,
    PreferredLanguageAdapter.LanguageSelectionListener {
    /**
     * Assigned only in showLanguages and replaced on every call, so it is uninitialized until the
     * presenter first sends languages.
     */
    lateinit var preferredLanguageAdapter: PreferredLanguageAdapter

    @Inject
    lateinit var presenter: LanguagePreferencesPresenterBase<LanguagePreferencesView>

    @Inject
    lateinit var dialogManager: DialogManager

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager

    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    @Inject
    lateinit var navigator: Navigator

    private lateinit var communicationPreferencesCache: Cache<CommunicationPreferencesCacheData>

    private val appBarPresenter get() = lazyAppBarHelper.get()

    private var binding: CommunicationPreferencesPreferredLanguagesFragmentBinding by viewBinding()

    /**
     * Injection comes before super.onAttach and the cache lookup, which needs the injected
     * manager.
     */
    override fun onAttach(context: Context) {
        FragmentHelper.getActivityPresenter(this)
            ?.injectCommunicationPreferencesPreferredLanguagesFragment(this)
        super.onAttach(context)
        communicationPreferencesCache =
            fragmentScopedCacheManager.getCache(this, "COMMUNICATION_PREFERENCES_CACHE_KEY")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val rootView =
            CommunicationPreferencesPreferredLanguagesFragmentBinding.inflate(inflater, container, false)
        binding = rootView
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The interactor is assigned before attach, so the presenter already has its data source
        // once it is attached.
        setupAppBar()
        binding.buttonSave.setOnClickListener { onSaveButtonClick(it) }
        presenter.interactor =
            PrintedLanguageRepository(
                communicationPreferencesCache,
                profileRepository,
            )
        // Attached here and detached in onDestroyView, giving one attach/detach pair per view.
        presenter.attach(this)
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    /**
     * Save taps go through handleSaveClick to presenter.onSubmit; the view argument is not used.
     */
    private fun onSaveButtonClick(view: View) = handleSaveClick(view)

    private fun handleSaveClick(view: View) {
        presenter.onSubmit()
    }

    private fun setupAppBar() {
        with(appBarPresenter) {
            showNavigation()
            setTitle(getString(R.string.communication_preferences_language_preferences_label))
            prepareAnimation()
            clearMenu()
        }
    }

    /**
     * Each call builds a new layout manager and adapter. selectedPreferredLanguage may be null,
     * and it is passed to the adapter along with the list.
     */
    override fun showLanguages(
        languages: List<String>,
        selectedPreferredLanguage: String?,
    ) {
        binding.recyclerViewPreferredLanguage.layoutManager =
            LinearLayoutManager(activity)

        preferredLanguageAdapter =
            PreferredLanguageAdapter(
                this,
                languages,
                selectedPreferredLanguage,
            )

        binding.recyclerViewPreferredLanguage.adapter = preferredLanguageAdapter
    }

    /**
     * disableSaveButton and onRetry switch the same save button off and back on.
     */
    override fun disableSaveButton() {
        binding.buttonSave.disable()
    }

    override fun onRetry() {
        binding.buttonSave.enable()
    }

    override fun navigateBack() {
        navigator.goBack()
    }

    /**
     * Called by the adapter, which holds this fragment as its listener, and forwards the pick to
     * the presenter.
     */
    override fun onLanguageSelected(selectedLanguage: String) {
        presenter.onLanguageSelected(selectedLanguage)
    }

    /**
     * The remaining view callbacks each make a single DialogManager call and change no views.
     */
    override fun onBackPressed() {
        dialogManager.dismissAllDialogs()
    }

    override fun onDoneClicked() {
        dialogManager.showErrorDialog()
    }

    override fun onCancelClicked() {
        dialogManager.dismissLoadingDialog()
    }

    override fun showResumeDialog() {
        dialogManager.showNetworkErrorDialog()
    }
}
