package com.fentero.core.data.remote.profile

import com.weltenia.medcopharmacy.R

/**
 * Maps a gender code to its resource id.
 */
fun Gender.getResourceId(): Int = when (this) {
  // With no else branch, a new Gender constant fails to compile until it is mapped here.
  Gender.FE -> R.string.gender_fe
  Gender.MA -> R.string.gender_ma
  Gender.ND -> R.string.gender_nd
  Gender.GU -> R.string.gender_gu
  Gender.NC -> R.string.gender_nc
  Gender.TF -> R.string.gender_tf
  Gender.TM -> R.string.gender_tm
}
