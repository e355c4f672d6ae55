/*
 * Declares string, boolean, list and date storage, each value addressed by a preferences file name
 * and a key, with contains, remove and clearAll acting on those addresses.
 */
package app.prefs

import java.time.LocalDate

/**
 * Key/value persistence: each value lives under a preferences file name plus a key.
 */
interface PersistenceManager {
    fun putString(preferencesFile: String, key: String, value: String)

    /**
     * A nullable default makes the result nullable; getStringOrDefault takes a non-null default
     * and returns a non-null String.
     */
    fun getString(preferencesFile: String, key: String, defaultValue: String?): String?

    fun getStringOrDefault(preferencesFile: String, key: String, defaultValue: String): String

    fun clearAll(preferencesFile: String)

    fun getBoolean(preferencesFile: String, key: String, defaultValue: Boolean): Boolean

    fun putBoolean(preferencesFile: String, key: String, value: Boolean)

    fun contains(preferencesFile: String, key: String): Boolean

    fun remove(preferencesFile: String, key: String)

    fun putList(preferencesFile: String, key: String, list: List<String>, delimiter: String)

    fun getList(preferencesFile: String, key: String, delimiter: String): List<String>

    fun putDate(file: String, key: String, date: LocalDate)

    fun getDate(file: String, key: String): LocalDate?
}
