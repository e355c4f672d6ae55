package app.ui.host

import com.weltenia.medcopharmacy.R

/** String ids of the generic error dialog: the app's generic error alert texts and "Close". */
object Strings {
    val genericErrorTitle: Int = R.string.dialog_manager_error_title
    val genericErrorMessage: Int = R.string.dialog_manager_error_message
    val close: Int = R.string.close
}
