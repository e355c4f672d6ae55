/*
 * Groups the state of a prescriber-search and drug-alternatives flow: search inputs, the member,
 * the selected drug and its options, prescriber lists and a cart flag.
 */
package com.fentero.patient.data.local.cache

import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.local.melderel.RequestRxPrescriber
import com.fentero.core.data.remote.zalnotro.Pharmacy
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug
import com.fentero.core.data.remote.melderel.MeldeRelDrugResponse

/**
 * Only member is required; every other field defaults to null or false, so an instance can start
 * small and gain fields one at a time through the data class copy().
 */
data class MeldeRelCacheData(
    // Prescriber Search Data
    val prescriberSearchLastName: String? = null,
    val prescriberSearchPhoneNumber: String? = null,
    val member: Member,

    // Drug Alternatives
    val selectedDrug: ZalnoTroDrug? = null,
    val drugList: List<ZalnoTroDrug>? = null,
    val zipCode: String? = null,
    val pharmacies: List<Pharmacy>? = null,
    val selectedDrugInfo: MeldeRelDrugResponse? = null,

    // Prescriber List
    val recentPrescriberList: List<RequestRxPrescriber>? = null,
    val searchedPrescriberList: List<RequestRxPrescriber>? = null,
    val selectedPrescriber: RequestRxPrescriber? = null,

    val isCurrentRxAlreadyAddedToTheCart: Boolean = false
)
