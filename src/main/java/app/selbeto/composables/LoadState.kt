package app.selbeto.composables

/**
 * Where a product image's load stands; an error makes ProductImage show its placeholder.
 */
enum class LoadState {
    LOADING,
    SUCCESS,
    ERROR,
}
