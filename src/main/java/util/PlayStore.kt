package util

import android.app.Activity
import app.ui.util.openUrl

/**
 * Opens this app's page in the Play Store, or on the web when no app can open the store link.
 */
fun openPlayStore(activity: Activity) {
    if (!activity.openUrl("market://details?id=${activity.packageName}")) {
        activity.openUrl("https://play.google.com/store/apps/details?id=${activity.packageName}")
    }
}
