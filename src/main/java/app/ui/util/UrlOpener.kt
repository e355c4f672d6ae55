package app.ui.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Opens [url] in the browser. False when no app can open it; [noBrowserMessage], when given, is
 * then shown.
 */
fun Context.openUrl(url: String, @StringRes noBrowserMessage: Int? = null): Boolean =
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        true
    } catch (e: ActivityNotFoundException) {
        noBrowserMessage?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        false
    }
