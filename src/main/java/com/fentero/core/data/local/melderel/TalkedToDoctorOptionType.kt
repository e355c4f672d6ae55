/*
 * Three fixed answer choices, each a bare constant with no data.
 */
package com.fentero.core.data.local.melderel

enum class TalkedToDoctorOptionType {
    YES,
    NO,
    TALK_TO_DOCTOR_THROUGH_MDLIVE
}
