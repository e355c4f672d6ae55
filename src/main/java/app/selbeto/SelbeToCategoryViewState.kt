/*
 * Immutable screen state pairing one category with a person number, plus loading flag and event.
 */
package app.selbeto

import app.common.UIEvent
import com.fentero.core.data.local.selbeto.SelbeToCategory

data class SelbeToCategoryViewState(
    val category: SelbeToCategory,
    val personNumber: String,
    val isLoading: Boolean = false,
    val consumableEvent: UIEvent = UIEvent())
