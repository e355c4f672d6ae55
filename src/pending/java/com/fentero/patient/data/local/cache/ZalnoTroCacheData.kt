/*
 * Groups one member's cached ZalnoTro values: a single drug, a drug list, a ZIP code, pharmacies
 * and price quotes, all nullable and defaulting to null.
 */
package com.fentero.patient.data.local.cache

import com.fentero.core.data.local.profile.Member
import com.fentero.patient.data.remote.zalnotro.Pharmacy
import com.fentero.patient.data.remote.zalnotro.ZalnoTroDrug

/**
 * Only isMailOnly and member lack defaults, so every caller must pass both, though isMailOnly may
 * be null.
 */
data class ZalnoTroCacheData(val isMailOnly : Boolean?,
                              val member:Member,
                              val zalnoTroDrug:ZalnoTroDrug?=null,
                              val zalnoTroDrugList:List<ZalnoTroDrug>?=null,
                              val zipCode:String?=null,
                              val pharmacies:List<Pharmacy>?=null,
                              val priceQuotes:ZalnoTroQuotes?=null
)
