package app.result

/**
 * Either an Err holding the A side or an Ok holding the B side.
 */
sealed interface CryptoResultFactory<out A, out B>
