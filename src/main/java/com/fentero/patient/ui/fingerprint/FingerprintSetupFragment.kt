/*
 * Runs the fingerprint opt-in screen, where a switch controls the Continue button and Continue
 * asks the presenter for device credentials. The presenter answers by calling authenticate with a
 * crypto object; that opens the system biometric prompt, and the prompt hands the unlocked cipher
 * back to the presenter. Not now sends a decline to the presenter, and the back gesture sends a
 * disable request. The fragment is attached in onStart, so the presenter's callbacks for
 * navigation, dialogs and authenticate reach a created view, and it is detached when the view is
 * destroyed.
 */
package com.fentero.patient.ui.fingerprint

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.ui.host.AppBarPresenter
import app.ui.binding.FingerprintSetupFragmentBinding
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import androidx.activity.OnBackPressedCallback
import delegates.viewBinding
import delegates.viewBinding as lateRouterFactory
import app.fingerprint.BaseFingerprintPresenter
import app.fingerprint.FingerprintSetupFragmentArgs
import fingerprint.FingerprintSetupView
import app.ui.util.FragmentHelper
import javax.inject.Inject
import app.navigation4.Navigator2
import app.ui.showSnackbar
import androidx.biometric.BiometricPrompt
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import dagger.Lazy

class FingerprintSetupFragment : Fragment(), FingerprintSetupView {

    @Inject
    lateinit var presenter: BaseFingerprintPresenter

    @Inject
    lateinit var dialogManager: DialogManager

    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    private val appBar: AppBarPresenter
        get() = lazyAppBarHelper.get()

    private var binding by viewBinding<FingerprintSetupFragmentBinding>()

    @Inject
    lateinit var navigator: Navigator2

    private val navArgs: FingerprintSetupFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        FragmentHelper.getActivityPresenter(this)
            ?.injectFingerprintSetupFragment(this)

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FingerprintSetupFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        presenter.detach()

        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        presenter.attach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onViewCreated runs before onStart, so the interactor already knows whether device
        // credentials are in use when the presenter attaches.
        presenter.getInteractor().usingDeviceCredentials = navArgs.isMigrated

        binding.run {
            // Both the switch and its label lead to updateSwitchState: tapping the label calls
            // toggle, which fires this checked listener the same way a direct switch tap does.
            switchFingerprintAuthorization.setOnCheckedChangeListener(::onSwitchChecked)
            textFingerprintAuthorization.setOnClickListener(::onSwitchClicked)
            // Gives the label a click action announced with the toggle string and replaces its
            // spoken description with buildAccessibilityText. A screen reader then hears the
            // switch state on the label itself.
            ViewCompat.setAccessibilityDelegate(
                textFingerprintAuthorization, object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info.addAction(
                            AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                                AccessibilityNodeInfo.ACTION_CLICK,
                                host.context.getString(R.string.common_accessibility_action_toggle)
                            )
                        )

                        info.contentDescription = buildAccessibilityText()
                    }
                })
            buttonContinue.setOnClickListener(::onInfoClicked)
            buttonNotNow.setOnClickListener(::onCancelClicked)
        }

        appBar.run {
            showNavigation()
            reset()
            setupAppBar()
        }

        navigator.registerOnBackPressedCallback(this@FingerprintSetupFragment, ::onBackPressed)
    }

    private fun onBackPressed(callback: OnBackPressedCallback) {
        presenter.onFingerprintDisableRequested()
    }

    private fun setupAppBar() {
        appBar.setTitle(getString(R.string.biometrics_setup_fingerprint_title))
        appBar.prepareAnimation()
    }

    private fun onSwitchChecked(buttonView: CompoundButton, isChecked: Boolean) {
        updateSwitchState(isChecked)
    }

    private fun onSwitchClicked(v: View) {
        toggleSwitch()
    }

    private fun onInfoClicked(v: View) {
        startInfo()
    }

    private fun onCancelClicked(v: View) {
        cancel()
    }

    private fun startInfo() {
        presenter.requestDeviceCredentials()
    }

    fun cancel() {
        presenter.onSetupDeclined()
    }

    /**
     * The three outcomes all pass the nullable deep link through and differ only in the navigator
     * method. Success goes to checkout, next goes to the deep link or home, and failure goes to
     * the deep link target.
     */
    override fun navigateToSuccess() {
        val deepLink = navArgs.deepLink
        navigator.navigateToDeepLinkCheckout(deepLink)
    }

    override fun navigateNext() {
        val deepLink = navArgs.deepLink
        navigator.navigateToDeepLinkOrHome(deepLink)
    }

    override fun navigateToFailure() {
        navigator.navigateToDeepLinkTarget(navArgs.deepLink)
    }

    override fun authenticate(cryptoObject: BiometricPrompt.CryptoObject?) {
        val activity = this.activity
        // Without a crypto object or an attached activity, no prompt is shown and the presenter
        // gets an auth error.
        if (cryptoObject == null || activity == null) {
            presenter.showAuthError()
            return
        }

        val title = activity.getString(R.string.biometrics_prompt_title)
        val cancel = activity.getString(R.string.common_cancel)

        // Callbacks run on the activity's main executor, so the snackbar and the presenter calls
        // happen on the main thread.
        BiometricPrompt(this, activity.mainExecutor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                // Codes 10 and 13 are user cancellations; they get no message
                if (errorCode != 10 && errorCode != 13) {
                    showSnackbar("Error: $errString")
                }

                // Every error ends in showAuthError, including the silent cancellations.
                presenter.showAuthError()
            }

            override fun onAuthenticationFailed() {
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                // Only the cipher from the result reaches the presenter. showAuthError runs
                // instead if the result has no crypto object or no cipher, or if
                // authenticateWithCipher returns null.
                result.cryptoObject?.cipher?.let(presenter::authenticateWithCipher)
                    ?: run { presenter.showAuthError() }
            }

        }).authenticate(
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setNegativeButtonText(cancel)
                .build(),
            cryptoObject
        )
    }

    override fun showDialog() {
        dialogManager.showLoadingDialog()
    }

    /**
     * Closes only the loading dialog, whereas hideDialog dismisses all dialogs through the
     * manager.
     */
    override fun dismissDialog() {
        dialogManager.dismissLoadingDialog()
    }

    override fun hideDialog() {
        dialogManager.dismissAllDialogs()
    }

    /**
     * Runs only when the checked state changes, so until the first change the Continue button
     * keeps the enabled state it was inflated with. The state description mirrors the switch's own
     * on/off text.
     */
    fun updateSwitchState(isChecked: Boolean) {
        binding.run {
            buttonContinue.isEnabled = isChecked
            ViewCompat.setStateDescription(switchFingerprintAuthorization, if (isChecked) {
                switchFingerprintAuthorization.textOn
            } else {
                switchFingerprintAuthorization.textOff
            })
        }
    }

    fun toggleSwitch() {
        binding.run {
            switchFingerprintAuthorization.toggle()
        }
    }

    /**
     * Joins the label text, the current state text and the switch role string with single spaces.
     * For example, a label "Use fingerprint", a checked switch whose textOn is "On" and a role
     * string "switch" give "Use fingerprint On switch".
     */
    fun buildAccessibilityText(): String {
        return StringBuilder(binding.textFingerprintAuthorization.text)
            .append(" ")
            .apply {
                if (binding.switchFingerprintAuthorization.isChecked) {
                    append(binding.switchFingerprintAuthorization.textOn)
                } else {
                    append(binding.switchFingerprintAuthorization.textOff)
                }
            }
            .append(" ")
            .apply {
                append(getString(R.string.common_accessibility_widget_switch))
            }
            .toString()
    }
}
