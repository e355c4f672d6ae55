@file:JvmName("DesignatedSexAtBirthKt")

package com.fentero.core.data.local.registration

import app.core.error.ResourceIds

fun DesignatedSexAtBirth.getResourceId(): Int = when (this) {
    DesignatedSexAtBirth.MALE -> ResourceIds.designatedSexMale
    DesignatedSexAtBirth.FEMALE -> ResourceIds.designatedSexFemale
    DesignatedSexAtBirth.PREFER_NOT_TO_SAY -> ResourceIds.designatedSexPreferNotToSay
}

/**
 * Single-letter codes used in requests. PREFER_NOT_TO_SAY is sent as "U".
 */
fun DesignatedSexAtBirth.toRequest(): String = when (this) {
    DesignatedSexAtBirth.MALE -> "M"
    DesignatedSexAtBirth.FEMALE -> "F"
    DesignatedSexAtBirth.PREFER_NOT_TO_SAY -> "U"
}
