/*
 * Wraps a value of type B as a CryptoResultFactory; A appears only in the type.
 */
package app.result

data class Ok<A, B>(val value: B) : CryptoResultFactory<A, B>
