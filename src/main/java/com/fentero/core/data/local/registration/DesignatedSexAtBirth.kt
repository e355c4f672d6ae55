/*
 * Answer choices for designated sex at birth, including declining to say.
 */
package com.fentero.core.data.local.registration

enum class DesignatedSexAtBirth {
    FEMALE,
    MALE,
    PREFER_NOT_TO_SAY,
}
