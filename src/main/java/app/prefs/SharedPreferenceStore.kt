package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import java.time.LocalDate
import app.navigation3.DateFormatter

/**
 * Stores values in named `SharedPreferences` files.
 */
class SharedPreferenceStore(private val context: Context) :
    PersistenceManager {
    /**
     * The key here is the preferences file name, not an entry key.
     */
    private fun getPreferences(key: String, mode: Int = Context.MODE_PRIVATE): SharedPreferences =
        context.getSharedPreferences(key, mode)

    override fun putString(preferencesFile: String, key: String, value: String) {
        // The edit block applies asynchronously, so the value is readable at once but may not be
        // on disk yet.
        getPreferences(preferencesFile).edit {
            putString(key, value)
        }
    }

    /**
     * Retrieves a string value associated with the given key from the specified preferences file.
     * @param preferencesFile The filename of the preferences file to read from.
     * @param key The key to retrieve the value for.
     * @param defaultValue The default value to return if the key does not exist.
     * @return The string value associated with the key, or the default value if the key does not exist.
     */
    override fun getString(
        preferencesFile: String,
        key: String,
        defaultValue: String?
    ): String? = getPreferences(preferencesFile).getString(key, defaultValue)

    /**
     * The fallback also covers a null read.
     */
    override fun getStringOrDefault(
        preferencesFile: String,
        key: String,
        defaultValue: String
    ): String = getString(preferencesFile, key, defaultValue) ?: defaultValue

    /**
     * Removes every key in this file, not only ones written here.
     */
    override fun clearAll(preferencesFile: String) {
        getPreferences(preferencesFile, Context.MODE_PRIVATE).edit {
            clear()
        }
    }

    override fun getBoolean(preferencesFile: String, key: String, defaultValue: Boolean): Boolean =
        getPreferences(preferencesFile).getBoolean(key, defaultValue)

    override fun putBoolean(preferencesFile: String, key: String, value: Boolean) {
        getPreferences(preferencesFile).edit {
            putBoolean(key, value)
        }
    }

    override fun contains(preferencesFile: String, key: String): Boolean =
        getPreferences(preferencesFile).contains(key)

    override fun remove(preferencesFile: String, key: String) {
        getPreferences(preferencesFile).edit {
            remove(key)
        }
    }

    override fun putList(
        preferencesFile: String,
        key: String,
        list: List<String>,
        delimiter: String
    ) {
        // Items containing the delimiter split into extra items on read, and an empty list is
        // stored as "" and read back as one empty item.
        val combined = list.joinToString(delimiter)
        putString(preferencesFile, key, combined)
    }

    /**
     * An empty list comes back only when the key is missing.
     */
    override fun getList(preferencesFile: String, key: String, delimiter: String): List<String> =
        parseString(preferencesFile, key, delimiter).orEmpty()

    private fun parseString(preferencesFile: String, key: String, delimiter: String): List<String>? {
        val values = getString(preferencesFile, key, null)
        return values?.split(delimiter)
    }

    override fun putDate(
        file: String,
        key: String,
        date: LocalDate
    ) = putString(file, key, DateFormatter.formatUsDate(date))

    // Blank or missing values yield null
    override fun getDate(
        file: String,
        key: String
    ): LocalDate? = getStringOrDefault(file, key, "").takeIf { it.isNotBlank() }?.let { DateFormatter.parseDisplayDate(it) }
}
