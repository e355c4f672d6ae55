/*
 * Runtime-visible field annotation giving the string that EnumConverterFactory sends for an enum
 * constant.
 */
package com.fentero.core.data.remote

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class EnumSerializedName(val value: String)
