package com.fentero.core.data.remote.profile

import resources.StringResources

/**
 * This when is exhaustive with no else. A new constant will not compile until it gets a string
 * resource.
 */
fun Pronouns.getResourceId() = when (this) {
    Pronouns.HH -> StringResources.pronounHh
    Pronouns.SH -> StringResources.pronounSh
    Pronouns.TT -> StringResources.pronounTt
    Pronouns.EE -> StringResources.pronounEe
    Pronouns.XX -> StringResources.pronounXx
    Pronouns.YY -> StringResources.pronounYy
    Pronouns.ZH -> StringResources.pronounZh
    Pronouns.ZZ -> StringResources.pronounZz
}
