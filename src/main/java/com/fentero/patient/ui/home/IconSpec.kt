/*
 * Describes an icon as a plain image resource or a resource with optional tint.
 */
package com.fentero.patient.ui.home

import androidx.compose.ui.graphics.Color

sealed interface IconSpec {
    data class Image(val resId: Int) : IconSpec
    data class Icon(
        val resId: Int,
        val tint: Color? = null
    ) : IconSpec
}
