/*
 * Identifies one tracked view by id, optional name and detected name.
 */
package app.telemetry

data class ViewContext(
    val id: String,
    val name: String?,
    val detectedName: String?
)
