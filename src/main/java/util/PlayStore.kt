package util

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Opens this app's page in the Play Store.
 */
fun openPlayStore(activity: Activity) {
    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}")))
}
