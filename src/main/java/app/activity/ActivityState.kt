package app.activity

import com.fentero.patient.ui.BaseActivity

/**
 * Clears what the activity keeps for the signed-in user (its view models), so the screen opened
 * after sign-out starts from nothing. Navigator2.clearActivityState calls it before signing out.
 */
fun resetActivityState(activity: BaseActivity) {
    activity.viewModelStore.clear()
}
