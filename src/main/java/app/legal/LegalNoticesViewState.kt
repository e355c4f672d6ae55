/*
 * Legal-notices screen state holding one UI event, newly constructed by default.
 */
package app.legal

import app.common.UIEvent

data class LegalNoticesViewState(
    val consumableEvent: UIEvent = UIEvent(),
)
