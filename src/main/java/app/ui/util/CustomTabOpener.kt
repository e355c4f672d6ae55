package app.ui.util

import android.content.Context
import androidx.annotation.StringRes

/**
 * Opens [url] outside the app, as a custom tab would (no custom-tabs library is in the build, so
 * through [openUrl]). False when no app can open it; [noBrowserMessage], when given, is then shown.
 */
fun Context.openCustomTab(url: String, @StringRes noBrowserMessage: Int? = null): Boolean =
    openUrl(url, noBrowserMessage)
