package com.fentero.core.data.remote.prescription

/**
 * Kinds of actionable item, with UNKNOWN as the fallback the JSON adapter uses.
 */
enum class ActionableTypeResponse { NEW, REFILL, RENEWAL, PENDABLE, UNKNOWN }
