/*
 * Resource string helpers that fall back to the placeholder value string when their input is
 * missing.
 */
package app.ui.text

import android.content.res.Resources
import com.weltenia.medcopharmacy.R

fun Resources.getFormattedString(resId: Int, vararg formatArguments: String?): String {
    return if (formatArguments.contains(null)) {
        this.getString(R.string.placeholder_value)
    } else {
        this.getString(resId, *formatArguments)
    }
}

fun Resources.getStringOrDefault(id: String?): String {
    // When the id is present, the given text itself is returned, not a resource lookup.
    return if (!id.isNullOrBlank()) id else this.getString(R.string.placeholder_value)
}
