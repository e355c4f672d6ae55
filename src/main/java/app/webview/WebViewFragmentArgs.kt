/*
 * Holds the web-view screen's arguments, a required URL and optional return patterns, and rebuilds
 * them from a Bundle. It follows the same rules as WebViewDialogFragmentArgs, without the title.
 */
package app.webview

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebViewFragmentArgs(
    val url: String,
    val returnPatternList: Array<String>?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
            val url: String?
            if (bundle.containsKey("url")) {
                url = bundle.getString("url")
                // Both a missing url key and a key holding null end in IllegalArgumentException,
                // so url is always non-null when the object is built.
                if (url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            // There is no error path here: an absent key or a stored null array both leave
            // returnPatternList null.
            val returnPatternList: Array<String>?
            if (bundle.containsKey("returnPatternList")) {
                returnPatternList = bundle.getStringArray("returnPatternList")
            } else {
                returnPatternList = null
            }
            return WebViewFragmentArgs(url = url, returnPatternList = returnPatternList)
        }
    }
}
