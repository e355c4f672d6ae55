package app.common

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.logging.Logger

/**
 * Text for the UI, given either directly or as a string resource with arguments.
 */
sealed class UiText {
    /**
     * Resolves the UI text to a [String]
     */
    abstract fun resolve(resources: Resources): String

    /**
     * Resolves the UI text in a composable function
     */
    @Composable
    fun render(): String {
        val context = LocalContext.current
        val resources = context.resources
        return resolve(resources)
    }

    companion object {
        /**
         * Always the one shared instance, so Empty can use identity for equality.
         */
        val empty: UiText
            get() = Empty.EMPTY

        /**
         * Creates [UiText] directly from text, or the empty text when [text] is empty.
         */
        fun ofRaw(text: String): UiText = if (text.isNotEmpty()) Raw(text) else empty

        /**
         * Creates [UiText] from a string resource and its format arguments.
         */
        fun ofResource(@StringRes stringResId: Int, vararg formatArgs: Any): UiText =
            Resource(stringResId = stringResId, stringArgs = formatArgs.toList())
    }

    /**
     * Creates a [UiText] directly from the given text bypassing the resource translation
     */
    class Raw(private val text: CharSequence) : UiText() {
        /**
         * Converting with toString drops any spans the CharSequence carries.
         */
        override fun resolve(resources: Resources): String = text.toString()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Raw) return false
            if (text != other.text) return false
            return true
        }

        override fun hashCode(): Int = text.hashCode()

        override fun toString(): String = "Raw(text=$text)"
    }

    /**
     * A [UiText] from a string resource, formatted with [stringArgs]; arguments that are [UiText] are resolved first.
     */
    class Resource(@StringRes val stringResId: Int, val stringArgs: List<Any> = listOf()) : UiText() {
        /**
         * Resolves the UI text; a [stringResId] of 0 joins [stringArgs] with spaces instead.
         */
        override fun resolve(resources: Resources): String {
            // The args are not resolved here, so ["a", 3] gives "a 3".
            if (stringResId == 0) return stringArgs.joinToString(separator = " ")
            return try {
                // UiText arguments are resolved recursively, so one Resource can embed another
                // before formatting.
                val processedArgs = stringArgs.map { arg ->
                    (arg as? UiText)?.resolve(resources) ?: arg
                }.toTypedArray()
                resources.getString(stringResId, *processedArgs)
            } catch (ex: Resources.NotFoundException) {
                Logger.instance.e("Resource not found: $ex")
                ""
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Resource) return false
            if (stringResId != other.stringResId) return false
            if (stringArgs != other.stringArgs) return false
            return true
        }

        override fun hashCode(): Int {
            var result = stringResId
            // Uses the same fields as equals, so equal instances hash alike.
            result = 31 * result + stringArgs.hashCode()
            return result
        }

        override fun toString(): String = "StringResource(stringResId=$stringResId, stringArgs=$stringArgs)"
    }

    /**
     * The private constructor keeps EMPTY as the only instance.
     */
    class Empty private constructor() : UiText() {
        override fun resolve(resources: Resources) = ""

        companion object {
            val EMPTY = Empty()
        }
    }
}
