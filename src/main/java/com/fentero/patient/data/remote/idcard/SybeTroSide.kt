/*
 * Names the two card sides and pairs each with a lowercase string value.
 */
package com.fentero.patient.data.remote.idcard

enum class SybeTroSide(val value: String) {
    FRONT("front"),
    BACK("back");
}
