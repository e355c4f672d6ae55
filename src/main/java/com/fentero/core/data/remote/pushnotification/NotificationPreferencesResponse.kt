/*
 * Holds the same five flags as the request, read back from JSON, and can report whether any
 * category is turned on.
 */
package com.fentero.core.data.remote.pushnotification

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationPreferencesResponse(
    val orderAlertsAndStatus: Boolean,
    val prescriptionReminders: Boolean,
    val billingAndPayment: Boolean,
    val accountManagement: Boolean,
    val newsAndFeatures: Boolean,
) {
    /**
     * True when at least one category is on; only all five false gives false.
     */
    fun isPreferencesEnabled() =
        orderAlertsAndStatus ||
            prescriptionReminders ||
            billingAndPayment ||
            accountManagement ||
            newsAndFeatures
}
