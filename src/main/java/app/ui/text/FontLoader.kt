/*
 * Resolves theme attributes to raw values and caches typefaces per font resource in a shared map,
 * loading missing ones in the background. The first request for a font stores a null marker,
 * starts a load and returns null. Later requests read the map and see null until the load writes
 * its result.
 */
package app.ui.text

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.util.TypedValue
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import app.config2.asyncIo
import app.config2.launchIo
import app.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException

private val fontCache = mutableMapOf<Int, Typeface?>()

fun Context.getThemeAttrData(attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    // An attribute the theme cannot resolve leaves data at its initial value of zero.
    return typedValue.data
}

fun Context.getTypeface(@FontRes fontRes: Int): Typeface? {
    synchronized(fontCache) {
        if (fontCache.containsKey(fontRes)) {
            return fontCache[fontRes]
        }
        fontCache[fontRes] = null
    }
    CoroutineScope(Dispatchers.Main).launchIo {
        val typeface = loadFontSuspend(fontRes)
        synchronized(fontCache) { fontCache[fontRes] = typeface }
    }
    return null
}

private suspend fun Context.loadFontSuspend(@FontRes fontRes: Int): Typeface? {
    return try {
        CoroutineScope(Dispatchers.IO)
            .asyncIo(48) {
                try {
                    ResourcesCompat.getFont(this@loadFontSuspend, fontRes)
                } catch (e: Exception) {
                    // A missing font resource is not logged. In every failure case the cached
                    // entry stays null, and because the key is present the load is not retried.
                    if (e !is Resources.NotFoundException) {
                        Logger.e(e, "Could not load font")
                    }
                    null
                }
            }.await()
    } catch (e: TimeoutCancellationException) {
        Logger.e(e, "Timeout loading font")
        null
    }
}
