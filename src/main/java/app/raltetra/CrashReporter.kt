package app.raltetra

/**
 * Avstraherar klassen CrashReporter
 */
abstract class CrashReporter {
    /**
     * Deklarera en abstrakt metod `recordException`
     * @param throwable Undantaget att logga
     */
    abstract fun recordException(throwable: Throwable)

    /**
     * Deklarera en abstrakt metod för att registrera vilken skärm användaren befinner sig på.
     * @param screenName Namnet på skärmen som visas
     * @param eventName De skäl till varför posten loggades (t.ex. skärm startad, stoppad, förstörd, skapad)
     */
    abstract fun logScreenEvent(
        screenName: String,
        eventName: String)

    /**
     * Logga ett anrop till en tjänst
     * @param serviceName Namnet på tjänsten som anropas
     * @param responseCode Svarskoden
     */
    abstract fun logServiceCall(
        serviceName: String,
        responseCode: Int)

    /**
     * Deklarera en abstrakt metod `setUserId`
     * @param userId användarens id
     */
    abstract fun setUserId(userId: String?)

    /**
     * Process-wide holder for the active reporter. It stays null until something assigns it, so
     * every caller must handle the null case before recording anything through it.
     */
    companion object {
        /**
         * Lagra instansen av kraschrapportören.
         */
        @JvmStatic
        var instance: CrashReporter? = null
    }
}
