/*
 * Base dialog fragment that shows a fixed generic warning. The title, message and negative-button
 * label are set from string resources, the secondary button is hidden, and the icon is tinted in
 * night mode. The subclass supplies the presenter, which is attached in onStart and detached in
 * onDestroyView, and both buttons call its confirm. closeDialog dismisses the dialog, and
 * dismissal notifies a parent fragment that implements Listener.
 */
package ui.dialogs

import delegates.viewBinding
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.hide
import app.ui.text.getThemeAttrData
import com.weltenia.medcopharmacy.R
import ui.binding.DialogGenericWarningBinding

abstract class GenericWarningDialogFragment : BaseDialogFragment(), GenericWarningView {

    abstract val presenter: GenericWarningPresenter

    interface Listener {
        fun onGenericWarningDismissed()
    }

    var binding: DialogGenericWarningBinding by viewBinding()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogGenericWarningBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Only a parent fragment implementing Listener hears about the dismissal, and only after
        // super.onDismiss has finished.
        super.onDismiss(dialog)
        (this.parentFragment as? Listener)?.onGenericWarningDismissed()
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the negative button gets a label here; the positive button keeps whatever text the
        // layout gives it.
        binding.titleText.text = getString(R.string.generic_warning_dialog_title)
        binding.messageText.text = getString(R.string.generic_warning_dialog_message)
        binding.negativeButton.text = getString(R.string.generic_warning_dialog_button)

        binding.positiveButton.setOnClickListener { performAction() }
        binding.negativeButton.setOnClickListener { performAction() }

        binding.buttonSecondary.hide()

        // Tint the icon when night mode is active
        if (requireContext().resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            // Masking uiMode with UI_MODE_NIGHT_MASK isolates the night bits, so only
            // UI_MODE_NIGHT_YES tints the icon, using the theme's colorOnPrimary value.
            // UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED leave the icon untinted.
            binding.iconImage.setColorFilter(requireContext().getThemeAttrData(R.attr.colorOnPrimary))
        }

        // Reads as the title, a space, then the message, so screen readers announce the whole
        // warning at once.
        view.contentDescription = "${resources.getString(R.string.generic_warning_dialog_title)} ${resources.getString(R.string.generic_warning_dialog_message)}"
    }

    /**
     * Public, so code other than the two buttons can start the same confirm path.
     */
    fun performAction() {
        presenter.confirm()
    }

    override fun closeDialog() {
        dismiss()
    }
}
