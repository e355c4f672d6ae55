package app.navigation4

import app.navigation.ScreenDirections
import com.fentero.patient.ui.dialog.DialogManager

/*
 * The side menu's legal notices dialog, reached through the navigation host. Main's DialogManager
 * can't name the pending directions: move into DialogManager when they land.
 */
fun DialogManager.showLegalNoticeDialog() =
    navigate(findNavController(), ScreenDirections.showLegalNoticesDialog())
