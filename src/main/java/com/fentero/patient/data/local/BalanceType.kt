/*
 * Enum with exactly two balance kinds, FULL and PARTIAL.
 */
package com.fentero.patient.data.local

enum class BalanceType { FULL, PARTIAL }
