/*
 * Base dialog fragment that shows a network-unavailable message whose two buttons both call the
 * presenter's confirm; the subclass supplies the presenter. The presenter is attached in onStart
 * and detached in onDestroyView. closeDialog, from NetworkUnavailableView, dismisses the dialog.
 * After dismissal, a parent fragment that implements Listener is notified.
 */
package ui.dialogs

import delegates.viewBinding
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.weltenia.medcopharmacy.R
import ui.binding.DialogNetworkUnavailableBinding

abstract class BaseNetworkUnavailableDialogFragment : BaseDialogFragment(), NetworkUnavailableView {

    abstract val presenter: NetworkUnavailablePresenter

    interface Listener {
        fun onNetworkDialogDismissed()
    }

    var binding: DialogNetworkUnavailableBinding by viewBinding()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogNetworkUnavailableBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching before super.onDestroyView stops the presenter from reaching this view while
        // its hierarchy is torn down.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The parent is told only after the framework's dismissal has run, and only if it
        // implements Listener. A hosting activity is never notified.
        super.onDismiss(dialog)
        (this.parentFragment as? Listener)?.onNetworkDialogDismissed()
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both buttons run the same action, so the presenter cannot tell which one was pressed.
        binding.positiveButton.setOnClickListener { performAction() }
        binding.negativeButton.setOnClickListener { performAction() }

        // Joins the retry and error strings with a space so accessibility services read them as
        // one message.
        view.contentDescription = "${resources.getString(R.string.retryMessage)} ${resources.getString(R.string.errorMessage)}"
    }

    private fun performAction() {
        presenter.confirm()
    }

    override fun closeDialog() {
        dismiss()
    }
}
