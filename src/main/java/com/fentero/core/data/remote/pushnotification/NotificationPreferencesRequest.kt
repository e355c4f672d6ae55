/*
 * Carries on/off choices for five notification categories as one JSON object, keyed by these
 * property names.
 */
package com.fentero.core.data.remote.pushnotification

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationPreferencesRequest(
    val orderAlertsAndStatus: Boolean,
    val prescriptionReminders: Boolean,
    val billingAndPayment: Boolean,
    val accountManagement: Boolean,
    val newsAndFeatures: Boolean,
)
