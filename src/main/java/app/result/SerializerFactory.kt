/*
 * Supplies a Serializer through create, which takes no arguments.
 */
package app.result

interface SerializerFactory {
    fun create(): Serializer
}
