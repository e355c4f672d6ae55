/*
 * Lets Moshi read any JSON value as None and write None as null.
 */
package com.fentero.patient.data.remote

import app.result.None
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object NoneAdapter {
    @FromJson
    fun fromJson(any: Any) = None

    @ToJson
    fun toJson(none: None): String? = null
}
