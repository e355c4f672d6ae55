package com.fentero.patient.ui.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/**
 * One dashboard entry: the view model keys it by id, the screen sorts by priority (declaration
 * order, CRITICAL first) and composes its content with the tile padding.
 */
class SingleItemData(
    val priority: Priority,
    val id: String,
    val content: @Composable (PaddingValues) -> Unit
) {
    enum class Priority { CRITICAL, HIGH, MEDIUM, LOW }
}
