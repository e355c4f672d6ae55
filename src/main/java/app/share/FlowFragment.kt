/*
 * Hosts a multi-step flow in a ViewPager2 whose swipes are disabled, with a stepper header showing
 * the current step and its title. Pages change only through code: subclasses call
 * navigateToNextPage or navigateToPreviousPage, and back presses and the app bar navigation go
 * through handleBackPress and navigateBack. The page-change callback is active only between
 * onStart and onStop, and each selection updates the stepper and calls the onStepChanged hook. The
 * restored flag, set when the view is destroyed or state is restored, turns off the stepper
 * animation for the first selection after the view returns. Subclasses supply the step count, the
 * adapter and the step titles.
 */
package app.share

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.navigation3.ViewBindingDelegateFactory
import app.ui.binding.FlowFragmentBinding
import app.ui.host.AppBarPresenter
import dagger.Lazy
import app.ui.util.FragmentHelper
import app.logging.Logger
import app.ui.hideKeyboard
import com.fentero.core.ui.dialog.AlertDialogFragment
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import app.navigation4.Navigator2 as AppNavigator
import androidx.viewpager2.adapter.FragmentStateAdapter as FlowPagerAdapterFactory
import javax.inject.Inject

abstract class FlowFragment : Fragment(), AlertDialogFragment.AlertDialogListener {
    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var dialogManager: DialogManager

    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    /**
     * Becomes true in onDestroyView or when saved state is restored, and is cleared by the next
     * onPageSelected, so only that one stepper update skips the animation.
     */
    protected var restored = false

    /**
     * Zero means no app bar button is set in onViewCreated, so subclasses must assign it before
     * the view is created.
     */
    protected var buttonTextResId = 0

    private var binding by ViewBindingDelegateFactory.create<FlowFragmentBinding>()

    protected val appBar: AppBarPresenter
        get() = lazyAppBarHelper.get()

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        // The position is zero-based and the step is one-based, so position 0 shows step 1. Focus
        // was blocked by scrollToPage and is allowed again here.
        override fun onPageSelected(position: Int) {
            allowDescendantFocus()
            hideKeyboard()
            updateStepper(position + 1, !restored)
            restored = false
        }
    }

    /**
     * On the first page the whole flow is left; on any later page the flow moves back one page.
     */
    private fun handleBackPress() {
        if (binding.flowPager.currentItem == 0) {
            navigateBack()
        } else {
            navigateToPreviousPage()
        }
    }

    override fun onAttach(context: Context) {
        FragmentHelper.getActivityPresenter(this)?.injectFlowFragment(this)
        super.onAttach(context)
        navigator.registerOnBackPressedCallback(this) { handleBackPress() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FlowFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Resets the app bar before the view goes away, and marks the flag so the first page
        // selection after the view is recreated does not animate.
        setBackCallbackEnabled(false)
        super.onDestroyView()
        restored = true
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so the stepper and onStepChanged react only while
        // the fragment is started.
        binding.flowPager.registerOnPageChangeCallback(pageChangeListener)
        setBackCallbackEnabled(true)
    }

    override fun onStop() {
        binding.flowPager.unregisterOnPageChangeCallback(pageChangeListener)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The stepper gets its total before the adapter is attached.
        binding.stepper.pageStepper.totalStepCount = getTotalSteps()
        setupViewPager()

        if (buttonTextResId != 0) {
            appBar.setButton(getString(buttonTextResId))
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Only a real restore sets the flag; a fresh creation with no saved state leaves it
        // unchanged.
        if (savedInstanceState != null) {
            restored = true
        }
    }

    /**
     * Returning true makes navigateBack do nothing, for both the first-page back press and the app
     * bar navigation button.
     */
    protected open fun hasCustomBackHandling(): Boolean = false

    protected fun navigateBack() {
        if (!hasCustomBackHandling()) {
            navigator.goBack()
        }
    }

    protected fun blockDescendantFocus() {
        binding.flowPager.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS)
    }

    protected fun allowDescendantFocus() {
        binding.flowPager.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS)
    }

    private fun scrollToPage(itemIndex: Int, smoothScroll: Boolean) {
        // Descendant focus stays blocked during the move and is allowed again in onPageSelected.
        blockDescendantFocus()

        binding.flowPager.adapter?.notifyItemChanged(itemIndex)
        binding.flowPager.setCurrentItem(itemIndex, smoothScroll)
    }

    /**
     * No bounds check is made here; updateStepper ignores any step outside the valid range.
     */
    protected fun navigateToNextPage(smoothScroll: Boolean = true) = scrollToPage(
        binding.flowPager.currentItem + 1,
        smoothScroll,
    )

    protected fun navigateToPreviousPage(smoothScroll: Boolean = true) = scrollToPage(
        binding.flowPager.currentItem - 1,
        smoothScroll,
    )

    protected open fun onStepChanged(stepNumber: Int) = Unit

    /**
     * When enabled, the app bar navigation is hidden and its listener goes to navigateBack; when
     * disabled, the app bar returns to its initial setup.
     */
    protected fun setBackCallbackEnabled(enabled: Boolean) = if (enabled) {
        appBar.hideNavigation()
        appBar.setNavigationListener { navigateBack() }
    } else {
        appBar.initialize()
    }

    private fun updateStepper(step: Int, animate: Boolean) {
        // With 4 total steps, position 4 gives step 5, which is skipped; step 3 maps to
        // setCurrentStep(2) because the stepper is zero-based.
        if (step in 1..getTotalSteps()) {
            binding.stepper.pageStepper.run {
                shouldFancyAnimate = animate
                setCurrentStep(step - 1)
            }
            setStepTitle(getStepTitle(step))
            onStepChanged(step)
        }
    }

    private fun setStepTitle(title: String) {
        binding.stepper.textStepperPageTitle.text = title
    }

    protected fun setupViewPager() {
        binding.flowPager.apply {
            isUserInputEnabled = false
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = createAdapter()
        }
    }

    abstract fun getTotalSteps(): Int

    protected abstract fun createAdapter(): FlowPagerAdapterFactory

    protected abstract fun getStepTitle(step: Int): String

    protected fun showAlertFromResources(titleId: Int, messageId: Int) {
        showAlertDialog(
            resources.getString(titleId),
            resources.getString(messageId),
        )
    }

    protected fun showAlertDialog(title: String, message: String) {
        val activity = activity
        if (activity != null) {
            // Dialog id 0 is the only id that onPositiveClick acts on. The dialog cannot be
            // cancelled, so the user must choose yes or no.
            val dialog = AlertDialogFragment.AlertDialogBuilder(activity)
                .setDialogId(0)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.common_yes)
                .setNegativeButton(R.string.common_no)
                .setCancellable(false)
                .build()
            dialogManager.showDialog(parentFragmentManager, dialog)
        } else {
            Logger.instance.log("Null activity upon showAlertDialog.")
        }
    }

    override fun onPositiveClick(dialogId: Int) {
        // This calls navigator.goBack directly rather than navigateBack, so hasCustomBackHandling
        // is not consulted when the user confirms.
        if (dialogId == 0) {
            navigator.goBack()
        }
    }

    override fun onNegativeClick(dialogId: Int) {
        super<AlertDialogFragment.AlertDialogListener>.onNegativeClick(dialogId)
    }

    override fun onNeutralClick(dialogId: Int) {
        super<AlertDialogFragment.AlertDialogListener>.onNeutralClick(dialogId)
    }

    companion object
}
