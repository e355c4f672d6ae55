/*
 * Eight pronoun choices; getResourceId gives each one its display string.
 */
package com.fentero.core.data.remote.profile

enum class Pronouns {
    HH, SH, TT, EE, XX, YY,
    ZH, ZZ
}
