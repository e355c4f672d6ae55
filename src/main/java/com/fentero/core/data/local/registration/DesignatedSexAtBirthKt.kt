/*
 * Maps each DesignatedSexAtBirth to its display string resource and to the one-letter code sent in
 * requests.
 */
@file:JvmName("DesignatedSexAtBirthKt")

package com.fentero.core.data.local.registration

import com.weltenia.medcopharmacy.R

fun DesignatedSexAtBirth.getResourceId(): Int = when (this) {
    DesignatedSexAtBirth.MALE -> R.string.designated_sex_male
    DesignatedSexAtBirth.FEMALE -> R.string.designated_sex_female
    DesignatedSexAtBirth.PREFER_NOT_TO_SAY -> R.string.designated_sex_prefer_not_to_say
}

/**
 * PREFER_NOT_TO_SAY is sent as "U", not omitted.
 */
fun DesignatedSexAtBirth.toRequest(): String = when (this) {
    DesignatedSexAtBirth.MALE -> "M"
    DesignatedSexAtBirth.FEMALE -> "F"
    DesignatedSexAtBirth.PREFER_NOT_TO_SAY -> "U"
}
