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
import delegates.lateRouterFactory
import app.fingerprint.BaseFingerprintPresenter
import app.fingerprint.FingerprintSetupFragmentArgs
import fingerprint.FingerprintSetupView
import app.ui.util.FragmentHelper
import javax.inject.Inject
import app.navigation4.Navigator2
import app.ui.showSnackbar
import t.f_2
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

    private var binding by lateRouterFactory<FingerprintSetupFragmentBinding>()

    @Inject
    lateinit var navigator: Navigator2

    private val navArgs: FingerprintSetupFragmentArgs by navArgs()

    /**
     * Injection precedes super.onAttach. When no activity presenter exists it is skipped, and any
     * later access to the lateinit fields throws.
     */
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

        // Bound before the listeners below are wired, so the presenter's state reflects isMigrated
        // before any user input.
        presenter.state().bind(navArgs.isMigrated)

        binding.run {
            // Only the checked listener updates the Continue button. Clicking the label toggles
            // the switch, which routes through that same listener.
            switchFingerprintAuthorization.setOnCheckedChangeListener(::onSwitchChecked)
            textFingerprintAuthorization.setOnClickListener(::onSwitchClicked)
            // The label gets a click action announced with the toggle string and is given
            // buildAccessibilityText(), so it can stand in for the switch.
            e5.l0_2.i0(
                textFingerprintAuthorization, object : e5.a_2() {
                    override fun g(host: View, info: f5.n_2) {
                        super.g(host, info)
                        info.b(
                            f5.n_2.a_2(
                                AccessibilityNodeInfo.ACTION_CLICK,
                                host.context.getString(R.string.common_accessibility_action_toggle)
                            )
                        )

                        info.u0(buildAccessibilityText())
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
        presenter.onBack()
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
        presenter.showInfo()
    }

    fun cancel() {
        presenter.cancel()
    }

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

    /**
     * A null crypto object or a fragment no longer attached to an activity ends as an auth error,
     * and no prompt is shown.
     */
    override fun authenticate(cryptoObject: f_2.c_2?) {
        val activity = this.activity
        if (cryptoObject == null || activity == null) {
            presenter.onAuthError()
            return
        }

        val title = activity.getString(R.string.biometrics_prompt_title)
        val cancel = activity.getString(R.string.common_cancel)

        // Callbacks run on the activity's main executor, so the snackbar and presenter calls
        // happen on the main thread.
        f_2(this, activity.mainExecutor, object : f_2.a_2() {
            // Every error, whether shown or not, finishes with onAuthError.
            override fun a(errorCode: Int, errString: CharSequence) {
                // Codes 10 and 13 are user cancellations; they get no message
                if (errorCode != 10 && errorCode != 13) {
                    showSnackbar("Error: $errString")
                }

                presenter.onAuthError()
            }

            override fun b() {
            }

            // If either nested value is null, the success is reported as an error instead.
            override fun c(result: f_2.b_2) {
                result.b()?.a()?.let(presenter::onAuthenticated)
                    ?: run { presenter.onAuthError() }
            }

        }).b(
            f_2.d_2.a_2()
                .c(title)
                .b(cancel)
                .a(),
            cryptoObject
        )
    }

    override fun showDialog() {
        dialogManager.showLoadingDialog()
    }

    override fun dismissDialog() {
        dialogManager.dismissLoadingDialog()
    }

    override fun hideDialog() {
        dialogManager.hideDialog()
    }

    /**
     * Continue is enabled only while the switch is on. The switch's current textOn or textOff is
     * passed along with it.
     */
    fun updateSwitchState(isChecked: Boolean) {
        binding.run {
            buttonContinue.isEnabled = isChecked
            e5.l0_2.x0(switchFingerprintAuthorization, if (isChecked) {
                switchFingerprintAuthorization.textOn
            } else {
                switchFingerprintAuthorization.textOff
            })
        }
    }

    /**
     * toggle() always flips the state, so onSwitchChecked fires and the button and state text
     * update too.
     */
    fun toggleSwitch() {
        binding.run {
            switchFingerprintAuthorization.toggle()
        }
    }

    /**
     * Example: label "Use fingerprint", checked, textOn "On" and the widget string "switch" give
     * "Use fingerprint On switch".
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
