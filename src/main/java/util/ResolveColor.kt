package util

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes

/**
 * The colour resource that the theme attribute [attr] points at (0 when the theme leaves it
 * unset); Divider hands it on to ContextCompat.getColor.
 */
@ColorRes
fun resolveColor(context: Context, @AttrRes attr: Int): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    return value.resourceId
}
