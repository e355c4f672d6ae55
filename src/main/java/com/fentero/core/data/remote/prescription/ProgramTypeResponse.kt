/*
 * Enumerates seven program type constants, one of them UNKNOWN.
 */
package com.fentero.core.data.remote.prescription

enum class ProgramTypeResponse {
  EHD,
  RTM,
  MTF_MILITARY_DOC,
  MTF_AUTO_TRANSFER_PHARMACY,
  MTF_NETWORK_DOC,
  SAVINGS_ADVISOR,
  UNKNOWN
}
