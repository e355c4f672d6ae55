/*
 * Holds a migration status parsed from JSON, where only the first flag is required.
 */
package com.fentero.core.data.local.mfa

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MigrationStatusResponse(
    val isOktaMigrated: Boolean,
    val isOktaAdopted: Boolean?,
    val isLoadedToOkta: Boolean?
) {
}
