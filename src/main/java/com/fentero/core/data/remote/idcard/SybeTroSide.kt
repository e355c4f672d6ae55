/*
 * Names the two card sides, FRONT and BACK, each paired with its lowercase string value.
 */
package com.fentero.core.data.remote.idcard

enum class SybeTroSide(val value: String) {
    FRONT("front"), BACK("back")
}
