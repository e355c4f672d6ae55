/*
 * Converts between sp, dp and pixels using the context's display metrics. dp conversions multiply
 * or divide by density, while sp goes through TypedValue so the user's font scale applies.
 */
package app.ui.common

import android.content.Context
import android.util.TypedValue

internal object DisplayUnits {

    fun spToPx(context: Context, sp: Float): Float = TypedValue.applyDimension(
        /* unit = */ TypedValue.COMPLEX_UNIT_SP,
        /* value = */ sp,
        /* metrics = */ context.resources.displayMetrics
    )

    fun dpToPx(context: Context, dp: Float): Float =
        dp * context.resources.displayMetrics.density

    fun pxToDp(context: Context, px: Float): Float =
        px / context.resources.displayMetrics.density
}
