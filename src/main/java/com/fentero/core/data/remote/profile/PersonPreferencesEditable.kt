package com.fentero.core.data.remote.profile

/**
 * An Enum representing which of a person's preferences can be edited.
 */
enum class PersonPreferencesEditable {

    /**
     * Constant names are what the enum adapter matches, so renaming changes accepted JSON.
     */
    ALL, NAME, NONE
}
