package app.logging

import timber.log.Timber

abstract class PackageFilterTree : Timber.DebugTree() {

    /**
     * Drops only the calls that createStackElementTag marked with IGNORE_TAG.
     */
    override fun isLoggable(tag: String?, priority: Int): Boolean = tag != IGNORE_TAG

    // Only calls from the app's own packages get a tag; all others are marked to be dropped.
    override fun createStackElementTag(element: StackTraceElement): String? {
        // Only classes under these prefixes get a real tag, with the source line appended, e.g.
        // "Foo(42)".
        for (it in ignoredPackages) {
            if (element.className.startsWith(it)) {
                return super.createStackElementTag(element) + "(${element.lineNumber})"
            }
        }
        return IGNORE_TAG
    }

    companion object {
        private const val IGNORE_TAG = "IGNORE_TAG"

        private val ignoredPackages = listOf(
            "com.fentero.patient",
            "com.fentero.core",
        )
    }
}
