package ui.dialogs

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
}
