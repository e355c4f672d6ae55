/*
 * Lets Retrofit turn enum arguments into request strings. It uses the value of an
 * EnumSerializedName annotation on the constant when present, otherwise the constant's toString().
 * Other types get null, so Retrofit asks the next factory.
 */
package com.fentero.core.data.remote

import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class EnumConverterFactory : Converter.Factory() {
    override fun stringConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? {
        return if (type is Class<*> && type.isEnum) {
            Converter<Enum<*>, String> { enum ->
                try {
                    /**
                     * Each enum constant is a public static field named after it, so getField
                     * finds the field that carries the annotation. Any reflection failure is
                     * caught and falls back to toString().
                     */
                    enum.javaClass.getField(enum.name).getAnnotation(EnumSerializedName::class.java)?.value ?: enum.toString()
                } catch (e: Exception) {
                    null
                } ?: enum.toString()
            }
        } else {
            null
        }
    }
}
