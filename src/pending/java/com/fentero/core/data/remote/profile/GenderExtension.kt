package com.fentero.core.data.remote.profile

import app.core.error.ResourceIds

/**
 * Maps a gender code to its resource id.
 */
fun Gender.getResourceId(): Int = when (this) {
  // With no else branch, a new Gender constant fails to compile until it is mapped here.
  Gender.FE -> ResourceIds.genderFe
  Gender.MA -> ResourceIds.genderMa
  Gender.ND -> ResourceIds.genderNd
  Gender.GU -> ResourceIds.genderGu
  Gender.NC -> ResourceIds.genderNc
  Gender.TF -> ResourceIds.genderTf
  Gender.TM -> ResourceIds.genderTm
}
