package app.result

/** Turns bytes into text and back. */
interface Encoder {
    fun decode(input: Any): Any

    fun encode(input: Any): Any
}
