package app.result

/**
 * The empty [Option].
 */
data object None : Option<Nothing>
