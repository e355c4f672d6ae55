package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the dialer with the given number filled in; the user still has to press call.
 */
fun Context.dialPhone(phoneNumber: String?) {
    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phoneNumber ?: "")))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
