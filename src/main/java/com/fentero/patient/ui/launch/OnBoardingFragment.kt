/*
 * Shows a paged onboarding screen in a ViewPager2 with six indicator images and two buttons. Each
 * button click is handed to an injected OnboardingPresenter, which calls back through the
 * OnboardingView methods to navigate or to show a success dialog. Dependencies are injected in
 * onAttach and views are wired in onViewCreated. The presenter and the page callback are attached
 * in onStart. The page callback keeps currentPage and the indicators in step with the pager, and
 * the dialog's positive button is routed back to the presenter by its id.
 */
package com.fentero.patient.ui.launch

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.ui.host.AppBarPresenter
import com.fentero.core.ui.dialog.AlertDialogFragment
import app.ui.binding.OnboardingFragmentBinding
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import app.ui.util.getActivityPresenter
import javax.inject.Inject
import app.logging.Logger
import app.navigation4.Navigator2
import onboarding.OnboardingPagerAdapter
import onboarding.OnboardingPresenter
import onboarding.OnboardingView
import dagger.Lazy

class OnBoardingFragment :
        Fragment(),
        OnboardingView,
        AlertDialogFragment.AlertDialogListener {

    /**
     * Assigned in onCreateView; every later view callback reads it after that point.
     */
    private var binding: OnboardingFragmentBinding by viewBinding()

    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>
    /**
     * The dagger Lazy creates the AppBarPresenter on its first get, which here is the refresh at
     * the end of onViewCreated.
     */
    private val appBar: AppBarPresenter get() = lazyAppBarHelper.get()

    @Inject
    lateinit var dialogManager: DialogManager

    @Inject
    lateinit var presenter: OnboardingPresenter

    @Inject
    lateinit var navigator: Navigator2

    private lateinit var pageIndicators: Array<ImageView>
    /**
     * Kept on the fragment rather than on the view, so when the view is recreated, onViewCreated
     * restores the pager to the last selected page.
     */
    private var currentPage = 0

    /**
     * Registered in onStart and removed in onStop, so page changes only update state while the
     * fragment is started.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentPage = position
            updatePageIndicators(position)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit fields are set before any later
        // lifecycle call. If no activity presenter is found, nothing is injected and the first
        // access to those fields throws.
        getActivityPresenter()?.injectOnBoardingFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OnboardingFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The presenter is attached in onStart but only detached here, so it stays attached across
        // stop and start until the view is destroyed.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener)
        presenter.attachView(this)

    }

    override fun onStop() {
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonLogin.setOnClickListener { onSkipClick() }
        binding.buttonRegisterNow.setOnClickListener { onContinueClick() }

        // Order matters: entry i stands for pager page i, and the last entry is the one that gets
        // the light selected drawable.
        pageIndicators = arrayOf(
                binding.pageIndicator1,
                binding.pageIndicator2,
                binding.pageIndicator3,
                binding.pageIndicator4,
                binding.pageIndicator5,
                binding.pageIndicator6
        )
        binding.viewPager.adapter = OnboardingPagerAdapter(this)
        // Restores the saved page and then paints the indicators directly, because setting
        // currentItem before the callback is registered in onStart does not reach
        // pageChangeListener.
        binding.viewPager.currentItem = currentPage
        updatePageIndicators(currentPage)

        appBar.refresh()
    }

    private fun onSkipClick() = presenter.onPrimaryAction()
    private fun onContinueClick() = presenter.onSecondaryAction()

    /**
     * Sets one drawable per indicator. With six indicators, position 5 gives the last one
     * indicator_selected_light_background, position 2 gives the third one indicator_selected, and
     * all others get indicator_unselected. pageIndicators must already be set, which onViewCreated
     * does before onStart registers the callback.
     */
    private fun updatePageIndicators(position: Int) = pageIndicators.forEachIndexed { index, indicator ->
        indicator.setBackgroundResource(
                when  {
                    (index == pageIndicators.size - 1) && index == position ->
                        R.drawable.indicator_selected_light_background
                    index == position -> R.drawable.indicator_selected
                    else -> R.drawable.indicator_unselected
                }
        )
    }

    override fun openHomeScreen() = navigator.navigateToMainGraphWithOptions()
    override fun onOnboardingFinished() = navigator.navigateToCheckoutSummary()

    override fun showRegistrationSuccessDialog() {
        // If the fragment has no activity, no dialog is built and only a warning is logged.
        activity?.let {
            val dialog = AlertDialogFragment.AlertDialogBuilder(it)
                    .setTitle(R.string.registration_success_dialog_title)
                    .setMessage(R.string.registration_success_dialog_message)
                    .setPositiveButton(R.string.common_close)
                    .setCancellable(true)
                    .setDialogId(DIALOG_ID_SUCCESS)
                    .build()
            dialogManager.show(parentFragmentManager, dialog)
        } ?: Logger.warn("Null activity upon showAlertDialog.")
    }

    /**
     * Only the success dialog's id is handled; a positive click from any other dialog id is
     * ignored.
     */
    override fun onPositiveClick(dialogId: Int) {
        when(dialogId) {
            DIALOG_ID_SUCCESS -> presenter.onCancel()
        }
    }

    companion object {
        private const val DIALOG_ID_SUCCESS = 1
    }
}
