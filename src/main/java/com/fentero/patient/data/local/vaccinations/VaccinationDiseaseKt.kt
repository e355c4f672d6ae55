@file:JvmName("VaccinationDiseaseKt")

package com.fentero.patient.data.local.vaccinations

import android.content.Context

import com.weltenia.medcopharmacy.R

/**
 * Retrieve the name of the disease for display to the end user.
 * 
 * @param context the context associated with the string's resource.
 * @return a localized name representing the disease.
 */
fun VaccinationDisease.label(context: Context): String =
    context.getString(
        when (this) {
            // The when has no else branch, so adding an enum constant fails compilation until it
            // gets a label here.
            VaccinationDisease.COVID_19 -> R.string.vaccination_disease_covid_19
            VaccinationDisease.UNKNOWN -> R.string.common_unknown
        }
    )
