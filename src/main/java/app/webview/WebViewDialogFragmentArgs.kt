/*
 * Holds the web-view dialog's arguments: a title resource id, a URL and an optional array of
 * return patterns. fromBundle rebuilds them from a Bundle. It throws IllegalArgumentException when
 * a required value is missing or the URL is null.
 */
package app.webview

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebViewDialogFragmentArgs(
    val titleResourceId: Int,
    val url: String,
    val returnPatternList: Array<String>?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewDialogFragmentArgs {
            bundle.classLoader = WebViewDialogFragmentArgs::class.java.classLoader
            val titleResourceId: Int
            // The key check is needed because getInt yields 0 for a missing key, so an absent
            // title would otherwise pass as resource id 0.
            if (bundle.containsKey("titleResourceId")) {
                titleResourceId = bundle.getInt("titleResourceId")
            } else {
                throw IllegalArgumentException("Required argument \"titleResourceId\" is missing and does not have an android:defaultValue")
            }
            val url: String?
            if (bundle.containsKey("url")) {
                url = bundle.getString("url")
                // A url key present but holding null is also rejected, because the url property is
                // non-null.
                if (url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            // This argument is optional: an absent key gives null, and a key stored with a null
            // array gives null as well.
            val returnPatternList: Array<String>?
            if (bundle.containsKey("returnPatternList")) {
                returnPatternList = bundle.getStringArray("returnPatternList")
            } else {
                returnPatternList = null
            }
            return WebViewDialogFragmentArgs(
                titleResourceId = titleResourceId,
                url = url,
                returnPatternList = returnPatternList
            )
        }
    }
}
