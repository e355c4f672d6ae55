/*
 * Maps each Pronouns constant to its string resource. Because this is an exhaustive when
 * expression, it stops compiling if the enum gains a constant without a mapping.
 */
package com.fentero.core.data.remote.profile

import com.weltenia.medcopharmacy.R

fun Pronouns.getResourceId() = when (this) {
    Pronouns.HH -> R.string.pronoun_hh
    Pronouns.SH -> R.string.pronoun_sh
    Pronouns.TT -> R.string.pronoun_tt
    Pronouns.EE -> R.string.pronoun_ee
    Pronouns.XX -> R.string.pronoun_xx
    Pronouns.YY -> R.string.pronoun_yy
    Pronouns.ZH -> R.string.pronoun_zh
    Pronouns.ZZ -> R.string.pronoun_zz
}
