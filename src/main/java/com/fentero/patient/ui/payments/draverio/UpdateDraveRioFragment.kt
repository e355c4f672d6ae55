/*
 * Hosts a Compose screen for adding or editing a card entry, configured by navigation arguments
 * that pick the screen type and seed the view model. onAttach injects dependencies and builds the
 * view-model factory before anything reads the lazily created view model. The composable collects
 * view-model state and passes it to handleViewState, which reacts to one-shot navigation events.
 * On each of the three success events, it registers a fragment-lifecycle callback and then
 * navigates back. When a fragment is next destroyed, it reports the outcome to the underlying
 * screen that implements ResultListener.
 */
package com.fentero.patient.ui.payments.draverio

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.analytics.EsiAnalyticsTracker
import app.common.MoshiSerializerFactory
import app.common.SavedStateViewModelFactoryHolder
import dagger.Lazy
import app.payment.savingscards.PaymentMethodRepository
import app.prescription2.PrescriptionManager
import app.profile2.ProfileRepository
import app.draverio.UpdateDraveRioFragmentArgs
import app.draverio.UpdateDraveRioViewState as UpdateDraveRioState
import app.navigation4.Navigator2
import app.ui.host.AppBarPresenter
import app.ui.theme.MobilePatientAndroidTheme
import app.ui.util.FragmentHelper
import com.fentero.core.ui.dialog.LoadingDialogFragment
import com.weltenia.medcopharmacy.R
import com.squareup.moshi.Moshi
import javax.inject.Inject

class UpdateDraveRioFragment : Fragment() {

    /**
     * Assigned in onAttach rather than injected, and it must be set before viewModel is first
     * read, because the viewModels factory lambda reads it.
     */
    lateinit var updateDraveRioViewModelFactory: UpdateDraveRioViewModel.UpdateDraveRioViewModelFactory
    /**
     * The Lazy wrapper delays creating the presenter until appBarController is first read.
     */
    @Inject lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>
    @Inject lateinit var navigator: Navigator2
    @Inject lateinit var profileRepository: ProfileRepository
    @Inject lateinit var prescriptionRepository: PrescriptionManager
    @Inject lateinit var paymentMethodRepository: PaymentMethodRepository
    @Inject lateinit var moshi: Moshi
    @Inject lateinit var esiAnalyticsTracker: EsiAnalyticsTracker

    /**
     * Resolved through the Lazy on every access; configureAppBar and onDestroyView are its readers
     * here.
     */
    private val appBarController: AppBarPresenter
        get() = lazyAppBarHelper.get() as AppBarPresenter
    /**
     * Created on first access from the factory built in onAttach; reading it earlier would hit the
     * uninitialised lateinit factory.
     */
    private val viewModel: UpdateDraveRioViewModel by viewModels {
        SavedStateViewModelFactoryHolder(updateDraveRioViewModelFactory)
    }

    private val args: UpdateDraveRioFragmentArgs by navArgs()

    private fun handleViewState(viewState: UpdateDraveRioState) {
        // Only a non-null result from getAndConsume leads to navigation; this runs inside
        // composition, so every recomposition calls it again with the current state.
        viewState.navigationEvent.getAndConsume()?.let { accountDeletionIntent ->
            when (accountDeletionIntent) {
                AccountDeletionIntent.NavigateBack -> {
                    navigator.navigateBack()
                }
                AccountDeletionIntent.AddDraveRioSuccess -> {
                    // A detached fragment has no usable managers, so it just navigates back and no
                    // listener is told.
                    if (!isAdded) {
                        navigator.navigateBack()
                        return
                    }

                    // Chooses the manager expected to hold the screen revealed after going back:
                    // the parent's own manager when nested in a non-NavHostFragment parent,
                    // otherwise this fragment's parentFragmentManager. Example: directly inside a
                    // NavHostFragment the if yields null, so parentFragmentManager is used.
                    val fragmentManager = (if (parentFragment !is NavHostFragment) {
                        parentFragment?.parentFragmentManager
                    } else {
                        null
                    })
                        ?: parentFragmentManager
                    // Passing true makes the callback recursive, so destructions in child managers
                    // also fire it; it reacts to the first destroyed fragment reported, without
                    // checking which one.
                    fragmentManager.registerFragmentLifecycleCallbacks(
                        object : FragmentManager.FragmentLifecycleCallbacks() {
                            override fun onFragmentDestroyed(
                                fragmentManager: FragmentManager,
                                fragment: Fragment
                            ) {
                                // Unregistering first limits the callback to a single run.
                                fragmentManager.unregisterFragmentLifecycleCallbacks(
                                    this
                                )

                                // Takes the topmost remaining fragment, skipping loading dialogs
                                // and this fragment, which can still be listed when the callback
                                // runs.
                                val currentFragment = fragmentManager.fragments.lastOrNull {
                                    it !is LoadingDialogFragment && it != this@UpdateDraveRioFragment
                                }

                                // If the top fragment isn't a listener, one level of its children
                                // is searched for the last listener, as with a host fragment whose
                                // current child implements ResultListener.
                                if (currentFragment is ResultListener) {
                                    currentFragment.onNavigateBack()
                                } else {
                                    currentFragment?.childFragmentManager
                                        ?.fragments?.lastOrNull { it is ResultListener && it !is LoadingDialogFragment && it != this@UpdateDraveRioFragment }
                                        ?.let {
                                            (it as ResultListener).onNavigateBack()
                                        }
                                }
                            }
                        },
                        true
                    )

                    // Going back is what destroys this fragment, so the callback must be
                    // registered before this call or it would miss the event.
                    navigator.navigateBack()
                }
                is AccountDeletionIntent.EditDraveRioSuccess -> {
                    // Same detached shortcut as for AddDraveRioSuccess.
                    if (!isAdded) {
                        navigator.navigateBack()
                        return
                    }

                    // Same manager choice and one-shot recursive callback as the add case; only
                    // the listener call differs.
                    val fragmentManager = (if (parentFragment !is NavHostFragment) {
                        parentFragment?.parentFragmentManager
                    } else {
                        null
                    })
                        ?: parentFragmentManager
                    fragmentManager.registerFragmentLifecycleCallbacks(
                        object : FragmentManager.FragmentLifecycleCallbacks() {
                            override fun onFragmentDestroyed(
                                fragmentManager: FragmentManager,
                                fragment: Fragment
                            ) {
                                fragmentManager.unregisterFragmentLifecycleCallbacks(
                                    this
                                )

                                val currentFragment = fragmentManager.fragments.lastOrNull {
                                    it !is LoadingDialogFragment && it != this@UpdateDraveRioFragment
                                }

                                if (currentFragment is ResultListener) {
                                    // Passes the event's drugName and preferredName as onError's
                                    // title and message arguments.
                                    currentFragment.onError(
                                        accountDeletionIntent.drugName,
                                        accountDeletionIntent.preferredName
                                    )
                                } else {
                                    currentFragment?.childFragmentManager
                                        ?.fragments?.lastOrNull { it is ResultListener && it !is LoadingDialogFragment && it != this@UpdateDraveRioFragment }
                                        ?.let {
                                            (it as ResultListener).onError(
                                                accountDeletionIntent.drugName,
                                                accountDeletionIntent.preferredName
                                            )
                                        }
                                }
                            }
                        },
                        true
                    )

                    navigator.navigateBack()
                }
                // Delete success follows the same steps and ends in onDismissed on the listener.
                AccountDeletionIntent.DeleteDraveRioSuccess -> {
                    if (!isAdded) {
                        navigator.navigateBack()
                        return
                    }

                    val fragmentManager = (if (parentFragment !is NavHostFragment) {
                        parentFragment?.parentFragmentManager
                    } else {
                        null
                    })
                        ?: parentFragmentManager
                    fragmentManager.registerFragmentLifecycleCallbacks(
                        object : FragmentManager.FragmentLifecycleCallbacks() {
                            override fun onFragmentDestroyed(
                                fragmentManager: FragmentManager,
                                fragment: Fragment
                            ) {
                                fragmentManager.unregisterFragmentLifecycleCallbacks(
                                    this
                                )

                                val currentFragment = fragmentManager.fragments.lastOrNull {
                                    it !is LoadingDialogFragment && it != this@UpdateDraveRioFragment
                                }

                                if (currentFragment is ResultListener) {
                                    currentFragment.onDismissed()
                                } else {
                                    currentFragment?.childFragmentManager
                                        ?.fragments?.lastOrNull { it is ResultListener && it !is LoadingDialogFragment && it != this@UpdateDraveRioFragment }
                                        ?.let {
                                            (it as ResultListener).onDismissed()
                                        }
                                }
                            }
                        },
                        true
                    )

                    navigator.navigateBack()
                }
            }
        }
    }

    /**
     * Runs from onViewCreated, so the view model exists and its current screen type picks the
     * title and menu.
     */
    private fun configureAppBar() {
        appBarController.apply {
            showNavigation()
            clearMenu()

            // Reads the state value once; later changes to screenType won't reconfigure the app
            // bar.
            when (viewModel.state.value.screenType) {
                UpdateDraveRioScreenType.EDIT_CARD -> {
                    setTitle(getString(R.string.savings_card_edit_card_title))
                    // Edit mode shows a delete icon with its accessibility label, and tapping it
                    // asks the view model to show the delete dialog.
                    setNavigationContentDescription(
                        R.drawable.icon_native_delete,
                        getString(R.string.savings_card_delete_card_accessibility_label)
                    )
                    setMenuListener { viewModel.onIntent(DraveRioAction.ShowDeleteDraveRioDialog) }
                }
                // Both add types only set a title, so after clearMenu no menu action remains.
                UpdateDraveRioScreenType.ADD_NEW_CARD,
                UpdateDraveRioScreenType.ADD_NEW_CARD_WITH_FIXED_NAME_AND_DRUG,
                -> {
                    setTitle(getString(R.string.savings_card_add_card_title))
                }
            }

            // Paired with animateIn in onDestroyView.
            prepareAnimation()
        }
    }

    override fun onAttach(context: Context) {
        // Injection must precede building the factory, which reads the injected repositories,
        // moshi and tracker.
        FragmentHelper.getActivityPresenter(this)?.injectUpdateDraveRioFragment(this)

        // Captures navigation args once; the factory feeds them and the repositories into the view
        // model.
        updateDraveRioViewModelFactory = UpdateDraveRioViewModel.UpdateDraveRioViewModelFactory(
            paymentMethodRepository = paymentMethodRepository,
            prescriptionRepository = prescriptionRepository,
            profileRepository = profileRepository,
            errorSerializer = MoshiSerializerFactory(moshi).create(),
            screenType = args.screenType,
            draveRio = args.initialDraveRio,
            member = args.member,
            cardName = args.initialDrugName,
            esiAnalyticsTracker = esiAnalyticsTracker,
        )

        // super.onAttach runs after the factory is ready.
        super.onAttach(context)

        // Back presses become an intent, so the view model decides whether to emit NavigateBack.
        navigator.registerOnBackPressedCallback(this) {
            viewModel.onIntent(DraveRioAction.HandleBackPress)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = content {
        // Recomposes whenever the view model's state flow emits.
        val viewState by viewModel.state.collectAsState()

        MobilePatientAndroidTheme {
            Surface {
                UpdateDraveRioScreen(
                    viewState = viewState,
                    onIntent = viewModel::onIntent,
                )
            }
        }
        // Called from composition, so navigation handling happens as part of each recomposition.
        handleViewState(viewState)
    }.apply {
        // Runs each time the view is created, so the drug list is requested again after view
        // recreation, but only for the add screen types.
        if (
            args.screenType == UpdateDraveRioScreenType.ADD_NEW_CARD ||
            args.screenType == UpdateDraveRioScreenType.ADD_NEW_CARD_WITH_FIXED_NAME_AND_DRUG
        ) {
            viewModel.onIntent(DraveRioAction.RetrieveDrugList)
        }
    }

    override fun onDestroyView() {
        // Restores the app bar animation set up in configureAppBar as the view goes away.
        appBarController.animateIn()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super so the view exists before the app bar is set up.
        configureAppBar()
    }

    // Implemented by the screen shown after this one to receive the outcome.
    interface ResultListener {
        /**
         * Called after AddDraveRioSuccess once a fragment is destroyed.
         */
        fun onNavigateBack()
        /**
         * Called after DeleteDraveRioSuccess.
         */
        fun onDismissed()
        /**
         * Called after EditDraveRioSuccess with the event's drugName and preferredName.
         */
        fun onError(title: String, message: String)
    }
}
