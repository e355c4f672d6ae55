/*
 * Wraps a value of type A as a CryptoResultFactory; B appears only in the type.
 */
package app.result

data class Err<A, B>(val value: A) : CryptoResultFactory<A, B>
