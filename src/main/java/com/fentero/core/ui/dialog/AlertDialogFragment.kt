/*
 * Shows an alert dialog drawn with Compose, whose title, message, button texts, cancellable flag
 * and id travel in the fragment arguments bundle. The builder fills that bundle through the
 * private factory, and the argument getters read it back when the view is composed. Each button
 * click, and each outside dismissal, calls a dismissWith method that first registers a one-shot
 * lifecycle callback on the owning FragmentManager and then dismisses. On the first fragment
 * destruction that the manager reports, the callback finds the topmost AlertDialogListener and
 * posts the matching click with dialogId to it.
 */
package com.fentero.core.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import app.ui.dialogs.PrimaryAlertDialog
import host.StringResources
import app.ui.theme.MobilePatientAndroidTheme

open class AlertDialogFragment : DialogFragment() {

    /**
     * Yields -1 only when there are no arguments; a bundle without the key gives 0 from getInt.
     * The builder always writes the key and defaults it to -1.
     */
    val dialogId: Int
        get() = arguments?.getInt(KEY_DIALOG_ID) ?: -1

    /**
     * This getter and the three after it return null when there are no arguments or the key is
     * absent.
     */
    fun getMessageArgument() = arguments?.getString(KEY_MESSAGE)

    fun getTitleArgument() = arguments?.getString(KEY_TITLE)

    fun getNegativeButtonArgument() = arguments?.getString(KEY_NEGATIVE_BUTTON_TEXT)

    fun getPositiveButtonArgument() = arguments?.getString(KEY_POSITIVE_BUTTON_TEXT)

    // Notifies the topmost listener on the next fragment lifecycle callback.
    fun notifyNeutralListener() {
        // Not attached means there is no parent manager to register on, so the result is silently
        // dropped.
        if (!isAdded) return

        // A dialog shown from a plain fragment's child manager uses that fragment's own manager,
        // so the fragment itself is a candidate. For example, a dialog opened by screen S inside a
        // NavHostFragment registers on S.parentFragmentManager, whose list includes S. With no
        // parent, or with a NavHostFragment parent, the dialog's own manager is used.
        val ownerFm = parentFragment?.let { owner ->
            if (owner !is NavHostFragment) owner.parentFragmentManager else null
        } ?: parentFragmentManager

        // The second argument is recursive, so destructions of fragments nested at any depth under
        // ownerFm also trigger the callback.
        ownerFm.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                    // Unregistering first makes this fire once, for whichever fragment is
                    // destroyed first; f itself is never checked.
                    fm.unregisterFragmentLifecycleCallbacks(this)

                    // Takes the last fragment in the manager's list, skipping loading dialogs and
                    // this dialog, as the first candidate listener.
                    when (
                        val navHostFragment =
                            fm.fragments.lastOrNull {
                                it !is LoadingDialogFragment && it != this@AlertDialogFragment
                            }
                    ) {
                        is AlertDialogListener -> {
                            // Posting defers the call past the current destroy pass. If the
                            // activity or its window is gone, the chain is null and nothing is
                            // notified.
                            activity?.window?.decorView?.post {
                                navHostFragment.onNeutralClick(dialogId)
                            } ?: return
                        }
                        else -> {
                            // The top fragment is not a listener, for example a navigation host,
                            // so the search moves to its children. If the top fragment is null or
                            // no child qualifies, this returns without notifying.
                            val childFragment =
                                navHostFragment?.childFragmentManager?.fragments?.lastOrNull {
                                    it is AlertDialogListener &&
                                        it !is LoadingDialogFragment &&
                                        it != this@AlertDialogFragment
                                } as? AlertDialogListener ?: return

                            activity?.window?.decorView?.post {
                                childFragment.onNeutralClick(dialogId)
                            } ?: return
                        }
                    }
                }
            },
            true,
        )
    }

    /**
     * Same lookup and posting as the neutral path, ending in onNegativeClick.
     */
    fun notifyNegativeListener() {
        if (!isAdded) return

        val ownerFm = parentFragment?.let { owner ->
            if (owner !is NavHostFragment) owner.parentFragmentManager else null
        } ?: parentFragmentManager

        ownerFm.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                    fm.unregisterFragmentLifecycleCallbacks(this)

                    when (
                        val navHostFragment =
                            fm.fragments.lastOrNull {
                                it !is LoadingDialogFragment && it != this@AlertDialogFragment
                            }
                    ) {
                        is AlertDialogListener -> {
                            activity?.window?.decorView?.post {
                                navHostFragment.onNegativeClick(dialogId)
                            } ?: return
                        }
                        else -> {
                            val childFragment =
                                navHostFragment?.childFragmentManager?.fragments?.lastOrNull {
                                    it is AlertDialogListener &&
                                        it !is LoadingDialogFragment &&
                                        it != this@AlertDialogFragment
                                } as? AlertDialogListener ?: return

                            activity?.window?.decorView?.post {
                                childFragment.onNegativeClick(dialogId)
                            } ?: return
                        }
                    }
                }
            },
            true,
        )
    }

    /**
     * Same lookup and posting as the neutral path, ending in onPositiveClick.
     */
    fun notifyPositiveListener() {
        if (!isAdded) return

        val ownerFm = parentFragment?.let { owner ->
            if (owner !is NavHostFragment) owner.parentFragmentManager else null
        } ?: parentFragmentManager

        ownerFm.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                    fm.unregisterFragmentLifecycleCallbacks(this)

                    when (
                        val navHostFragment =
                            fm.fragments.lastOrNull {
                                it !is LoadingDialogFragment && it != this@AlertDialogFragment
                            }
                    ) {
                        is AlertDialogListener -> {
                            activity?.window?.decorView?.post {
                                navHostFragment.onPositiveClick(dialogId)
                            } ?: return
                        }
                        else -> {
                            val childFragment =
                                navHostFragment?.childFragmentManager?.fragments?.lastOrNull {
                                    it is AlertDialogListener &&
                                        it !is LoadingDialogFragment &&
                                        it != this@AlertDialogFragment
                                } as? AlertDialogListener ?: return

                            activity?.window?.decorView?.post {
                                childFragment.onPositiveClick(dialogId)
                            } ?: return
                        }
                    }
                }
            },
            true,
        )
    }

    /**
     * The callback must be registered before dismiss removes this dialog, or the destruction it
     * waits for could pass unseen.
     */
    fun dismissWithNeutral() {
        notifyNeutralListener()
        dismiss()
    }

    /**
     * Open so subclasses can change what the dismiss button does; it is wired below as
     * dismissButtonClickListener.
     */
    open fun dismissWithNegative() {
        notifyNegativeListener()
        dismiss()
    }

    open fun dismissWithPositive() {
        notifyPositiveListener()
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument can only turn cancellation off: a false set earlier stays false, and
        // missing arguments count as true. For example, setCancellable(false) gives false here.
        isCancelable = isCancelable && (arguments?.getBoolean(KEY_IS_CANCELLABLE, true) ?: true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeview.ComposeViewHelper.createComposeView(this, {
        MobilePatientAndroidTheme {
            val title = getTitleArgument()
            val message = getMessageArgument()
            // The builder always writes a non-null text, so the string-resource fallback matters
            // only for bundles lacking the key.
            val positiveButton = getPositiveButtonArgument() ?: stringResource(StringResources.defaultPositiveButtonText)
            // An unset negative text reaches here as an empty string from the builder, and it
            // becomes null.
            val negativeButton = getNegativeButtonArgument()?.takeIf { it.isNotBlank() }

            // Back presses and outside taps go through onDismissRequest to the neutral result, and
            // are allowed only while isCancelable is true.
            PrimaryAlertDialog(
                title = title,
                message = message,
                positiveButtonText = positiveButton,
                positiveButtonClickListener = { dismissWithPositive() },
                dismissButtonText = negativeButton,
                dismissButtonClickListener = { dismissWithNegative() },
                onDismissRequest = { dismissWithNeutral() },
                dismissible = isCancelable,
            )
        }
    })

    /**
     * Implemented by the fragment that should receive results; dialogId tells several dialogs
     * apart, and only onPositiveClick has no default body.
     */
    interface AlertDialogListener {
        fun onPositiveClick(dialogId: Int)
        fun onNegativeClick(dialogId: Int) {
            // No-op by default.
        }

        fun onNeutralClick(dialogId: Int) {
            // Called when the dialog is dismissed without a button click; no-op by default.
        }
    }

    /**
     * Setters taking resource ids resolve them immediately with context.getString, so the stored
     * values are plain strings.
     */
    class AlertDialogBuilder(private val context: Context) {
        private var title: String? = null
        private var message: String? = null
        private var positiveButtonText: String? = null
        private var negativeButtonText: String? = null
        private var cancellable: Boolean = true
        private var dialogId: Int = -1

        /**
         * The default positive text is resolved here. A null negative text is stored as an empty
         * string, which the view later turns into null.
         */
        fun build(): AlertDialogFragment =
            create(
                title = title,
                message = message,
                positiveButtonText = positiveButtonText ?:
                    context.getString(StringResources.defaultPositiveButtonText),
                negativeButtonText = negativeButtonText.orEmpty(),
                cancellable = cancellable,
                dialogId = dialogId,
            )

        fun setTitle(titleId: Int): AlertDialogBuilder =
            setTitle(context.getString(titleId))

        fun setTitle(title: String): AlertDialogBuilder {
            this.title = title
            return this
        }

        fun setMessage(messageId: Int): AlertDialogBuilder =
            setMessage(context.getString(messageId))

        fun setMessage(message: String): AlertDialogBuilder {
            this.message = message
            return this
        }

        fun setPositiveButton(textId: Int): AlertDialogBuilder =
            setPositiveButton(context.getString(textId))

        fun setPositiveButton(text: String): AlertDialogBuilder {
            positiveButtonText = text
            return this
        }

        fun setNegativeButton(textId: Int): AlertDialogBuilder =
            setNegativeButton(context.getString(textId))

        fun setNegativeButton(text: String): AlertDialogBuilder {
            negativeButtonText = text
            return this
        }

        /**
         * Passed through to onCreate, where false disables back and outside-tap dismissal.
         */
        fun setCancellable(cancel: Boolean): AlertDialogBuilder {
            cancellable = cancel
            return this
        }

        /**
         * Echoed back to every listener callback; left unset, it is -1.
         */
        fun setDialogId(id: Int): AlertDialogBuilder {
            dialogId = id
            return this
        }
    }

    companion object {
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_MESSAGE = "KEY_MESSAGE"
        private const val KEY_POSITIVE_BUTTON_TEXT = "KEY_POSITIVE_BUTTON_TEXT"
        private const val KEY_NEGATIVE_BUTTON_TEXT = "KEY_NEGATIVE_BUTTON_TEXT"
        private const val KEY_IS_CANCELLABLE = "KEY_IS_CANCELLABLE"
        private const val KEY_DIALOG_ID = "KEY_DIALOG_ID"

        /**
         * All six keys are written even when title or message is null, so the getters see the key
         * with a null value.
         */
        private fun create(
            title: String?,
            message: String?,
            positiveButtonText: String,
            negativeButtonText: String,
            cancellable: Boolean,
            dialogId: Int,
        ): AlertDialogFragment {
            val bundle = Bundle()
            bundle.putString(KEY_TITLE, title)
            bundle.putString(KEY_MESSAGE, message)
            bundle.putString(
                KEY_POSITIVE_BUTTON_TEXT,
                positiveButtonText,
            )
            bundle.putString(
                KEY_NEGATIVE_BUTTON_TEXT,
                negativeButtonText,
            )
            bundle.putBoolean(KEY_IS_CANCELLABLE, cancellable)
            bundle.putInt(KEY_DIALOG_ID, dialogId)

            // Keeping the configuration in arguments lets the framework restore it when the
            // fragment is recreated.
            return AlertDialogFragment().apply { arguments = bundle }
        }
    }
}
