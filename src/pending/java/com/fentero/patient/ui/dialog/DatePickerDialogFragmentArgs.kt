/*
 * Moves the date picker's arguments in and out of a Bundle. toBundle() writes every property under
 * its own name as key, and fromBundle() reads each key back with the constructor's default, so the
 * key strings and defaults in both methods must stay in step.
 */
package com.fentero.patient.ui.dialog

import android.os.Bundle
import androidx.navigation.NavArgs
import common.EpochDays

/**
 * Arguments of [DatePickerDialogFragment]: the picker type, the id its listener receives, the
 * start/min/max dates as epoch days ([EpochDays.NOT_SET] when not given), and the title and button
 * labels (text or string resource, 0 for none).
 */
data class DatePickerDialogFragmentArgs(
    val type: DatePickerDialogFragment.Type,
    val requestCode: Int = 0,
    val startDate: Long = EpochDays.NOT_SET,
    val minDate: Long = EpochDays.NOT_SET,
    val maxDate: Long = EpochDays.NOT_SET,
    val showDayField: Boolean = true,
    val title: String? = null,
    val positiveButtonText: String? = null,
    val negativeButtonText: String? = null,
    val positiveButtonTextRes: Int = 0,
    val negativeButtonTextRes: Int = 0
) : NavArgs {

    /**
     * Nulls and zeros are written too, so a bundle from here holds every key.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putSerializable("type", type)
        putInt("requestCode", requestCode)
        putLong("startDate", startDate)
        putLong("minDate", minDate)
        putLong("maxDate", maxDate)
        putBoolean("showDayField", showDayField)
        putString("title", title)
        putString("positiveButtonText", positiveButtonText)
        putString("negativeButtonText", negativeButtonText)
        putInt("positiveButtonTextRes", positiveButtonTextRes)
        putInt("negativeButtonTextRes", negativeButtonTextRes)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DatePickerDialogFragmentArgs {
            // The class loader is set so the Serializable type can be found when the bundle is
            // unparcelled.
            bundle.classLoader = DatePickerDialogFragmentArgs::class.java.classLoader
            // type is the only required argument: a missing value makes requireNotNull throw
            // IllegalArgumentException with this message.
            val type = requireNotNull(bundle.getSerializable("type") as DatePickerDialogFragment.Type?) {
                "Required argument \"type\" is missing"
            }
            // Missing optional keys fall back to the constructor defaults, e.g. no showDayField
            // gives true and no startDate gives EpochDays.NOT_SET; absent strings stay null.
            return DatePickerDialogFragmentArgs(
                type = type,
                requestCode = bundle.getInt("requestCode", 0),
                startDate = bundle.getLong("startDate", EpochDays.NOT_SET),
                minDate = bundle.getLong("minDate", EpochDays.NOT_SET),
                maxDate = bundle.getLong("maxDate", EpochDays.NOT_SET),
                showDayField = bundle.getBoolean("showDayField", true),
                title = bundle.getString("title"),
                positiveButtonText = bundle.getString("positiveButtonText"),
                negativeButtonText = bundle.getString("negativeButtonText"),
                positiveButtonTextRes = bundle.getInt("positiveButtonTextRes", 0),
                negativeButtonTextRes = bundle.getInt("negativeButtonTextRes", 0)
            )
        }
    }
}
