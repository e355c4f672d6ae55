package app.result

/** Writes a value of the given class as text and reads it back. */
interface Serializer {
    fun serialize(data: Any, klass: Class<out Any>): String

    fun deserialize(data: Any, klass: Class<out Any>): Any
}
