package app.pridevan.details

/**
 * Which full-screen dialog the prior authorization screen shows: none, loading or the error.
 */
enum class DialogStatus {
    NONE,
    LOADING,
    ERROR,
}
