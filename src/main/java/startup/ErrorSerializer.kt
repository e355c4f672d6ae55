package startup

import android.app.Application
import app.logging.Logger

/**
 * The app's error handling, installed first in MyApplication.onCreate: an uncaught error is handed
 * to the app's logger (whose crash-reporting tree reports it) before the handler that was in
 * place before takes it.
 */
object ErrorSerializer {

    @JvmStatic
    fun install(application: Application) {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        if (previous is Handler) return
        Thread.setDefaultUncaughtExceptionHandler(Handler(previous))
    }

    private class Handler(private val previous: Thread.UncaughtExceptionHandler?) :
        Thread.UncaughtExceptionHandler {
        override fun uncaughtException(thread: Thread, error: Throwable) {
            Logger.error(error)
            previous?.uncaughtException(thread, error)
        }
    }
}
