package app.ui.util

import android.content.Context
import com.fentero.core.data.local.order.Address

/**
 * The localized label of a phone type, as the patient Address.PhoneType gives it for the same
 * constant.
 */
fun phoneTypeText(context: Context, type: Address.PhoneType): String =
    com.fentero.patient.data.local.order.Address.PhoneType.valueOf(type.name).getDisplayName(context)

/**
 * The phone type whose label is [displayName] in this context's language, or null.
 */
fun phoneTypeFromDisplayName(context: Context, displayName: String): Address.PhoneType? =
    com.fentero.patient.data.local.order.Address.PhoneType.getTypeFromDisplayName(context, displayName)
        ?.let { Address.PhoneType.valueOf(it.name) }
