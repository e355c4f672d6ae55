package deeplink

import java.util.Date

/**
 * Object to hold parameters from Branch.io url.
 */
data class BranchUrlQueryParameter(
    var name: String? = null,
    var value: String? = null,
    var timestamp: Date? = null,
    var isDeepLink: Boolean = false,
    var validityWindow: Long = 0L,
)
