/*
 * Seven fixed codes; declaration order sets each constant's ordinal.
 */
package com.fentero.core.data.remote.profile

/**
 * Gender codes.
 */
enum class Gender {
  FE,
  MA,
  ND,
  GU,
  NC,
  TF,
  TM
}
