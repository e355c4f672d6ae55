package app.refill

import android.content.Context
import android.content.res.TypedArray
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Retrieve the integer value for the specified index. If the attribute is
 * a reference to a color resource, the color is returned; otherwise,
 * the color specifed at the specified resource ID is returned.
 * @param context Used to retrieve default attribute values from context
 * @param index Index of attribute to retrieve.
 * @param defaultRes The resource ID provided as a default value if the value could not be
 * resolved from the [TypedArray]
 * If attribute was not specified, return defaultValue.
 */
fun TypedArray.getColorFromAttr(context: Context, index: Int, @ColorRes defaultRes: Int): Int {
    // The default color is resolved eagerly, even when the attribute is set, so defaultRes must
    // always be a valid color resource.
    return getColor(index, ContextCompat.getColor(context, defaultRes))
}
