/*
 * Maps ActionableTypeResponse to and from its JSON string form through Moshi's @ToJson and
 * @FromJson methods. Each constant is written as its own name. On reading, any string other than
 * the four names NEW, REFILL, RENEWAL and PENDABLE is reported to CrashReporter, if an instance
 * exists, and becomes UNKNOWN. This includes the literal UNKNOWN that toJson itself writes.
 */
package com.fentero.core.data.remote.prescription

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.raltetra.CrashReporter

class ActionableTypeResponseAdapter {

	@ToJson
	fun toJson(actionableType: ActionableTypeResponse): String {
		return when (actionableType) {
			ActionableTypeResponse.NEW -> NEW
			ActionableTypeResponse.REFILL -> REFILL
			ActionableTypeResponse.RENEWAL -> RENEWAL
			ActionableTypeResponse.PENDABLE -> PENDABLE
			ActionableTypeResponse.UNKNOWN -> UNKNOWN
		}
	}

	@FromJson
	fun fromJson(actionableType: String): ActionableTypeResponse {
		// Matching is case-sensitive, so "new" becomes UNKNOWN.
		return when (actionableType) {
			NEW -> ActionableTypeResponse.NEW
			REFILL -> ActionableTypeResponse.REFILL
			RENEWAL -> ActionableTypeResponse.RENEWAL
			PENDABLE -> ActionableTypeResponse.PENDABLE
			else -> {
				CrashReporter.instance?.recordException(Exception("Unknown Actionable Type: $actionableType"))
				ActionableTypeResponse.UNKNOWN
			}
		}
	}

	companion object {
		private const val NEW = "NEW"
		private const val REFILL = "REFILL"
		private const val RENEWAL = "RENEWAL"
		private const val PENDABLE = "PENDABLE"
		private const val UNKNOWN = "UNKNOWN"
	}
}
