package app.logging

import timber.log.Timber

/**
 * The app's logger: each call goes to Timber, so what is kept depends on the planted trees
 * (register adds one).
 */
object Logger {

    /** The logger itself, for callers that reach it as `Logger.instance`. */
    @JvmStatic
    val instance: Logger get() = this

    @JvmStatic
    fun register(tree: Timber.Tree) = Timber.plant(tree)

    @JvmStatic
    fun log(message: String) = Timber.i(message)

    @JvmStatic
    fun info(message: String) = Timber.i(message)

    @JvmStatic
    fun d(message: Any?) = Timber.d(message.toString())

    @JvmStatic
    fun debug(message: String) = Timber.d(message)

    @JvmStatic
    fun verbose(message: String) = Timber.v(message)

    @JvmStatic
    fun warn(message: String) = Timber.w(message)

    @JvmStatic
    fun logWarning(message: String) = Timber.w(message)

    @JvmStatic
    fun error(message: String) = Timber.e(message)

    @JvmStatic
    fun error(throwable: Throwable?) = Timber.e(throwable)

    @JvmStatic
    fun e(message: String) = Timber.e(message)

    @JvmStatic
    fun e(throwable: Throwable?, message: String) = Timber.e(throwable, message)

    @JvmStatic
    fun logError(throwable: Throwable?, message: String) = Timber.e(throwable, message)

    @JvmStatic
    fun exception(throwable: Throwable?) = Timber.e(throwable)

    @JvmStatic
    fun wtf(message: String) = Timber.wtf(message)
}
