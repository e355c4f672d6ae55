package ui.dialogs

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.weltenia.medcopharmacy.R

/**
 * The app's dialog screens: each inflates a whole-page layout (close icon, title, buttons), so the
 * dialog takes the full window in the app theme.
 */
abstract class BaseDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme)
    }

    /** Runs once the dialog is dismissed, whichever control (or back) dismissed it. */
    private var dismissAction: (() -> Unit)? = null

    fun setOnDismissAction(action: () -> Unit) {
        dismissAction = action
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissAction?.invoke()
    }
}
